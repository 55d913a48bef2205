package app.share;

import app.dornerix.ui.ScreenHelpers;

public final class ScreenContentLambda2 implements r3.e_2 {
    public final int flags;
    public final int kind;

    public final String text;

    public ScreenContentLambda2(int i, int i8, String str) {
        this.kind = i8;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.kind;
        r0.o_2 composer = (r0.o_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changed = r0.d_2.X(this.flags | 1);
                ScreenHelpers.ShowTextPreview(this.text, composer, changed);
                return d3.s_2.a;
            case 1:
                int changed2 = r0.d_2.X(this.flags | 1);
                CameraScreens.Caption(this.text, composer, changed2);
                return d3.s_2.a;
            case 2:
                int changed3 = r0.d_2.X(this.flags | 1);
                CameraScreens.UppercaseLabel(this.text, composer, changed3);
                return d3.s_2.a;
            default:
                int changed4 = r0.d_2.X(this.flags | 1);
                CameraScreens.Fingerprint(this.text, composer, changed4);
                return d3.s_2.a;
        }
    }
}
