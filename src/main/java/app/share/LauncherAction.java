package app.share;

import c.h_2;
import d3.s_2;
import r3.a_2;

public final class LauncherAction implements a_2 {
    public final h_2 launcher;
    public final int kind;

    public LauncherAction(h_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                launcher.N(null);
                return s_2.a;
            }
            case 1: {
                String[] types = new String[]{"*/*"};
                launcher.N(types);
                return s_2.a;
            }
            case 2: {
                launcher.N(null);
                return s_2.a;
            }
        }
        launcher.N("android.permission.CAMERA");
        return s_2.a;
    }
}
