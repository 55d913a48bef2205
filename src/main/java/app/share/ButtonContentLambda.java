package app.share;

/**
 * Holds the label content for two buttons. Any nonzero variant takes the outlined branch, not just
 * 1.
 */
public final class ButtonContentLambda implements r3.f_2 {
    // 0: filled button label, otherwise: outlined button label
    public final int variant;
    public final String label;

    public ButtonContentLambda(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object i(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Z.Q_2 buttonScope = (Z.Q_2) scope;
                r0.o_2 composer = (r0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                s3.j_2.f("$this$Button", buttonScope);
                // Mask 17 tests bits 0 and 4. The label is skipped only when bit 4 is set, bit 0
                // is clear and composer.D() is true.
                if ((intValue & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // The filled label is 18 units with weight Q. The outlined label is 16 units
                    // in AppScreens.textColor.
                    long fontSize = q1.q_2.d(18);
                    p1.k_2 fontWeight = p1.k_2.Q;
                    app.sheet.P1_2.b(this.label, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                }
                return d3.s_2.a;
            default:
                Z.Q_2 buttonScope2 = (Z.Q_2) scope;
                r0.o_2 composer2 = (r0.o_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                s3.j_2.f("$this$OutlinedButton", buttonScope2);
                // This is the same test as the filled branch, inverted, so here the drawing path
                // comes first.
                if ((intValue2 & 17) != 16 || !composer2.D()) {
                    long textColor = AppScreens.textColor;
                    long fontSize2 = q1.q_2.d(16);
                    app.sheet.P1_2.b(this.label, null, textColor, fontSize2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                } else {
                    composer2.R();
                }
                return d3.s_2.a;
        }
    }
}
