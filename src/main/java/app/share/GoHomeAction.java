/*
 * Clears the view model's sealed bytes and navigates to "home". Both branches behave the same, so
 * kind has no effect.
 */
package app.share;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class GoHomeAction implements Function0 {
    public final int kind;

    public final SendViewModel sendViewModel;

    public final NavHostController navController;

    public GoHomeAction(int kind, NavHostController navController, SendViewModel sendViewModel) {
        this.kind = kind;
        this.sendViewModel = sendViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The sealed bytes are cleared before navigation begins.
                this.sendViewModel.sealedBytes = null;
                // NavigationLambda(0) calls popUpToHome with a nested block that sets inclusive to
                // true.
                this.navController.navigate("home", new NavigationLambda(0));
                return Unit.INSTANCE;
            default:
                this.sendViewModel.sealedBytes = null;
                this.navController.navigate("home", new NavigationLambda(0));
                return Unit.INSTANCE;
        }
    }
}
