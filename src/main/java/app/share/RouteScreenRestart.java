package app.share;

import app.dornerix.ui.ScreenHelpers;

/**
 * Routes the controller and view model to a screen by variant. Pairs share a target: 6 and 7 show
 * ReceivedContent, 10 and 11 PreflightScreen, 12 and 13 WifiSendScreen, and 14 or more LightScreen.
 */
public final class RouteScreenRestart implements r3.e_2 {
    public final int variant;
    public final f2.F_2 controller;
    public final SendViewModel viewModel;
    public final int changed;

    public RouteScreenRestart(f2.F_2 controller, SendViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Every branch passes the captured flags with bit 0 set and ignores the incoming
                // ones.
                int updateChangedFlags = r0.d_2.X(this.changed | 1);
                ScreenHelpers.InstallSourceScreen(this.controller, this.viewModel, composer, updateChangedFlags);
                return d3.s_2.a;
            case 1:
                int updateChangedFlags2 = r0.d_2.X(this.changed | 1);
                ScreenHelpers.UnlockScreen(this.controller, this.viewModel, composer, updateChangedFlags2);
                return d3.s_2.a;
            case 2:
                int updateChangedFlags3 = r0.d_2.X(this.changed | 1);
                AppScreens.RecentContent(this.controller, this.viewModel, composer, updateChangedFlags3);
                return d3.s_2.a;
            case 3:
                int updateChangedFlags4 = r0.d_2.X(this.changed | 1);
                AppScreens.HomeScreen(this.controller, this.viewModel, composer, updateChangedFlags4);
                return d3.s_2.a;
            case 4:
                int updateChangedFlags5 = r0.d_2.X(this.changed | 1);
                AppScreens.WifiReceiveScreen(this.controller, this.viewModel, composer, updateChangedFlags5);
                return d3.s_2.a;
            case 5:
                int updateChangedFlags6 = r0.d_2.X(this.changed | 1);
                AppScreens.SettingsScreen(this.controller, this.viewModel, composer, updateChangedFlags6);
                return d3.s_2.a;
            case 6:
                int updateChangedFlags7 = r0.d_2.X(this.changed | 1);
                AppScreens.ReceivedContent(this.controller, this.viewModel, composer, updateChangedFlags7);
                return d3.s_2.a;
            case 7:
                int updateChangedFlags8 = r0.d_2.X(this.changed | 1);
                AppScreens.ReceivedContent(this.controller, this.viewModel, composer, updateChangedFlags8);
                return d3.s_2.a;
            case 8:
                int updateChangedFlags9 = r0.d_2.X(this.changed | 1);
                AppScreens.PasteScreen(this.controller, this.viewModel, composer, updateChangedFlags9);
                return d3.s_2.a;
            case 9:
                int updateChangedFlags10 = r0.d_2.X(this.changed | 1);
                AppScreens.SendContent(this.controller, this.viewModel, composer, updateChangedFlags10);
                return d3.s_2.a;
            case 10:
                int updateChangedFlags11 = r0.d_2.X(this.changed | 1);
                AppScreens.PreflightScreen(this.controller, this.viewModel, composer, updateChangedFlags11);
                return d3.s_2.a;
            case 11:
                int updateChangedFlags12 = r0.d_2.X(this.changed | 1);
                AppScreens.PreflightScreen(this.controller, this.viewModel, composer, updateChangedFlags12);
                return d3.s_2.a;
            case 12:
                int updateChangedFlags13 = r0.d_2.X(this.changed | 1);
                AppScreens.WifiSendScreen(this.controller, this.viewModel, composer, updateChangedFlags13);
                return d3.s_2.a;
            case 13:
                int updateChangedFlags14 = r0.d_2.X(this.changed | 1);
                AppScreens.WifiSendScreen(this.controller, this.viewModel, composer, updateChangedFlags14);
                return d3.s_2.a;
            case 14:
                int updateChangedFlags15 = r0.d_2.X(this.changed | 1);
                AppScreens.LightScreen(this.controller, this.viewModel, composer, updateChangedFlags15);
                return d3.s_2.a;
            // Every value above 14 reaches LightScreen, so a new variant needs its own case placed
            // before this one.
            default:
                int updateChangedFlags16 = r0.d_2.X(this.changed | 1);
                AppScreens.LightScreen(this.controller, this.viewModel, composer, updateChangedFlags16);
                return d3.s_2.a;
        }
    }
}
