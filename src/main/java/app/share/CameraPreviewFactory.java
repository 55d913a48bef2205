/*
 * Builds a camera preview view for a given Context and starts camera setup behind it. invoke()
 * creates a PreviewView in COMPATIBLE mode and gets or creates a provider future stored in
 * M.e_2.g's field b under that object's lock. It combines that future with a function built from a
 * CameraFrameAnalyzer into runner. It then registers a CameraStarter on runner with the context's
 * main executor. Every constructor argument, plus the new view and runner, goes to CameraStarter,
 * with viewModel cast to SendViewModel. This class keeps no state of its own between calls.
 */
package app.share;

import android.content.Context;
import android.os.Handler;

import com.dornerix.core.FountainPeel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function1;
import androidx.camera.core.ImageAnalysis;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableFloatState;
import com.dornerix.link.BridgesKt;
import androidx.camera.view.PreviewView;
import com.dornerix.link.UiBridgesKt;
import com.dornerix.link.LibBridgesKt;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class CameraPreviewFactory implements Function1 {
    /**
     * The two AtomicBooleans and the two arrays are passed to CameraStarter by reference, not
     * copied, so their contents can change after this object is built.
     */
    public final AtomicBoolean stopped;
    public final M.e_2[] cameraProvider;
    public final ImageAnalysis[] analyses;
    public final ExecutorService executor;
    public final ComponentActivity lifecycleOwner;
    public final AtomicBoolean cancelled;
    public final FountainPeel peel;
    public final AppViewModel viewModel;
    public final Handler handler;
    /**
     * Fixed at construction and only forwarded to CameraStarter.
     */
    public final boolean pro;
    public final NavHostController navigator;
    public final MutableState headerFound;
    public final MutableState scanError;
    public final MutableFloatState scanProgress;
    public final MutableState title;
    public final MutableState counts;
    public final MutableState hint;

    public CameraPreviewFactory(
            AtomicBoolean stopped,
            M.e_2[] cameraProvider,
            ImageAnalysis[] analyses,
            ExecutorService executor,
            ComponentActivity lifecycleOwner,
            AtomicBoolean cancelled,
            FountainPeel peel,
            AppViewModel viewModel,
            Handler handler,
            boolean pro,
            NavHostController navigator,
            MutableState headerFound,
            MutableState scanError,
            MutableFloatState scanProgress,
            MutableState title,
            MutableState counts,
            MutableState hint
    ) {
        this.stopped = stopped;
        this.cameraProvider = cameraProvider;
        this.analyses = analyses;
        this.executor = executor;
        this.lifecycleOwner = lifecycleOwner;
        this.cancelled = cancelled;
        this.peel = peel;
        this.viewModel = viewModel;
        this.handler = handler;
        this.pro = pro;
        this.navigator = navigator;
        this.headerFound = headerFound;
        this.scanError = scanError;
        this.scanProgress = scanProgress;
        this.title = title;
        this.counts = counts;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object value) {
        AtomicBoolean stopped = this.stopped;
        M.e_2[] cameraProvider = this.cameraProvider;
        ImageAnalysis[] analyses = this.analyses;
        ExecutorService executor = this.executor;
        ComponentActivity lifecycleOwner = this.lifecycleOwner;
        AtomicBoolean cancelled = this.cancelled;
        FountainPeel peel = this.peel;
        AppViewModel viewModel = this.viewModel;
        Handler handler = this.handler;
        boolean pro = this.pro;
        NavHostController navigator = this.navigator;
        MutableState headerFound = this.headerFound;
        MutableState scanError = this.scanError;
        MutableFloatState scanProgress = this.scanProgress;
        MutableState title = this.title;
        MutableState counts = this.counts;
        MutableState hint = this.hint;

        // A value that is not a Context fails this cast with ClassCastException before the
        // parameter check runs.
        Context context = (Context) value;
        BridgesKt.checkNotNullParameter("context", context);

        // A new PreviewView is built on every call, so each invocation yields a separate view
        // while sharing the one stored provider future.
        PreviewView binding = new PreviewView(context);
        binding.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);

        // Create the shared provider future once and cache it on the companion
        M.e_2 companion = M.e_2.g;
        B1.l_2 providerFuture;
        // The read and the store both happen while holding companion.a's monitor, so two
        // concurrent calls cannot both see b as null and each create a provider. Because the
        // future is created once, only the first caller's Context goes into it; later calls reuse
        // it whatever their context.
        synchronized (companion.a) {
            providerFuture = companion.b;
            if (providerFuture == null) {
                x.q_2 provider = new x.q_2(context);
                providerFuture = u3.a_2.u(new C2.k_2(companion, 4, provider));
                companion.b = providerFuture;
            }
        }

        // A fresh consumer is built on each call from this call's context, unlike the shared
        // provider future.
        Function1 factory = UiBridgesKt.contextLambda(context, 0);
        CameraFrameAnalyzer consumer = new CameraFrameAnalyzer(8, factory);
        C.b_2 runner = C.l_2.f(
                providerFuture,
                LibBridgesKt.cameraProviderFunction(1, consumer),
                ScreenHelpers.directExecutor()
        );

        // If viewModel is not a SendViewModel, this cast throws ClassCastException after the view
        // and runner have already been built.
        CameraStarter starter = new CameraStarter(
                stopped,
                runner,
                cameraProvider,
                analyses,
                executor,
                lifecycleOwner,
                binding,
                cancelled,
                peel,
                (SendViewModel) viewModel,
                handler,
                pro,
                navigator,
                headerFound,
                scanError,
                scanProgress,
                title,
                counts,
                hint
        );

        // Passes ContextCompat.getMainExecutor(context) to runner.a alongside the starter; the binding is returned
        // without waiting for it.
        runner.a(starter, ContextCompat.getMainExecutor(context));
        return binding;
    }
}
