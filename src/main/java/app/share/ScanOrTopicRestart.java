package app.share;

import com.dornerix.core.FfiHelpTopic;

import app.dornerix.ui.ScreenHelpers;

/**
 * Variants 0 and 1 render the same ScanScreen; variant 2 renders a help topic item.
 */
public final class ScanOrTopicRestart implements r3.e_2 {
    public final int variant;
    public final Object action;
    public final boolean enabled;
    public final int flags;
    public final Object subject;

    /**
     * Must only be given variant 0 or 1, since subject and action are cast to the nav controller
     * and view model.
     */
    public ScanOrTopicRestart(f2.F_2 navController, AppViewModel appViewModel, boolean enabled, int flags, int variant) {
        this.variant = variant;
        this.subject = navController;
        this.action = appViewModel;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                AppScreens.ScanScreen((f2.F_2) this.subject, (AppViewModel) this.action, this.enabled, (r0.o_2) composer, r0.d_2.X(this.flags | 1));
                return d3.s_2.a;
            case 1:
                ((Integer) changed).getClass();
                AppScreens.ScanScreen((f2.F_2) this.subject, (AppViewModel) this.action, this.enabled, (r0.o_2) composer, r0.d_2.X(this.flags | 1));
                return d3.s_2.a;
            default:
                ((Integer) changed).intValue();
                // Only reached through the FfiHelpTopic constructor, which always sets variant 2.
                ScreenHelpers.HelpTopicItem((FfiHelpTopic) this.subject, this.enabled, (r3.a_2) this.action, (r0.o_2) composer, r0.d_2.X(this.flags | 1));
                return d3.s_2.a;
        }
    }

    public ScanOrTopicRestart(FfiHelpTopic ffiHelpTopic, boolean enabled, r3.a_2 onToggle, int flags) {
        this.variant = 2;
        this.subject = ffiHelpTopic;
        this.enabled = enabled;
        this.action = onToggle;
        this.flags = flags;
    }
}
