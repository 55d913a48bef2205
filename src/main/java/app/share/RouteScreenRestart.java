/*
 * Re-enters one screen composable when invoked with a Composer and a boxed change mask, using the
 * controller, view model and flags captured at construction rather than anything passed in. The
 * variant is final, so one instance always draws the same screen. Twelve distinct screens are
 * reachable: two from ScreenHelpers (install source and unlock) and the rest from AppScreens. The
 * incoming mask is unboxed only so that a null or non-Integer argument throws before any drawing.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.navigation.NavHostController;

/**
 * Routes the controller and view model to a screen by variant. Pairs share a target: 6 and 7 show
 * ReceivedContent, 10 and 11 PreflightScreen, 12 and 13 WifiSendScreen, and 14 or more LightScreen.
 */
public final class RouteScreenRestart implements Function2 {
    /**
     * Its numbering is separate from RouteContent's index: HomeScreen is variant 3 here but index
     * 5 there, so the two tables cannot be swapped.
     */
    public final int variant;
    public final NavHostController controller;
    public final SendViewModel viewModel;
    /**
     * The mask recorded when this instance was built; invoke ORs 1 into it on every call.
     */
    public final int changed;

    /**
     * The two ints come last with changed before variant, so passing them in the wrong order still
     * compiles and quietly picks another screen.
     */
    public RouteScreenRestart(NavHostController controller, SendViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer argument throws ClassCastException here; the next statement's result is
        // discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each case returns right after its call, so none falls through to the next.
        switch (this.variant) {
            case 0:
                // Every branch passes the captured flags with bit 0 set and ignores the incoming
                // ones.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // InstallSourceScreen is reachable only through variant 0; RouteContent has no
                // index for it.
                ScreenHelpers.InstallSourceScreen(this.controller, this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // For example, changed 6 becomes 7 before updateChangedFlags, while changed 7
                // stays 7 because bit 0 is already set.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.UnlockScreen(this.controller, this.viewModel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.RecentContent(this.controller, this.viewModel, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.HomeScreen(this.controller, this.viewModel, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.WifiReceiveScreen(this.controller, this.viewModel, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.SettingsScreen(this.controller, this.viewModel, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.ReceivedContent(this.controller, this.viewModel, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            // This case repeats case 6 line for line, so editing one of the pair leaves the other
            // drawing as before.
            case 7:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.ReceivedContent(this.controller, this.viewModel, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.PasteScreen(this.controller, this.viewModel, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.SendContent(this.controller, this.viewModel, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.PreflightScreen(this.controller, this.viewModel, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.PreflightScreen(this.controller, this.viewModel, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.WifiSendScreen(this.controller, this.viewModel, composer, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.WifiSendScreen(this.controller, this.viewModel, composer, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.LightScreen(this.controller, this.viewModel, composer, updateChangedFlags15);
                return Unit.INSTANCE;
            // Every value above 14 reaches LightScreen, so a new variant needs its own case placed
            // before this one.
            default:
                // Negative variants also fall through to this branch.
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.LightScreen(this.controller, this.viewModel, composer, updateChangedFlags16);
                return Unit.INSTANCE;
        }
    }
}
