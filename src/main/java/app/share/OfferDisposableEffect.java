/*
 * Body of a DisposableEffect that builds an offer-sending task and returns the matching dispose
 * action. invoke() builds a SendOfferTask from the stored address, SendReady item, pin, view
 * model, offers array and three states. It passes the task with the scope to B3.y_2.p. It then
 * wraps the returned value, the same offers array and the view model in an OfferDisposeAction. The
 * offers array is handed to both objects by reference, so they share one array.
 */
package app.share;

import com.dornerix.core.FastOffer;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.DisposableEffectScope;
import com.dornerix.link.BridgesKt;
import androidx.compose.runtime.MutableState;

/**
 * Each call of k starts a new SendOfferTask and returns an OfferDisposeAction holding that job, the
 * offers and the view model.
 */
public final class OfferDisposableEffect implements Function1 {
    public final CoroutineScope scope;
    public final String address;
    public final SendReady item;
    public final String pin;
    public final AppViewModel viewModel;
    public final FastOffer[] offers;
    public final MutableState status;
    public final MutableState pixels;
    public final MutableState sent;

    /**
     * All fields are final and set once, so new address, pin or offers values take effect only
     * through a new instance.
     */
    public OfferDisposableEffect(CoroutineScope scope, String address, SendReady sendReady, String pin, AppViewModel appViewModel, FastOffer[] fastOffers, MutableState status, MutableState pixels, MutableState sent) {
        this.scope = scope;
        this.address = address;
        this.item = sendReady;
        this.pin = pin;
        this.viewModel = appViewModel;
        this.offers = fastOffers;
        this.status = status;
        this.pixels = pixels;
        this.sent = sent;
    }

    @Override
    public final Object invoke(Object value) {
        DisposableEffectScope effectScope = (DisposableEffectScope) value;
        // A value that is not a DisposableEffectScope fails the cast before the parameter check
        // runs.
        BridgesKt.checkNotNullParameter("$this$DisposableEffect", effectScope);
        SendReady sendReady = this.item;
        MutableState pixels = this.pixels;
        MutableState sent = this.sent;
        String address = this.address;
        String pin = this.pin;
        AppViewModel appViewModel = this.viewModel;
        FastOffer[] fastOfferArr = this.offers;
        MutableState status = this.status;
        // The states reach the task in constructor order: status, pixels, then sent.
        SendOfferTask sendOfferTask = new SendOfferTask(address, sendReady, pin, appViewModel, fastOfferArr, status, pixels, sent, null);
        // The value returned here is kept only to pass it into the dispose action built on the
        // next line.
        B3.l0 job = B3.y_2.p(this.scope, null, 0, sendOfferTask, 3);
        return new OfferDisposeAction(job, fastOfferArr, appViewModel, 3);
    }
}
