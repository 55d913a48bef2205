/*
 * Calls ScreenHelpers.ProBadge again for a given Composer, deriving its changed value from the
 * single flags int fixed at construction. ProBadge takes the changed int first and the composer
 * second, the reverse of the PhotoScreen call.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProBadgeRestart implements Function2 {
    public final int flags;

    public ProBadgeRestart(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit of flags is always set before the value goes to updateChangedFlags.
        ScreenHelpers.ProBadge(RecomposeScopeImplKt.updateChangedFlags(flags | 1), $composer);
        return Unit.INSTANCE;
    }
}
