/*
 * Hosts the app's compose UI and turns share intents into sends. onCreate sets up edge-to-edge
 * system bars, installs or reuses a ComposeView, and handles the launching intent only on a fresh
 * start; onNewIntent handles each later intent. handleIntent reads SEND or SEND_MULTIPLE extras
 * into URIs or text, sets the view model's pendingRoute and forwards them to SendViewModel.
 * onResume stores the resume time and launches a usage-stats send; onPause reads that time to add
 * whole foreground seconds to the stats.
 */
package com.dornerix.app;


import B2.d_2;

import B3.y_2;

import androidx.core.content.IntentCompat;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import androidx.activity.SystemBarStyle;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import com.dornerix.link.EdgeToEdgeSetup;

import kotlin.collections.EmptyList;

import kotlin.coroutines.CoroutineContext;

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

import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;
import com.dornerix.link.RuntimeBridges;
import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

public final class MainActivity extends ComponentActivity {
    public static final int $stable = 0;

    /**
     * The SendViewModel is read through getValue() each time a share intent is handled.
     */
    public final d_2 viewModel = new d_2(Reflection.getOrCreateKotlinClass(SendViewModel.class), new MainActivityAccessor(this, 1), new MainActivityAccessor(this, 0), new MainActivityAccessor(this, 2));
    /**
     * SystemClock.elapsedRealtime() at the last onResume; it stays 0 until the first resume, which
     * onPause treats as no session to count.
     */
    public long resumedAtMillis;

