/*
 * Serves as the content of one navigation destination: invoking it with an animation scope, a
 * back-stack entry, a Composer and a change mask draws one of thirteen screens, picked by the
 * index fixed at construction. Every screen receives the same controller and view model, and only
 * two routes read arguments from the entry's bundle.
 */
package app.share;

import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.dornerix.ui.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of one route of NavHostSetup's graph, picked by index. */
public final class RouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    private final int index;
    private final NavHostController nav;
    private final SendViewModel vm;

    public RouteContent(int index, NavHostController nav, SendViewModel vm) {
        this.index = index;
        this.nav = nav;
        this.vm = vm;
    }

    @Override
    public Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        // The bundle can be null; then route 3 receives a null id and route 10 receives false for
        // pro.
        Bundle arguments = entry.getArguments();
        switch (index) {
            // The incoming changed value is ignored and each screen gets 0 instead.
            case 0: AppScreens.WifiReceiveScreen(nav, vm, composer, 0); break;
            case 1: AppScreens.SettingsScreen(nav, vm, composer, 0); break;
            case 2: AppScreens.RecentContent(nav, vm, composer, 0); break;
            case 3: RecentSettingsKt.RecentItemRoute(nav, vm, arguments != null ? arguments.getString("id") : null, composer, 0); break;
            case 4: ScreenHelpers.UnlockScreen(nav, vm, composer, 0); break;
            case 5: AppScreens.HomeScreen(nav, vm, composer, 0); break;
            case 6: AppScreens.SendContent(nav, vm, composer, 0); break;
            case 7: AppScreens.PasteScreen(nav, vm, composer, 0); break;
            case 8: AppScreens.PreflightScreen(nav, vm, composer, 0); break;
            case 9: AppScreens.LightScreen(nav, vm, composer, 0); break;
            case 10: AppScreens.ScanScreen(nav, vm, arguments != null && arguments.getBoolean("pro"), composer, 0); break;
            case 11: AppScreens.ReceivedContent(nav, vm, composer, 0); break;
            // Index 12 lands here, and so does any value outside 0 to 11, negatives included.
            default: AppScreens.WifiSendScreen(nav, vm, composer, 0); break;
        }
        return Unit.INSTANCE;
    }
}
