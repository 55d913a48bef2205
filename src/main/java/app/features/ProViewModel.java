package app.features;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.SettingsStore;

import billing.ExtendedStoreClient;
import billing.ProductInfo;
import billing.ProductQuery;
import billing.ProductSpec;
import billing.PurchaseQueryTask;
import billing.StoreClient;
import billing.StoreClientBuilder;
import billing.StoreResult;

import callbacks.TaggedRunnable;

import collections.ListFactory;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.w_2;

import handlers.TaggedHandler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import requests.AcknowledgeRequest;

import runtime.Intrinsics;

import state.ItemListState;
import state.StateFactory;

import text.NumberText;

public final class ProViewModel
{
    public final StoreClient billingClient;
    public final SharedPreferences prefs;
    public final ItemListState ownedState;
    public final ItemListState ownedFlow;
    public final ItemListState pendingState;
    public final ItemListState pendingFlow;
    public final ItemListState errorState;
    public final ItemListState errorFlow;
    public ProductInfo pendingQuery;

    public ProViewModel(final Application application) {
        Intrinsics.checkNotNullParameter("context", application);
        this.prefs = application.getApplicationContext().getSharedPreferences("play_pro", 0);
        this.ownedState = StateFactory.of(this.prefs.getBoolean("owned", false));
        this.ownedFlow = this.ownedState;
        this.pendingState = StateFactory.of(null);
        this.pendingFlow = this.pendingState;
        this.errorState = StateFactory.of(null);
        this.errorFlow = this.errorState;
        final Context applicationContext = application.getApplicationContext();
        final StoreClientBuilder builder = new StoreClientBuilder(applicationContext);
        builder.listener = this;
        builder.pendingOption = new TaggedHandler(22);
        builder.enabled = true;
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingOption != null) {
            builder.pendingOption.getClass();
            StoreClient billingClient = null;
            create: {
                if (builder.listener != null) {
                    final TaggedHandler option = builder.pendingOption;
                    final ProViewModel listener = builder.listener;
                    if (builder.isExtended()) {
                        billingClient = new ExtendedStoreClient(option, applicationContext, listener, builder);
                        break create;
                    }
                    billingClient = new StoreClient(option, applicationContext, listener, builder);
                }
                else {
                    final TaggedHandler option = builder.pendingOption;
                    if (builder.isExtended()) {
                        billingClient = new ExtendedStoreClient(option, applicationContext, builder);
                    }
                    else {
                        billingClient = new StoreClient(option, applicationContext, builder);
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

    public static String errorMessage(final int code) {
        if (code == -1 || code == 12 || code == 2 || code == 3) {
            return "Google Play is not reachable. Check the internet and that you are signed in to Google Play.";
        }
        if (code == 4) {
            return "DorneRix Pro is not available in Google Play here.";
        }
        return NumberText.wrap(code, "Google Play could not finish the purchase (code ", ").");
    }

    public final void handlePurchase(final Purchase purchase) {
        if (!purchase.a().contains("dornerix_pro")) {
            return;
        }
        final JSONObject c = purchase.c;
        final int optInt = c.optInt("purchaseState", 1);
        int state = 1;
        if (optInt != 4) {
            state = 1;
        }
        else {
            state = 2;
        }
        if (state != 1) {
            if (state == 2) {
                final ItemListState errorState = this.errorState;
                errorState.getClass();
                errorState.updateState(null, "The payment is waiting in Google Play. Pro turns on when it goes through.");
            }
            return;
        }
        this.setOwned(true);
        if (!c.optBoolean("acknowledged", true)) {
            final String token = c.optString("token", c.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            final AcknowledgeRequest request = new AcknowledgeRequest();
            request.token = token;
            this.billingClient.acknowledge(request, new AcknowledgeListener(13));
        }
    }

    public final void onPurchasesUpdated(final StoreResult result, final List<Purchase> list) {
        Intrinsics.checkNotNullParameter("result", result);
        final int code = result.code;
        if (code == 0) {
            if (list != null) {
                final Iterator<Purchase> iterator = list.iterator();
                while (iterator.hasNext()) {
                    this.handlePurchase(iterator.next());
                }
            }
        }
        else {
            final ItemListState errorState = this.errorState;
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

    public final void queryPurchases(final boolean notify) {
        final PurchaseQueryCallback callback = new PurchaseQueryCallback(notify, this);
        final StoreClient billingClient = this.billingClient;
        billingClient.getClass();
        if (StoreClient.runAsync(new PurchaseQueryTask(billingClient, callback), 30000L, new TaggedRunnable(billingClient, 14, callback), billingClient.callbackHandler(), billingClient.executor()) == null) {
            final StoreResult failure = billingClient.failureResult();
            billingClient.logFailure(25, 9, failure);
            final q_2 marker = s_2.M;
            callback.onPurchasesResult(failure, w_2.P);
        }
    }

    public final void queryProductDetails() {
        final ProductSpec product = new ProductSpec();
        final ProductQuery query = new ProductQuery();
        final List products = ListFactory.listOfOne(product);
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        final HashSet<String> set = new HashSet<String>();
        final Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            ((ProductSpec)iterator.next()).getClass();
            set.add("inapp");
        }
        if (set.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        query.products = s_2.j(products);
        if (query.products != null) {
            final ProductQuery request = new ProductQuery();
            request.products = query.products;
            final ProductDetailsListener listener = new ProductDetailsListener(11, this);
            this.billingClient.queryProductDetails(request, listener);
            this.queryPurchases(false);
            return;
        }
        throw new IllegalArgumentException("Product list must be set to a non empty list.");
    }

    public final void setOwned(final boolean owned) {
        this.prefs.edit().putBoolean("owned", owned).apply();
        final ItemListState ownedState = this.ownedState;
        ownedState.getClass();
        ownedState.updateState(null, owned);
        if (owned) {
            this.errorState.setValue(null);
        }
    }

    public final void refreshPurchases() {
        final StoreClient billingClient = this.billingClient;
        boolean ready;
        if (billingClient.readyFlag) {
            ready = true;
        }
        else {
            ready = billingClient.isReady();
        }
        if (ready) {
            this.queryProductDetails();
        }
        else {
            final StoreClient billingClient2 = this.billingClient;
            final Object lock = billingClient2.lock;
            int connectionState;
            synchronized (lock) {
                connectionState = billingClient2.state;
            }
            if (connectionState == 1) {
                return;
            }
            this.billingClient.startConnection(new SettingsStore(10, this));
        }
    }

    public final void load() {
        refreshPurchases();
    }

    public final void sync() {
        refreshPurchases();
    }
}
