package app.share;

public final class GoHomeAction implements r3.a_2 {
    public final int kind;

    public final SendViewModel sendViewModel;

    public final f2.F_2 navController;

    public GoHomeAction(int kind, f2.F_2 navController, SendViewModel sendViewModel) {
        this.kind = kind;
        this.sendViewModel = sendViewModel;
        this.navController = navController;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.sendViewModel.sealedBytes = null;
                this.navController.l("home", new NavigationLambda(0));
                return d3.s_2.a;
            default:
                this.sendViewModel.sealedBytes = null;
                this.navController.l("home", new NavigationLambda(0));
                return d3.s_2.a;
        }
    }
}
