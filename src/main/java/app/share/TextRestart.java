package app.share;

import app.dornerix.ui.ScreenHelpers;

public final class TextRestart implements r3.e_2 {
    public final int flags;
    public final int kind;

    public final String text;

    public TextRestart(int flags, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                int changed = r0.d_2.X(this.flags | 1);
                ScreenHelpers.ShowTextPreview(this.text, composer, changed);
                return d3.s_2.a;
            case 1:
                int changed2 = r0.d_2.X(this.flags | 1);
                AppScreens.Caption(this.text, composer, changed2);
                return d3.s_2.a;
            case 2:
                int changed3 = r0.d_2.X(this.flags | 1);
                AppScreens.UppercaseLabel(this.text, composer, changed3);
                return d3.s_2.a;
            default:
                int changed4 = r0.d_2.X(this.flags | 1);
                AppScreens.Fingerprint(this.text, composer, changed4);
                return d3.s_2.a;
        }
    }
}
