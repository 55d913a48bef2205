package app.share;

import app.dornerix.ui.ScreenHelpers;
import d3.s_2;
import r0.d_2;
import r0.o_2;
import r3.e_2;

public final class ProBadgeRestart implements e_2 {
    public final int flags;

    public ProBadgeRestart(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        o_2 $composer = (o_2) p1;
        ((Integer) p2).intValue();
        // The lowest bit of flags is always set before the value goes to d_2.X.
        ScreenHelpers.ProBadge(d_2.X(flags | 1), $composer);
        return s_2.a;
    }
}
