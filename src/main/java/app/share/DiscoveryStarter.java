package app.share;

import android.net.nsd.NsdManager;

import java.util.LinkedHashMap;

import app.nsd.DiscoveryListener;
import app.nsd.NsdHelper;

/**
 * Coroutine body that restarts LAN service discovery. j runs it directly and always returns Unit.
 */
public final class DiscoveryStarter extends j3.j_2 implements r3.e_2 {
    public final SendViewModel $session;

    public DiscoveryStarter(SendViewModel session, h3.d_2 continuation) {
        super(2, continuation);
        this.$session = session;
    }

    @Override
    public final h3.d_2 a(h3.d_2 completion, Object value) {
        return new DiscoveryStarter(this.$session, completion);
    }

    @Override
    public final Object j(Object value, Object completion) {
        B3.w_2 coroutineScope = (B3.w_2) value;
        DiscoveryStarter discoveryStarter = (DiscoveryStarter) a((h3.d_2) completion,
                coroutineScope);
        d3.s_2 unit = d3.s_2.a;
        discoveryStarter.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 buitlinCoroutineGenerator = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        SendViewModel session = this.$session;
        // Discovery runs when the "fast" preference is true or has never been set.
        if (session.preferences.sharedPreferences.getBoolean("fast", true)) {
            // Restart LAN service discovery, dropping any running listener first
            StateUpdater function1 = new StateUpdater(session, 0);
            NsdHelper nsdHelper = session.lanDiscovery;
            nsdHelper.getClass();
            DiscoveryListener l = (DiscoveryListener) nsdHelper.discoveryListener;
            NsdManager nsdManager = nsdHelper.nsdManager;
            if (l != null) {
                try {
                    // Failures while stopping the old listener are ignored, so they never block
                    // starting a new one.
                    nsdManager.stopServiceDiscovery(l);
                } catch (Exception unused) {
                }
            }
            nsdHelper.discoveryListener = null;
            // A fresh map is created per run, so services found by the previous listener are not
            // carried over.
            LinkedHashMap map = new LinkedHashMap<>();
            DiscoveryListener l_2 = new DiscoveryListener(nsdHelper, map, function1);
            nsdHelper.discoveryListener = l_2;
            nsdManager.discoverServices(NsdHelper.serviceType(), 1, l_2);
        }
        return d3.s_2.a;
    }
}
