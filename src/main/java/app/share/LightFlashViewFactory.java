/*
 * Builds a LightFlashView from a Context and connects it to the shared sender. It sets how many
 * vsyncs each frame is held at the given rate, resets the counters, starts the view, and publishes
 * it in viewState before returning it.
 */
package app.share;

import android.content.Context;

import app.light.LightFlashView;

import com.dornerix.core.LightSender;
import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;
import androidx.compose.runtime.MutableState;

public final class LightFlashViewFactory implements Function1 {
    public final LightSender sender;

    public final MutableState viewState;

    public final int rate;

    public LightFlashViewFactory(LightSender lightSender, int rate, MutableState viewState) {
        this.sender = lightSender;
        this.rate = rate;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object arg) {
        Context context = (Context) arg;
        BridgesKt.checkNotNullParameter("ctx", context);
        LightFlashView view = new LightFlashView(context);
        view.sender = this.sender;
        int held = view.sender.vsyncsHeld_IKrLr70(this.rate);
        // Clamps the held count to at least 1. Example: a result of 0 or -3 becomes 1.
        view.vsyncsHeld = held < 1 ? 1 : held;
        view.vsyncCount = 0;
        view.frameIndex = 0;
        // Both counters are zeroed before start(), so playback begins at frame 0.
        view.start();
        this.viewState.setValue(view);
        return view;
    }
}
