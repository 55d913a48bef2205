package app.share;

/**
 * Label content for a text button, chosen by variant. Variant 0 shows "No thanks". Any other value
 * shows "Share counts", so only 0 and non-zero are ever told apart.
 */
public final class ShareTextButtonContent implements r3.f_2 {
    public static final ShareTextButtonContent noThanksButton = new ShareTextButtonContent(0);
    public static final ShareTextButtonContent shareCountsButton = new ShareTextButtonContent(1);
    public final int variant;

    public ShareTextButtonContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object i(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Z.Q_2 rowScope = (Z.Q_2) scopeArg;
                r0.o_2 composer = (r0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                s3.j_2.f("$this$TextButton", rowScope);
                // R() runs and no label is emitted only when the flag bits under mask 17 equal
                // exactly 16 and D() is true. In every other case the label is drawn.
                if ((intValue & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    app.sheet.P1_2.b("No thanks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return d3.s_2.a;
            default:
                Z.Q_2 rowScope2 = (Z.Q_2) scopeArg;
                r0.o_2 composer2 = (r0.o_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                s3.j_2.f("$this$TextButton", rowScope2);
                if ((intValue2 & 17) == 16 && composer2.D()) {
                    composer2.R();
                } else {
                    app.sheet.P1_2.b("Share counts", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return d3.s_2.a;
        }
    }
}
