package app.share;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

/**
 * Kind 1 hosts a new kind 0 instance with the same viewModel as its content. Kind 0 builds the nav
 * controller, the pending-route effect and the navigation graph.
 */
public final class AppNavContent implements r3.e_2 {
    public final int kind;
    public final SendViewModel viewModel;

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                r0.o_2 composer = (r0.o_2) composerArg;
                // When the low two flag bits equal 2 and D() is true, only R() runs and nothing
                // below is rebuilt.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    SendViewModel sendViewModel = this.viewModel;
                    f2.U_2[] navigators = new f2.U_2[0];
                    Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                    Object[] navigatorsCopy = Arrays.copyOf(navigators, 0);
                    g2.q_2 saveFunction = g2.q_2.M;
                    M.d_2 restoreFunction = new M.d_2(context, 1);
                    h0.t_2 unusedSaver = A0.u_2.a;
                    h0.t_2 saver = new h0.t_2(saveFunction, 1, restoreFunction);
                    // The controller factory is rebuilt when the context changes or nothing is
                    // cached yet, so it never keeps an earlier context.
                    boolean contextChanged = composer.h(context);
                    Object cachedFactory = composer.M();
                    r0.P_2 empty = r0.l_2.a;
                    if (contextChanged || cachedFactory == empty) {
                        cachedFactory = new A0.c_2(28, context);
                        composer.g0(cachedFactory);
                    }
                    f2.F_2 navController = (f2.F_2) a.a_2.G(navigatorsCopy, saver, (r3.a_2) cachedFactory, composer, 0, 4);
                    r0.V_2 pendingRouteState = r0.d_2.u(sendViewModel.pendingRouteFlow, composer);
                    String pendingRoute = (String) pendingRouteState.getValue();
                    // Each cached block is opened by W with a fixed number and closed by p(false);
                    // keep them paired.
                    composer.W(329426503);
                    // The plain | makes every f and h call run each time. With || the later calls
                    // would be skipped whenever an earlier one returned true.
                    boolean effectInputsChanged = composer.f(pendingRouteState) | composer.h(navController) | composer.h(sendViewModel);
                    Object cachedEffect = composer.M();
                    if (effectInputsChanged || cachedEffect == empty) {
                        cachedEffect = new PendingRouteEffect(pendingRouteState, navController, sendViewModel, null);
                        composer.g0(cachedEffect);
                    }
                    r3.e_2 effect = (r3.e_2) cachedEffect;
                    composer.p(false);
                    // The effect is keyed on the current pending route. It is rebuilt whenever the
                    // route's state, the controller or the viewModel changes.
                    r0.d_2.f(pendingRoute, composer, effect);
                    composer.W(329433856);
                    boolean graphInputsChanged = composer.h(navController) | composer.h(sendViewModel);
                    Object cachedGraph = composer.M();
                    if (graphInputsChanged || cachedGraph == empty) {
                        cachedGraph = new NavHostSetup(navController, sendViewModel);
                        composer.g0(cachedGraph);
                    }
                    r3.c_2 graphBuilder = (r3.c_2) cachedGraph;
                    composer.p(false);
                    A.g_2.b(navController, null, null, null, null, null, null, null, null, graphBuilder, composer, 48, 0);
                } else {
                    composer.R();
                }
                return d3.s_2.a;
            default:
                r0.o_2 composer2 = (r0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.D()) {
                    app.sheet.I1.a(androidx.compose.foundation.layout.c_2.b, null, AppScreens.backgroundColor, 0L, 0.0f, z0.f_2.b(412470006, new AppNavContent(this.viewModel, 0), composer2), composer2, 12583302, 122);
                } else {
                    composer2.R();
                }
                return d3.s_2.a;
        }
    }

    public AppNavContent(SendViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
