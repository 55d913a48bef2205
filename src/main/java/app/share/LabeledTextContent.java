package app.share;

import app.dornerix.ui.ScreenHelpers;

/**
 * Draws the label in a row. When showDivider is true, a 4-unit spacer and ProBadge follow the
 * text.
 */
public final class LabeledTextContent implements r3.e_2 {
    public final String label;
    public final boolean showDivider;

    public LabeledTextContent(String label, boolean showDivider) {
        this.label = label;
        this.showDivider = showDivider;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        // Mask 3 tests bits 0 and 1. The body is skipped only when they equal 2 and composer.D()
        // is true.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
            D0.f_2 alignment = D0.b_2.V;
            D0.l_2 modifier = D0.l_2.a;
            Z.P_2 measurePolicy = Z.O_2.a(Z.j_2.a, alignment, composer, 48);
            int compoundKey = composer.P;
            r0.f0_2 localMap = composer.m();
            D0.o_2 materializedModifier = D0.a_2.d(modifier, composer);
            b1.k_2.g.getClass();
            b1.i_2 nodeConstructor = b1.j_2.b;
            // Emit the layout node: create it when inserting, reuse it otherwise
            composer.a0();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.j0();
            }
            r0.d_2.T(measurePolicy, composer, b1.j_2.f);
            r0.d_2.T(localMap, composer, b1.j_2.e);
            b1.h_2 setCompoundKeyHash = b1.j_2.g;
            // The key is written on insert, or when the stored value differs from composer.P read
            // at the start.
            if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(compoundKey))) {
                A.f_2.q(compoundKey, composer, compoundKey, setCompoundKeyHash);
            }
            r0.d_2.T(materializedModifier, composer, b1.j_2.d);
            app.sheet.P1_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
            // composer.W and the first composer.p(false) bracket the optional badge, so the
            // conditional must stay between them.
            composer.W(343326439);
            if (this.showDivider) {
                Z.c_2.a(androidx.compose.foundation.layout.c_2.m(4), composer);
                ScreenHelpers.ProBadge(0, composer);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        return d3.s_2.a;
    }
}
