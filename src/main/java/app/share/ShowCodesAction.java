/*
 * Handles one tap: the Boolean in fetchCodesState decides between showing the prepared pack right
 * away and fetching codes first. With false, the pack's bytes are placed on the view model and the
 * app moves to the "light" route; with true, a FetchLightCodesCoroutine holding the loading, error
 * and codes states is handed to B3.y_2.p together with the scope.
 */
package app.share;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

public final class ShowCodesAction implements Function0 {

    public final MutableState fetchCodesState;

    public final MutableState errorState;

    public final SendViewModel sendViewModel;

    public final MutableState codesState;

    public final NavHostController navController;

    public final MutableState loadingState;

    public final CoroutineScope scope;

    public final SendReady sendReady;

    public ShowCodesAction(SendViewModel sendViewModel, SendReady sendReady, NavHostController navController, CoroutineScope scope, MutableState fetchCodesState, MutableState loadingState, MutableState errorState, MutableState codesState) {
        this.sendViewModel = sendViewModel;
        this.sendReady = sendReady;
        this.navController = navController;
        this.scope = scope;
        this.fetchCodesState = fetchCodesState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.codesState = codesState;
    }

    @Override
    public final Object invoke() {
        // fetchCodesState must hold a non-null Boolean; null throws NullPointerException when
        // unboxed.
        boolean booleanValue = ((Boolean) this.fetchCodesState.getValue()).booleanValue();
        NavHostController navController = this.navController;
        SendViewModel sendViewModel = this.sendViewModel;
        if (!booleanValue) {
            // resolvePack runs again on every tap that takes this branch.
            byte[] bytes = this.sendReady.resolvePack().getBytes();
            sendViewModel.getClass();
            BridgesKt.checkNotNullParameter("bytes", bytes);
            // The bytes are set before navigating, so the light destination already finds them in
            // place.
            sendViewModel.pendingBytes = bytes;
            sendViewModel.preserveOriginal = false;
            UiBridgesKt.navigate(navController, "light", null, 6);
        } else {
            // Only this branch uses the loading, error and codes states, and it leaves
            // pendingBytes and preserveOriginal untouched.
            B3.y_2.p(this.scope, null, 0, new FetchLightCodesCoroutine(sendViewModel, navController, this.loadingState, this.errorState, this.codesState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
