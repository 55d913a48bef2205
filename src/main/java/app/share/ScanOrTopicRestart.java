/*
 * Redraws either a scan screen or one help topic row when invoked with a Composer and a boxed
 * change mask. The two shapes share two untyped fields, subject and action, and invoke casts them
 * back according to variant, so each constructor must leave variant matching what it stored.
 */
package app.share;

import com.dornerix.core.FfiHelpTopic;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

/**
 * Variants 0 and 1 render the same ScanScreen; variant 2 renders a help topic item.
 */
public final class ScanOrTopicRestart implements Function2 {
    public final int variant;
    /**
     * Holds the AppViewModel for variants 0 and 1 and the topic row's Function0 callback for
     * variant 2.
     */
    public final Object action;
    public final boolean enabled;
    public final int flags;
    /**
     * Holds the NavHostController for variants 0 and 1 and the FfiHelpTopic for variant 2.
     */
    public final Object subject;

    /**
     * Must only be given variant 0 or 1, since subject and action are cast to the nav controller
     * and view model.
     */
    public ScanOrTopicRestart(NavHostController navController, AppViewModel appViewModel, boolean enabled, int flags, int variant) {
        this.variant = variant;
        this.subject = navController;
        this.action = appViewModel;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                // Only the captured flags reach the screen, with bit 0 forced: flags 4 becomes 5
                // before updateChangedFlags.
                AppScreens.ScanScreen((NavHostController) this.subject, (AppViewModel) this.action, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).getClass();
                AppScreens.ScanScreen((NavHostController) this.subject, (AppViewModel) this.action, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                // Only reached through the FfiHelpTopic constructor, which always sets variant 2.
                ScreenHelpers.HelpTopicItem((FfiHelpTopic) this.subject, this.enabled, (Function0) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Setting variant to 2 here keeps the casts in invoke's default branch valid for these fields.
     */
    public ScanOrTopicRestart(FfiHelpTopic ffiHelpTopic, boolean enabled, Function0 onToggle, int flags) {
        this.variant = 2;
        this.subject = ffiHelpTopic;
        this.enabled = enabled;
        this.action = onToggle;
        this.flags = flags;
    }
}
