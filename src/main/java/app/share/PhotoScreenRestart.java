/*
 * Holds the navigator, view model, content, title and flags for one ScreenHelpers.PhotoScreen
 * call, and makes that call again each time it is invoked with a Composer. Every field is final
 * and set only in the constructor, so each invocation passes the same four screen arguments. Only
 * the composer and the derived changed value come from the caller.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Every kind makes the same PhotoScreen call with the same arguments, so kind does not change what
 * is shown.
 */
public final class PhotoScreenRestart implements Function2 {
    public final int kind;
    public final NavHostController navigator;
    public final SendViewModel viewModel;
    public final SendReady content;
    public final String title;
    public final int flags;

    /**
     * The two ints come last, with flags before kind. Swapping them still compiles but changes
     * which value reaches updateChangedFlags.
     */
    public PhotoScreenRestart(NavHostController navigator, SendViewModel viewModel, SendReady content, String title, int flags, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.content = content;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The lowest bit of flags is always set before updateChangedFlags. changedArg is only
                // unboxed, so a null changedArg throws.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // With flags 4, flags | 1 is 5. That 5, after updateChangedFlags, is what
                // PhotoScreen gets as its changed argument.
                ScreenHelpers.PhotoScreen(navigator, viewModel, content, title, $composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ScreenHelpers.PhotoScreen(navigator, viewModel, content, title, $composer, changed);
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 0 or 1 leaves the switch and reaches this copy of the same call.
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ScreenHelpers.PhotoScreen(navigator, viewModel, content, title, $composer, changed);
        return Unit.INSTANCE;
    }
}
