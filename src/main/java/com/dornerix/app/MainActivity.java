package com.dornerix.app;

import A3.k_2;

import B2.d_2;

import B3.E_2;
import B3.y_2;

import E1.f_2;

import G3.n_2;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.P_2;
import androidx.lifecycle.x_2;

import b.H_2;
import b.I_2;
import b.o_2;
import b.q_2;
import b.r_2;
import b.s_2;
import b.t_2;

import c.e_2;

import app.ui.platform.m0;

import e3.m_2;
import e3.u_2;

import h3.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.share.AppScreens;
import app.share.MainActivityAccessor;
import app.share.SendUsageStats;
import app.share.SendViewModel;
import app.share.TransferDetailContent;

import app.features.UsageStats;

import r3.c_2;

import s3.j_2;
import s3.v_2;

import z0.a_2;

public final class MainActivity extends o_2 {
    public static final int $stable = 0;

    public final d_2 viewModel = new d_2(v_2.a(SendViewModel.class), new MainActivityAccessor(this, 1), new MainActivityAccessor(this, 0), new MainActivityAccessor(this, 2));
    /**
     * This stays 0 until the first onResume. onPause records nothing while it is 0.
     */
    public long resumedAtMillis;

    /**
     * Only SEND and SEND_MULTIPLE are handled. A null intent, a null action or any other action
     * returns without effect. Shared URIs take priority over text.
     */
    public final void handleIntent(Intent intent) {
        List<Uri> uris;
        Object streamExtra;
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            Uri uri = null;
            int hashCode = action.hashCode();
            // The hash code is only a prefilter. equals() still confirms the action, so a
            // collision falls through to return.
            if (hashCode != -1173264947) {
                if (hashCode == -58484670 && action.equals("android.intent.action.SEND_MULTIPLE")) {
                    // API 34 and later use the typed lookup. Older releases use the untyped
                    // getter.
                    if (Build.VERSION.SDK_INT >= 34) {
                        streamExtra = f_2.b(intent, "android.intent.extra.STREAM", Uri.class);
                    } else {
                        streamExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    }
                    uris = (List) streamExtra;
                    // A missing stream list becomes empty, so the text extra can still be sent.
                    if (uris == null) {
                        uris = u_2.L;
                    }
                } else {
                    return;
                }
            } else if (action.equals("android.intent.action.SEND")) {
                if (Build.VERSION.SDK_INT >= 34) {
                    uri = (Uri) f_2.c(intent, "android.intent.extra.STREAM", Uri.class);
                } else {
                    Object parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                    // On older releases, a non-Uri extra counts as no URI.
                    if (parcelableExtra instanceof Uri) {
                        uri = (Uri) parcelableExtra;
                    }
                }
                if (uri != null) {
                    uris = m_2.H(uri);
                } else {
                    uris = u_2.L;
                }
            } else {
                return;
            }
            SendViewModel sendViewModel = (SendViewModel) this.viewModel.getValue();
            String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
            // Nothing is sent and pendingRoute is left unchanged unless there is at least one URI
            // or non-blank text.
            if ((!uris.isEmpty()) || (sharedText != null && !A3.d_2.b0(sharedText))) {
                sendViewModel.pendingRoute.j(null, "preflight");
                if (!uris.isEmpty()) {
                    sendViewModel.sendUris(uris);
                    return;
                }
                if (sharedText != null && !A3.d_2.b0(sharedText)) {
                    String trimmed = A3.d_2.l0(sharedText).toString();
                    Pattern compile = Pattern.compile("\\s+");
                    j_2.e("compile(...)", compile);
                    j_2.f("input", trimmed);
                    A3.d_2.h0(0);
                    Matcher matcher = compile.matcher(trimmed);
                    List<String> words;
                    // Text with no whitespace is a single word.
                    if (!matcher.find()) {
                        words = m_2.H(trimmed);
                    } else {
                        ArrayList arrayList = new ArrayList(10);
                        int i = 0;
                        do {
                            arrayList.add(trimmed.subSequence(i, matcher.start()).toString());
                            i = matcher.end();
                        } while (matcher.find());
                        // The piece after the last whitespace run is added here.
                        arrayList.add(trimmed.subSequence(i, trimmed.length()).toString());
                        words = arrayList;
                    }
                    // Text made only of http(s) links is shared as a URI list, anything else as plain text.
                    String mimeType = "text/uri-list";
                    if (!words.isEmpty()) {
                        for (String word : words) {
                            // A single word that matches neither prefix switches the type to
                            // text/plain.
                            if (!k_2.T(word, "http://") && !word.startsWith("https://")) {
                                mimeType = "text/plain";
                                break;
                            }
                        }
                    }
                    // The original extra is sent, not the split or trimmed copy.
                    sendViewModel.sendText(mimeType, sharedText);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        H_2 darkModeCheck = H_2.O;
        I_2 statusBarStyle = new I_2(0, 0, 2, darkModeCheck);
        int scrimColor = q_2.a;
        int darkScrimColor = q_2.b;
        c_2 navigationDarkModeCheck = H_2.N;
        I_2 navigationBarStyle = new I_2(scrimColor, darkScrimColor, 0, navigationDarkModeCheck);
        View decorView = getWindow().getDecorView();
        j_2.e("window.decorView", decorView);
        Resources resources = decorView.getResources();
        j_2.e("view.resources", resources);
        darkModeCheck.k(resources);
        // The status bar flag is fixed to true. Only the navigation bar flag comes from resources.
        boolean statusBarIsDark = Boolean.TRUE;
        Resources resources2 = decorView.getResources();
        j_2.e("view.resources", resources2);
        boolean navigationBarIsDark = (Boolean) navigationDarkModeCheck.k(resources2);
        int sdkInt = Build.VERSION.SDK_INT;
        // The implementation is chosen by API level: 30 and above, 29, 28, and a base version for
        // anything older.
        r_2 edgeToEdge = sdkInt >= 30 ? new b.u_2() : sdkInt >= 29 ? new t_2() : sdkInt >= 28 ? new s_2() : new r_2();
        Window window = getWindow();
        j_2.e("window", window);
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        Window window2 = getWindow();
        j_2.e("window", window2);
        edgeToEdge.a(window2);
        super.onCreate(bundle);
        a_2 content = new a_2(-137892369, new TransferDetailContent(0, this), true);
        ViewGroup.LayoutParams layoutParams = e_2.a;
        View decorView2 = getWindow().getDecorView();
        View childAt = ((ViewGroup) decorView2.findViewById(android.R.id.content)).getChildAt(0);
        m0 existingView = childAt instanceof m0 ? (m0) childAt : null;
        // An existing m0 under the content view is reused and only gets new content.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            m0 newView = new m0(this);
            newView.setParentCompositionContext(null);
            newView.setContent(content);
            View decorView3 = getWindow().getDecorView();
            // Each owner slot on the decor view is filled with this activity only when it is
            // empty, so an owner that is already set is kept.
            if (P_2.f(decorView3) == null) {
                P_2.j(decorView3, this);
            }
            if (P_2.g(decorView3) == null) {
                decorView3.setTag(2131165382, this);
            }
            if (u3.a_2.q(decorView3) == null) {
                decorView3.setTag(2131165381, this);
            }
            setContentView(newView, e_2.a);
        }
        // After restoring from saved state, the launch intent is not handled again, so the same
        // share is not sent twice.
        if (bundle == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        j_2.f("intent", intent);
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        long seconds;
        // Integer division truncates, so 2999 ms counts as 2 s and anything under 1000 ms records
        // nothing. Remaining fractions are dropped on each pause.
        long elapsedMillis = SystemClock.elapsedRealtime() - this.resumedAtMillis;
        long resumedAt = this.resumedAtMillis;
        // A resumedAtMillis of 0 means onResume never ran, so no usage is recorded.
        if (resumedAt > 0 && (seconds = elapsedMillis / 1000) > 0) {
            UsageStats.INSTANCE.addUsage(this, "fg_secs", seconds);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // elapsedRealtime is monotonic, so wall-clock changes cannot make the duration negative.
        this.resumedAtMillis = SystemClock.elapsedRealtime();
        String versionName = AppScreens.getVersionName(this);
        x_2 lifecycle = L;
        j_2.f("<this>", lifecycle);
        // Reuse the lifecycle's coroutine scope, creating and registering it on first use.
        androidx.lifecycle.q_2 scope;
        outer:
        while (true) {
            AtomicReference scopeRef = lifecycle.a;
            scope = (androidx.lifecycle.q_2) scopeRef.get();
            if (scope != null) {
                break;
            }
            B3.m0 job = new B3.m0(null);
            i_2 context = m_2.M(job, n_2.a.Q);
            scope = new androidx.lifecycle.q_2(lifecycle, context);
            do {
                // Only the thread whose compareAndSet wins registers p_2. A losing thread goes
                // back to the outer loop and uses the scope that was installed.
                if (scopeRef.compareAndSet(null, scope)) {
                    y_2.p(scope, n_2.a.Q, 0, new androidx.lifecycle.p_2(scope, null), 2);
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // Usage stats are sent on every resume, on dispatcher E_2.b.
        y_2.p(scope, E_2.b, 0, new SendUsageStats(this, versionName, null), 2);
    }
}
