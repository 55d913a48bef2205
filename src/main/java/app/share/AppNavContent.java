/*
 * Builds the navigation root for one SendViewModel, with kind choosing between two composable
 * bodies that share the same view model. A non-zero kind draws a full-size surface whose content
 * lambda is a new kind-0 instance. Kind 0 makes a nav controller from a remembered factory and
 * collects the view model's pending route as state. It then launches an effect keyed on that route
 * and hands a remembered graph builder to navHost. Each cached object sits in a replace group, and
 * each is rebuilt only when the composer reports a change in its inputs.
 */
package app.share;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.navigation.Navigator;
import com.dornerix.link.UiBridgesKt;
import kotlin.jvm.functions.Function1;
import com.dornerix.link.RuntimeBridges;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

/**
 * Kind 1 hosts a new kind 0 instance with the same viewModel as its content. Kind 0 builds the nav
 * controller, the pending-route effect and the navigation graph.
 */
public final class AppNavContent implements Function2 {
    /**
     * 0 selects the nav-controller body; every other value falls through to the default branch, so
     * any non-zero kind acts as the surface wrapper.
     */
    public final int kind;
    /**
     * The same view model reaches the nested instance, the pending-route effect and the graph
     * builder, so all of them act on one view model.
     */
    public final SendViewModel viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two flag bits equal 2 and getSkipping() is true, only skipToGroupEnd() runs and nothing
                // below is rebuilt.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    SendViewModel sendViewModel = this.viewModel;
                    Navigator[] navigators = new Navigator[0];
                    // The context comes from a composition local, so a new context instance
                    // reaches this line on recomposition and acts as the key for the cached
                    // factory below.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                    Object[] navigatorsCopy = Arrays.copyOf(navigators, 0);
                    Function2 saveFunction = UiBridgesKt.getNavControllerSave();
                    Function1 restoreFunction = UiBridgesKt.contextLambda(context, 1);
                    h0.t_2 unusedSaver = A0.u_2.a;
                    h0.t_2 saver = new h0.t_2(saveFunction, 1, restoreFunction);
                    // changedInstance compares the context by identity against the value recorded
                    // at the previous composition.
                    boolean contextChanged = composer.changedInstance(context);
                    Object cachedFactory = composer.rememberedValue();
                    Object empty = RuntimeBridges.empty();
                    // The factory is rebuilt on the first composition, when the slot still holds
                    // the empty marker, or when the context instance changes; otherwise the cached
                    // factory is reused.
                    if (contextChanged || cachedFactory == empty) {
                        cachedFactory = UiBridgesKt.navControllerFactory(28, context);
                        composer.updateRememberedValue(cachedFactory);
                    }
                    // The navigator array is empty, and the result of G is cast to
                    // NavHostController, so that call must return a controller for this branch to
                    // proceed.
                    NavHostController navController = (NavHostController) a.a_2.G(navigatorsCopy, saver, (Function0) cachedFactory, composer, 0, 4);
                    // The flow's value is read through a State, so a new route emission recomposes
                    // this body and updates the effect key on the next line.
                    MutableState pendingRouteState = RuntimeBridges.collectAsState(sendViewModel.pendingRouteFlow, composer);
                    String pendingRoute = (String) pendingRouteState.getValue();
                    // Each cached block is opened by startReplaceGroup with a fixed number and closed by end(false);
                    // keep them paired.
                    composer.startReplaceGroup(329426503);
                    // The three checks are joined with a non-short-circuit or, so every changed or
                    // changedInstance call runs and records its input even when an earlier one
                    // already reported a change.
                    boolean effectInputsChanged = composer.changed(pendingRouteState) | composer.changedInstance(navController) | composer.changedInstance(sendViewModel);
                    Object cachedEffect = composer.rememberedValue();
                    if (effectInputsChanged || cachedEffect == empty) {
                        cachedEffect = new PendingRouteEffect(pendingRouteState, navController, sendViewModel, null);
                        composer.updateRememberedValue(cachedEffect);
                    }
                    Function2 effect = (Function2) cachedEffect;
                    RuntimeBridges.end(composer, false);
                    // The effect is keyed on the current pending route. It is rebuilt whenever the
                    // route's state, the controller or the viewModel changes.
                    RuntimeBridges.launchedEffect(pendingRoute, composer, effect);
                    composer.startReplaceGroup(329433856);
                    // The graph builder ignores the pending route, so a new route leaves the
                    // navigation graph alone; only a new controller or view model instance
                    // rebuilds it.
                    boolean graphInputsChanged = composer.changedInstance(navController) | composer.changedInstance(sendViewModel);
                    Object cachedGraph = composer.rememberedValue();
                    if (graphInputsChanged || cachedGraph == empty) {
                        cachedGraph = new NavHostSetup(navController, sendViewModel);
                        composer.updateRememberedValue(cachedGraph);
                    }
                    Function1 graphBuilder = (Function1) cachedGraph;
                    RuntimeBridges.end(composer, false);
                    // Apart from the controller and the graph builder, every slot is null, so
                    // navHost falls back to its own defaults for those.
                    UiBridgesKt.navHost(navController, null, null, null, null, null, null, null, null, graphBuilder, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The child passed to the surface is a newly allocated kind-0 instance
                    // carrying this viewModel, wrapped by rememberComposableLambda under a fixed
                    // key.
                    UiBridgesKt.surface(UiBridgesKt.getFillMaxSize(), null, AppScreens.backgroundColor, 0L, 0.0f, RuntimeBridges.rememberComposableLambda(412470006, new AppNavContent(this.viewModel, 0), composer2), composer2, 12583302, 122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public AppNavContent(SendViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
