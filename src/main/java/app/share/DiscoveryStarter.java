/*
 * Coroutine body that restarts LAN service discovery for a send session when the "fast" preference
 * allows it. invoke makes a fresh copy for the given continuation, runs invokeSuspend on it and
 * returns Unit, dropping whatever invokeSuspend produced. Discovery results reach a StateUpdater
 * built with the session and 0. They get there through a new DiscoveryListener, which the
 * session's NsdHelper keeps as its current listener so the next run can stop it.
 */
package app.share;

import android.net.nsd.NsdManager;

import java.util.LinkedHashMap;

import app.nsd.DiscoveryListener;
import app.nsd.NsdHelper;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DiscoveryStarter extends SuspendLambdaBase implements Function2 {
    public final SendViewModel $session;

    public DiscoveryStarter(SendViewModel session, Continuation continuation) {
        super(2, continuation);
        this.$session = session;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new DiscoveryStarter(this.$session, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        DiscoveryStarter discoveryStarter = (DiscoveryStarter) a((Continuation) completion,
                coroutineScope);
        Unit unit = Unit.INSTANCE;
        discoveryStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons buitlinCoroutineGenerator = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SendViewModel session = this.$session;
        // A missing "fast" key counts as true, so discovery restarts unless the preference was
        // stored as false. Otherwise the method returns Unit without touching the helper.
        if (session.preferences.sharedPreferences.getBoolean("fast", true)) {
            // Restart LAN service discovery, dropping any running listener first
            StateUpdater onDevices = new StateUpdater(session, 0);
            NsdHelper nsdHelper = session.lanDiscovery;
            nsdHelper.getClass();
            DiscoveryListener previous = (DiscoveryListener) nsdHelper.discoveryListener;
            NsdManager nsdManager = nsdHelper.nsdManager;
            if (previous != null) {
                // NsdManager.stopServiceDiscovery throws when the listener is not registered. Any
                // exception is swallowed so the restart still goes ahead.
                try {
                    nsdManager.stopServiceDiscovery(previous);
                } catch (Exception unused) {
                }
            }
            nsdHelper.discoveryListener = null;
            // Each run hands the new listener an empty map, so devices seen by an earlier listener
            // are not carried into this one.
            LinkedHashMap map = new LinkedHashMap<>();
            DiscoveryListener listener = new DiscoveryListener(nsdHelper, map, onDevices);
            nsdHelper.discoveryListener = listener;
            // Protocol 1 is NsdManager.PROTOCOL_DNS_SD. The listener is stored on the helper
            // before discovery starts, so a later run can find and stop it.
            nsdManager.discoverServices(NsdHelper.serviceType(), 1, listener);
        }
        return Unit.INSTANCE;
    }
}
