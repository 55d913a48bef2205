package app.share;

import com.dornerix.core.FastOffer;

/**
 * Each call of k starts a new SendOfferTask and returns an OfferDisposeAction holding that job, the
 * offers and the view model.
 */
public final class OfferDisposableEffect implements r3.c_2 {
    public final G3.d_2 scope;
    public final String key;
    public final SendReady owner;
    public final String label;
    public final AppViewModel viewModel;
    public final FastOffer[] offers;
    public final r0.V_2 stateA;
    public final r0.V_2 stateB;
    public final r0.V_2 stateC;

    public OfferDisposableEffect(G3.d_2 scope, String key, SendReady sendReady, String label, AppViewModel appViewModel, FastOffer[] fastOffers, r0.V_2 stateA, r0.V_2 stateB, r0.V_2 stateC) {
        this.scope = scope;
        this.key = key;
        this.owner = sendReady;
        this.label = label;
        this.viewModel = appViewModel;
        this.offers = fastOffers;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object k(Object value) {
        r0.E_2 effectScope = (r0.E_2) value;
        s3.j_2.f("$this$DisposableEffect", effectScope);
        SendReady sendReady = this.owner;
        r0.V_2 importState = this.stateB;
        r0.V_2 importState2 = this.stateC;
        String str = this.key;
        String str2 = this.label;
        AppViewModel appViewModel = this.viewModel;
        FastOffer[] fastOfferArr = this.offers;
        r0.V_2 importState3 = this.stateA;
        // The states reach the task in constructor order: stateA, stateB, then stateC.
        SendOfferTask sendOfferTask = new SendOfferTask(str, sendReady, str2, appViewModel, fastOfferArr, importState3, importState, importState2, null);
        B3.l0 job = B3.y_2.p(this.scope, null, 0, sendOfferTask, 3);
        return new OfferDisposeAction(job, fastOfferArr, appViewModel, 3);
    }
}
