/*
 * Restores a window's screen brightness when a Compose disposable effect ends. It holds the layout
 * parameters, the brightness to return to and the activity until dispose runs.
 */
package app.share;

import android.app.Activity;
import android.view.WindowManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.activity.ComponentActivity;

public final class BrightnessRestorer implements DisposableEffectResult {
    public final WindowManager.LayoutParams layoutParams;
    public final float startBrightness;
    public final ComponentActivity activity;

    public BrightnessRestorer(WindowManager.LayoutParams layoutParams, float startBrightness, ComponentActivity activity) {
        this.layoutParams = layoutParams;
        this.startBrightness = startBrightness;
        this.activity = activity;
    }

    @Override
    public final void dispose() {
        // Writing the field changes only the stored object, and setAttributes then applies it to
        // the window, so the write must come first. Keep-screen-on is cleared afterwards.
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.screenBrightness = this.startBrightness;
        Activity activity = this.activity;
        activity.getWindow().setAttributes(layoutParams);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
