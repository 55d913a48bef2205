package app.share;

import app.dornerix.ui.ScreenHelpers;
import com.dornerix.core.FramePixels;
import d3.s_2;
import r0.d_2;
import r0.o_2;
import r3.e_2;

/**
 * kind picks the screen. Kinds 0–2 need owner to be a SendViewModel, and any other kind needs a
 * FramePixels. A wrong type fails the cast.
 */
public final class OneValueRestart implements e_2 {
    public final int kind;
    public final Object owner;
    public final int flags;

    public OneValueRestart(int flags, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        o_2 $composer = (o_2) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                // Every branch forces the lowest bit of flags before d_2.X. p2 is only unboxed, so
                // a null p2 throws.
                int changed = d_2.X(flags | 1);
                ScreenHelpers.LargePhotosSettings((SendViewModel) owner, $composer, changed);
                return s_2.a;
            }
            case 1: {
                int changed = d_2.X(flags | 1);
                ScreenHelpers.PurchaseScreen((SendViewModel) owner, $composer, changed);
                return s_2.a;
            }
            case 2: {
                int changed = d_2.X(flags | 1);
                AppScreens.ThemeWrapper((SendViewModel) owner, $composer, changed);
                return s_2.a;
            }
            default: {
                int changed = d_2.X(flags | 1);
                AppScreens.QrCodeImage((FramePixels) owner, $composer, changed);
                return s_2.a;
            }
        }
    }
}
