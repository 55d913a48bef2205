/*
 * Tracks ownership of the one-time "dornerix_pro" product through the Play Billing client. The
 * flag is persisted in "play_pro" preferences, and ownership, a pending slot and error text are
 * exposed as state flows. refreshPurchases connects the client, or, once it is ready, runs
 * queryProductDetails, which also starts queryPurchases. Results reach handlePurchase through
 * onPurchasesUpdated or PurchaseQueryCallback. handlePurchase grants ownership and acknowledges
 * unacknowledged purchases.
 */
package app.features;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.SettingsStore;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.dornerix.link.ProductQueryFields;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dornerix.link.BillingClientFields;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzco;

import com.android.billingclient.api.PendingPurchasesParams;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.dornerix.link.BridgesKt;
import kotlinx.coroutines.flow.StateFlowKt;
import com.dornerix.link.LibBridgesKt;
import kotlin.collections.CollectionsKt;

public final class ProViewModel
{
    public final BillingClient billingClient;
    public final SharedPreferences prefs;
    /**
     * Each *Flow field is the same object as its *State field, so observers of the flow see every
     * write to the state.
     */
    public final MutableStateFlow ownedState;
    public final MutableStateFlow ownedFlow;
    public final MutableStateFlow pendingState;
    public final MutableStateFlow pendingFlow;
    public final MutableStateFlow errorState;
    public final MutableStateFlow errorFlow;
    public ProductDetails pendingQuery;

    public ProViewModel(final Application application) {
        BridgesKt.checkNotNullParameter("context", application);
        this.prefs = application.getApplicationContext().getSharedPreferences("play_pro", 0);
        // Ownership starts from the persisted flag, so the last known result shows before any
        // query finishes.
        this.ownedState = StateFlowKt.MutableStateFlow(this.prefs.getBoolean("owned", false));
        this.ownedFlow = this.ownedState;
        this.pendingState = StateFlowKt.MutableStateFlow(null);
        this.pendingFlow = this.pendingState;
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.errorFlow = this.errorState;
        final Context applicationContext = application.getApplicationContext();
        final BillingClientFields builder = new BillingClientFields(applicationContext);
        // This view model is registered as the purchases-updated listener. The checks below
        // require a context, a listener and a pending-purchases option before the client is built.
        builder.listener = this;
        builder.pendingOption = LibBridgesKt.pendingPurchasesParams(22);
        builder.enabled = true;
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingOption != null) {
            builder.pendingOption.getClass();
            BillingClient billingClient = null;
            create: {
                if (builder.listener != null) {
                    final PendingPurchasesParams option = builder.pendingOption;
                    final ProViewModel listener = builder.listener;
                    if (builder.isExtended()) {
                        billingClient = LibBridgesKt.billingClient(option, applicationContext, listener, builder);
                        break create;
                    }
                    billingClient = LibBridgesKt.billingClient(option, applicationContext, listener, builder);
                }
                else {
                    final PendingPurchasesParams option = builder.pendingOption;
                    if (builder.isExtended()) {
                        billingClient = LibBridgesKt.billingClient(option, applicationContext, builder);
                    }
                    else {
                        billingClient = LibBridgesKt.billingClient(option, applicationContext, builder);
                    }
                }
            }
            this.billingClient = billingClient;
            return;
        }
        else {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
    }

    /**
     * Maps response codes to user text. -1 (service disconnected), 2 (service unavailable), 3
     * (billing unavailable) and 12 (network error) count as connectivity problems, and 4 (item
     * unavailable) as not offered. Any other code is placed inside the generic "could not finish"
     * message.
     */
    public static String errorMessage(final int code) {
        if (code == -1 || code == 12 || code == 2 || code == 3) {
            return "Google Play is not reachable. Check the internet and that you are signed in to Google Play.";
        }
        if (code == 4) {
            return "DorneRix Pro is not available in Google Play here.";
        }
        return BridgesKt.concatAround(code, "Google Play could not finish the purchase (code ", ").");
    }

