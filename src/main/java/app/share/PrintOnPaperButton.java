package app.share;

/**
 * Content of the print button: the icon, then the label, then, only without a password, a spacer
 * and T0.c_2.q.
 */
public final class PrintOnPaperButton implements r3.f_2 {
    public final r0.V_2 fileNameState;
    public final boolean hasPassword;
    public final boolean locked;

    public PrintOnPaperButton(boolean locked, boolean hasPassword, r0.V_2 state) {
        this.locked = locked;
        this.hasPassword = hasPassword;
        this.fileNameState = state;
    }

    @Override
    public final Object i(Object scopeArg, Object composerArg, Object changedArg) {
        Z.Q_2 rowScope = (Z.Q_2) scopeArg;
        r0.o_2 composer = (r0.o_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        s3.j_2.f("$this$OutlinedButton", rowScope);
        if ((intValue & 17) == 16 && composer.D()) {
            composer.R();
        } else {
            // Build the print icon once and cache it
            if (u3.a_2.c == null) {
                // The cache is a shared static, so every instance of this button draws the same
                // vector.
                Q0.d_2 imageVectorBuilder = new Q0.d_2("Filled.Print", false);
                int i = Q0.A_2.a;
                K0.P_2 solidColorBrush = new K0.P_2(K0.u_2.b);
                Q0.f_2 pathBuilder = new Q0.f_2(0);
                pathBuilder.j(19.0f, 8.0f);
                pathBuilder.h(5.0f, 8.0f);
                pathBuilder.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                pathBuilder.n(6.0f);
                pathBuilder.g(4.0f);
                pathBuilder.n(4.0f);
                pathBuilder.g(12.0f);
                pathBuilder.n(-4.0f);
                pathBuilder.g(4.0f);
                pathBuilder.n(-6.0f);
                pathBuilder.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                pathBuilder.a();
                pathBuilder.j(16.0f, 19.0f);
                pathBuilder.h(8.0f, 19.0f);
                pathBuilder.n(-5.0f);
                pathBuilder.g(8.0f);
                pathBuilder.n(5.0f);
                pathBuilder.a();
                pathBuilder.j(19.0f, 12.0f);
                pathBuilder.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                pathBuilder.k(0.45f, -1.0f, 1.0f, -1.0f);
                pathBuilder.k(1.0f, 0.45f, 1.0f, 1.0f);
                pathBuilder.k(-0.45f, 1.0f, -1.0f, 1.0f);
                pathBuilder.a();
                pathBuilder.j(18.0f, 3.0f);
                pathBuilder.h(6.0f, 3.0f);
                pathBuilder.n(4.0f);
                pathBuilder.g(12.0f);
                pathBuilder.h(18.0f, 3.0f);
                pathBuilder.a();
                Q0.d_2.a(imageVectorBuilder, pathBuilder.L, solidColorBrush);
                u3.a_2.c = imageVectorBuilder.b();
            }
            Q0.e_2 imageVector = u3.a_2.c;
            long iconColor = (this.locked || !this.hasPassword) ? AppScreens.textColor : AppScreens.secondaryTextColor;
            D0.l_2 modifier = D0.l_2.a;
            o0.b0_2.a(imageVector, null, androidx.compose.foundation.layout.c_2.j(modifier, 18), iconColor, composer, 432, 0);
            Z.c_2.a(androidx.compose.foundation.layout.c_2.m(8), composer);
            String fileName = (String) this.fileNameState.getValue();
            long labelColor = AppScreens.textColor;
            if (!this.locked && this.hasPassword) {
                labelColor = AppScreens.secondaryTextColor;
            }
            // The label reads "Locking..." while fileNameState holds exactly "paper".
            app.sheet.P1_2.b(s3.j_2.a(fileName, "paper") ? "Locking..." : "Print on paper", null, labelColor, q1.q_2.d(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if (!this.hasPassword) {
                Z.c_2.a(androidx.compose.foundation.layout.c_2.m(8), composer);
                T0.c_2.q(0, composer);
            }
        }
        return d3.s_2.a;
    }
}
