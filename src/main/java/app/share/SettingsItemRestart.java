package app.share;

/**
 * Forwards the stored icon, title, subtitle, enabled flag and click action to
 * AppScreens.SettingsItem. Before the call, flags is ORed with 1 and passed through r0.d_2.X.
 */
public final class SettingsItemRestart implements r3.e_2 {
    public final boolean enabled;
    public final int flags;
    public final r3.a_2 onClick;
    public final Q0.e_2 icon;
    public final String subtitle;
    public final String title;

    public SettingsItemRestart(Q0.e_2 icon, String title, String subtitle, boolean enabled, r3.a_2 onClick, int flags) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = r0.d_2.X(this.flags | 1);
        AppScreens.SettingsItem(this.icon, this.title, this.subtitle, this.enabled, this.onClick, composer, updatedFlags);
        return d3.s_2.a;
    }
}
