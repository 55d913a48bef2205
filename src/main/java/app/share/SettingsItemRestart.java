package app.share;

/**
 * Forwards the stored icon, title, subtitle, enabled flag and click action to
 * Spacing.SettingsItem. Before the call, flags is ORed with 1 and passed through r0.d_2.X.
 */
public final class SettingsItemRestart implements r3.e_2 {
    public final boolean enabled;
    public final int flags;
    public final r3.a_2 onClick;
    public final Q0.e_2 style;
    public final String subtitle;
    public final String title;

    public SettingsItemRestart(Q0.e_2 imageVector, String str, String str2, boolean z, r3.a_2 function0, int i) {
        this.style = imageVector;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        r0.o_2 composer = (r0.o_2) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = r0.d_2.X(this.flags | 1);
        Spacing.SettingsItem(this.style, this.title, this.subtitle, this.enabled, this.onClick, composer, updatedFlags);
        return d3.s_2.a;
    }
}