    /**
     * A null intent, a null action or any action other than the two send actions returns with no
     * effect.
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
            // The hash constants are paired with equals checks, so a colliding action string still
            // falls through to return.
            if (hashCode != -1173264947) {
                if (hashCode == -58484670 && action.equals("android.intent.action.SEND_MULTIPLE")) {
                    // API 34 and above use the typed IntentCompat getter; older releases use the
                    // untyped framework getter.
                    if (Build.VERSION.SDK_INT >= 34) {
                        streamExtra = IntentCompat.getParcelableArrayListExtra(intent, "android.intent.extra.STREAM", Uri.class);
                    } else {
                        streamExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    }
                    uris = (List) streamExtra;
                    // A missing stream extra becomes an empty list so the isEmpty checks below
                    // need no null case.
                    if (uris == null) {
                        uris = EmptyList.INSTANCE;
                    }
                } else {
                    return;
                }
            } else if (action.equals("android.intent.action.SEND")) {
                if (Build.VERSION.SDK_INT >= 34) {
                    uri = (Uri) IntentCompat.getParcelableExtra(intent, "android.intent.extra.STREAM", Uri.class);
                } else {
                    Object parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                    // A stream extra that is not a Uri is dropped, leaving the intent to count
                    // only its text.
                    if (parcelableExtra instanceof Uri) {
                        uri = (Uri) parcelableExtra;
                    }
                }
                if (uri != null) {
                    uris = CollectionsKt.listOf(uri);
                } else {
                    uris = EmptyList.INSTANCE;
                }
            } else {
                return;
            }
            SendViewModel sendViewModel = (SendViewModel) this.viewModel.getValue();
            String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
            // Nothing is sent and pendingRoute is left unchanged unless there is at least one URI
            // or non-blank text.
            if ((!uris.isEmpty()) || (sharedText != null && !StringsKt.isBlank(sharedText))) {
                // pendingRoute is moved to preflight before either send call.
                BridgesKt.updateState(sendViewModel.pendingRoute, null, "preflight");
                // URIs take priority: when a SEND carries both a stream and text, only the URIs
                // are sent and the text is ignored.
                if (!uris.isEmpty()) {
                    sendViewModel.sendUris(uris);
                    return;
                }
                if (sharedText != null && !StringsKt.isBlank(sharedText)) {
                    String trimmed = StringsKt.trim(sharedText).toString();
                    Pattern compile = Pattern.compile("\\s+");
                    BridgesKt.checkNotNullExpressionValue("compile(...)", compile);
                    BridgesKt.checkNotNullParameter("input", trimmed);
                    StringsKt.requireNonNegativeLimit(0);
                    Matcher matcher = compile.matcher(trimmed);
                    List<String> words;
                    // Text with no whitespace is one word.
                    if (!matcher.find()) {
                        words = CollectionsKt.listOf(trimmed);
                    } else {
                        ArrayList arrayList = new ArrayList(10);
                        int i = 0;
                        do {
                            arrayList.add(trimmed.subSequence(i, matcher.start()).toString());
                            i = matcher.end();
                        } while (matcher.find());
                        arrayList.add(trimmed.subSequence(i, trimmed.length()).toString());
                        words = arrayList;
                    }
                    // Text made only of http(s) links is shared as a URI list, anything else as plain text.
                    String mimeType = "text/uri-list";
                    if (!words.isEmpty()) {
                        for (String word : words) {
                            if (!word.startsWith("http://") && !word.startsWith("https://")) {
                                mimeType = "text/plain";
                                break;
                            }
                        }
                    }
                    // The untrimmed original text is sent; trimming only served the type check.
                    sendViewModel.sendText(mimeType, sharedText);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The status bar style uses the always-dark check, the navigation bar uses the default
        // scrims with the resource-based check.
        Function1 darkModeCheck = UiBridgesKt.getDarkModeAlways();
        SystemBarStyle statusBarStyle = UiBridgesKt.systemBarStyle(0, 0, 2, darkModeCheck);
        int scrimColor = EdgeToEdge.getDefaultLightScrim();
        int darkScrimColor = EdgeToEdge.getDefaultDarkScrim();
        Function1 navigationDarkModeCheck = UiBridgesKt.getDarkModeFromResources();
        SystemBarStyle navigationBarStyle = UiBridgesKt.systemBarStyle(scrimColor, darkScrimColor, 0, navigationDarkModeCheck);
        View decorView = getWindow().getDecorView();
        BridgesKt.checkNotNullExpressionValue("window.decorView", decorView);
        Resources resources = decorView.getResources();
        BridgesKt.checkNotNullExpressionValue("view.resources", resources);
        darkModeCheck.invoke(resources);
        // The status bar is always treated as dark; the value returned by darkModeCheck is
        // discarded.
        boolean statusBarIsDark = Boolean.TRUE;
        Resources resources2 = decorView.getResources();
        BridgesKt.checkNotNullExpressionValue("view.resources", resources2);
        boolean navigationBarIsDark = (Boolean) navigationDarkModeCheck.invoke(resources2);
        int sdkInt = Build.VERSION.SDK_INT;
        EdgeToEdgeSetup edgeToEdge = sdkInt >= 30 ? new EdgeToEdgeSetup() : sdkInt >= 29 ? new EdgeToEdgeSetup() : sdkInt >= 28 ? new EdgeToEdgeSetup() : new EdgeToEdgeSetup();
        Window window = getWindow();
        BridgesKt.checkNotNullExpressionValue("window", window);
        // Window and system-bar setup is done before super.onCreate.
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        Window window2 = getWindow();
        BridgesKt.checkNotNullExpressionValue("window", window2);
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window2);
        super.onCreate(bundle);
        ComposableLambda content = RuntimeBridges.composableLambda(-137892369, new TransferDetailContent(0, this), true);
        ViewGroup.LayoutParams layoutParams = UiBridgesKt.getDefaultContentLayoutParams();
        View decorView2 = getWindow().getDecorView();
        // Reads the first child of the window's content container to find a ComposeView left
        // there.
        View childAt = ((ViewGroup) decorView2.findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // An existing ComposeView under the content view is reused and only gets new content.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent((Function2) content);
        } else {
            ComposeView newView = new ComposeView(this);
            newView.setParentCompositionContext(null);
            newView.setContent((Function2) content);
            View decorView3 = getWindow().getDecorView();
            // Each view-tree owner is set on the decor view only when the lookup on the line
            // before finds none, so an existing owner is never replaced; each setTag follows its
            // own lookup in the same way.
            if (ViewTreeLifecycleOwner.get(decorView3) == null) {
                ViewTreeLifecycleOwner.set(decorView3, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView3) == null) {
                decorView3.setTag(2131165382, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView3) == null) {
                decorView3.setTag(2131165381, this);
            }
            setContentView(newView, UiBridgesKt.getDefaultContentLayoutParams());
        }
        // A non-null bundle means the activity is being recreated, so the launching intent is not
        // handled again and the share is not sent twice.
        if (bundle == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        BridgesKt.checkNotNullParameter("intent", intent);
        super.onNewIntent(intent);
        // Every intent delivered to the running activity is handled, with no saved-state check.
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        long seconds;
        // Whole seconds are floored; e.g. resumed at 10000 ms and paused at 12500 ms adds 2 to
        // fg_secs, while a 900 ms visit adds nothing.
        long elapsedMillis = SystemClock.elapsedRealtime() - this.resumedAtMillis;
        long resumedAt = this.resumedAtMillis;
        // resumedAt of 0 means no onResume has run yet, so nothing is recorded.
        if (resumedAt > 0 && (seconds = elapsedMillis / 1000) > 0) {
            UsageStats.INSTANCE.addUsage(this, "fg_secs", seconds);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts the foreground interval that onPause measures.
        this.resumedAtMillis = SystemClock.elapsedRealtime();
        String versionName = AppScreens.getVersionName(this);
        Lifecycle lifecycle = this.getLifecycle();
        BridgesKt.checkNotNullParameter("<this>", lifecycle);
        // Reuse the lifecycle's coroutine scope, creating and registering it on first use.
        LifecycleCoroutineScopeImpl scope;
        outer:
        while (true) {
            AtomicReference scopeRef = UiBridgesKt.lifecycleScopeRef(lifecycle);
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = RuntimeBridges.plus(job, Dispatchers.getMain().getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                // Only the thread whose compareAndSet installs the new scope launches p_2 on it; a
                // thread that loses sees a non-null value, leaves the inner loop and rereads the
                // winner's scope.
                if (scopeRef.compareAndSet(null, scope)) {
                    y_2.p(scope, Dispatchers.getMain().getImmediate(), 0, new androidx.lifecycle.p_2(scope, null), 2);
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // Usage stats are sent on every resume, on dispatcher Dispatchers.IO.
        y_2.p(scope, Dispatchers.getIO(), 0, new SendUsageStats(this, versionName, null), 2);
    }
}
