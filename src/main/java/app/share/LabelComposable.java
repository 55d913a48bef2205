package app.share;

/**
 * Variant selects styling: 0 prefixes "This device: " at size 14, 1 uses the caption color at 11,
 * 2 uses size 13.
 */
public final class LabelComposable implements r3.e_2 {
    public final int variant;
    public final String label;

    public LabelComposable(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object j(Object composerArg, Object changed) {
        d3.s_2 unit = d3.s_2.a;
        switch (this.variant) {
            case 0:
                r0.o_2 composer = (r0.o_2) composerArg;
                // Draws only when the low two bits of changed differ from 2 or composer.D() is
                // false; otherwise composer.R() runs instead.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.D()) {
                    app.sheet.P1_2.b("This device: " + this.label, null, AppScreens.deviceLabelColor, q1.q_2.d(14), null, null, p1.r_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                    break;
                } else {
                    composer.R();
                    break;
                }
            case 1:
                r0.o_2 composer2 = (r0.o_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.D()) {
                    app.sheet.P1_2.b(this.label, null, AppScreens.captionColor, q1.q_2.d(11), null, null, p1.r_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 130994);
                    break;
                } else {
                    composer2.R();
                    break;
                }
            case 2:
                r0.o_2 composer3 = (r0.o_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.D()) {
                    // Unlike variants 0 and 1, this call passes no color and sets the fourteenth
                    // argument to 1.
                    app.sheet.P1_2.b(this.label, null, 0L, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 3072, 3072, 122870);
                    break;
                } else {
                    composer3.R();
                    break;
                }
            // Variant 3 and the default branch make identical calls with every optional argument
            // left at its default.
            case 3:
                r0.o_2 composer4 = (r0.o_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer4.D()) {
                    app.sheet.P1_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.R();
                    break;
                }
            default:
                r0.o_2 composer5 = (r0.o_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer5.D()) {
                    app.sheet.P1_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.R();
                    break;
                }
        }
        return unit;
    }
}
