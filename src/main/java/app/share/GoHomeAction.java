package app.share;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class GoHomeAction implements Function0 {
    public final int kind;

    public final SendViewModel sendViewModel;

    public final f2.F_2 navController;

    public GoHomeAction(int kind, f2.F_2 navController, SendViewModel sendViewModel) {
        this.kind = kind;
        this.sendViewModel = sendViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sendViewModel.sealedBytes = null;
                this.navController.l("home", new NavigationLambda(0));
                return Unit.INSTANCE;
            default:
                this.sendViewModel.sealedBytes = null;
                this.navController.l("home", new NavigationLambda(0));
                return Unit.INSTANCE;
        }
    }
}