    public final void handlePurchase(final Purchase purchase) {
        if (!purchase.getProducts().contains("dornerix_pro")) {
            return;
        }
        final JSONObject c = LibBridgesKt.purchaseJson(purchase);
        // Purchase state is read from the raw purchase JSON, and a missing field counts as 1. Only
        // 4 is treated as pending; every other value is handled as purchased.
        final int optInt = c.optInt("purchaseState", 1);
        int state = 1;
        if (optInt != 4) {
            state = 1;
        }
        else {
            state = 2;
        }
        // A pending purchase grants nothing; it only posts the waiting message to errorState.
        if (state != 1) {
            if (state == 2) {
                final MutableStateFlow errorState = this.errorState;
                errorState.getClass();
                BridgesKt.updateState(errorState, null, "The payment is waiting in Google Play. Pro turns on when it goes through.");
            }
            return;
        }
        // Ownership is granted before acknowledgement. Acknowledging happens only when the JSON
        // says acknowledged is false; a missing field counts as already acknowledged.
        this.setOwned(true);
        if (!c.optBoolean("acknowledged", true)) {
            // The token comes from "token", falling back to "purchaseToken".
            final String token = c.optString("token", c.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            final AcknowledgePurchaseParams.Builder request = AcknowledgePurchaseParams.newBuilder();
            LibBridgesKt.setPurchaseToken(request, token);
            LibBridgesKt.acknowledgePurchase(this.billingClient, request, new AcknowledgeListener(13));
        }
    }

    /**
     * Code 0 (OK) sends each purchase to handlePurchase, and a null list changes nothing. Code 1
     * (user canceled) clears the error. Code 7 (item already owned) reruns the product and
     * purchase queries so the existing purchase is picked up. Any other code shows errorMessage
     * text.
     */
    public final void onPurchasesUpdated(final BillingResult result, final List<Purchase> list) {
        BridgesKt.checkNotNullParameter("result", result);
        final int code = result.getResponseCode();
        if (code == 0) {
            if (list != null) {
                final Iterator<Purchase> iterator = list.iterator();
                while (iterator.hasNext()) {
                    this.handlePurchase(iterator.next());
                }
            }
        }
        else {
            final MutableStateFlow errorState = this.errorState;
            if (code == 1) {
                errorState.setValue(null);
            }
            else if (code != 7) {
                errorState.setValue(errorMessage(code));
            }
            else {
                this.queryProductDetails();
            }
        }
    }

    /**
     * notify decides whether failures and a missing purchase are posted to errorState.
     */
    public final void queryPurchases(final boolean notify) {
        final PurchaseQueryCallback callback = new PurchaseQueryCallback(notify, this);
        final BillingClient billingClient = this.billingClient;
        billingClient.getClass();
        // When runBillingTask returns null, the callback is called at once with a
        // billing-unavailable result.
        if (LibBridgesKt.runBillingTask(LibBridgesKt.purchaseQuery(billingClient, callback), 30000L, LibBridgesKt.purchaseQueryTimeout(billingClient, 14, callback), LibBridgesKt.billingHandler(billingClient), LibBridgesKt.billingExecutor(billingClient)) == null) {
            final BillingResult failure = LibBridgesKt.billingUnavailable(billingClient);
            LibBridgesKt.logBillingFailure(billingClient, 25, 9, failure);
            final zzco marker = zzco.zzl();
            callback.onPurchasesResult(failure, zzco.zzl());
        }
    }

    /**
     * Builds a one-product request for the Pro item and sends it with a ProductDetailsListener,
     * then starts a purchase query.
     */
    public final void queryProductDetails() {
        final QueryProductDetailsParams.Product product = LibBridgesKt.proProduct();
        final ProductQueryFields query = new ProductQueryFields();
        final List products = CollectionsKt.listOf(product);
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        final HashSet<String> set = new HashSet<String>();
        final Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            ((QueryProductDetailsParams.Product)iterator.next()).getClass();
            // Every product is recorded as "inapp", so the single-type check below cannot fail for
            // this list.
            set.add("inapp");
        }
        if (set.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        query.products = zzco.zzk(products);
        if (query.products != null) {
            final ProductQueryFields request = new ProductQueryFields();
            request.products = query.products;
            final ProductDetailsListener listener = new ProductDetailsListener(11, this);
            LibBridgesKt.queryProductDetails(this.billingClient, request, listener);
            // Runs as soon as the details request is sent, without waiting for its result. notify
            // is false, so no error text is posted.
            this.queryPurchases(false);
            return;
        }
        throw new IllegalArgumentException("Product list must be set to a non empty list.");
    }

    /**
     * apply() writes the preference asynchronously; the flow is updated right after. Setting true
     * also clears error text, while setting false leaves it alone.
     */
    public final void setOwned(final boolean owned) {
        this.prefs.edit().putBoolean("owned", owned).apply();
        final MutableStateFlow ownedState = this.ownedState;
        ownedState.getClass();
        BridgesKt.updateState(ownedState, null, owned);
        if (owned) {
            this.errorState.setValue(null);
        }
    }

    public final void refreshPurchases() {
        final BillingClient billingClient = this.billingClient;
        boolean ready;
        if (billingClient.isReady()) {
            ready = true;
        }
        else {
            ready = billingClient.isReady();
        }
        if (ready) {
            this.queryProductDetails();
        }
        else {
            final BillingClient billingClient2 = this.billingClient;
            // The connection state is read under the client's own lock object.
            final Object lock = LibBridgesKt.billingLock(billingClient2);
            int connectionState;
            synchronized (lock) {
                connectionState = billingClient2.getConnectionState();
            }
            // Connection state 1 is CONNECTING, so no second startConnection is issued while one
            // is in progress.
            if (connectionState == 1) {
                return;
            }
            this.billingClient.startConnection(new SettingsStore(10, this));
        }
    }

    /**
     * load and sync both only call refreshPurchases.
     */
    public final void load() {
        refreshPurchases();
    }

    public final void sync() {
        refreshPurchases();
    }
}
