package app.share;

public final class WifiSendButton implements r3.f_2 {
    public final float seconds;
    public final r0.V_2 selected;

    public WifiSendButton(float seconds, r0.V_2 state) {
        this.seconds = seconds;
        this.selected = state;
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
            float seconds = this.seconds;
            // Estimated duration as "under a second", "about Ns" or "about Mm Ns"
            String duration = seconds < 1.0f ? "under a second"
                    : q.r_2.c("about ",
                    seconds < 1.0f ? "<1s"
                    : seconds < 60.0f ? u3.a_2.D(seconds) + "s" : (int) (seconds / 60.0f) + "m " + u3.a_2.D(seconds % 60.0f) + "s");
            // The label switches to the secondary color while selected is true.
            app.sheet.P1_2.b(q.r_2.c("Send over Wi-Fi · ", duration), null, ((Boolean) this.selected.getValue()).booleanValue() ? AppScreens.secondaryTextColor : AppScreens.textColor, q1.q_2.d(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        return d3.s_2.a;
    }
}
