package app.share;

import android.app.Activity;
import android.view.WindowManager;

/**
 * This puts back the brightness captured at construction and stops forcing the screen to stay on.
 */
public final class BrightnessRestorer implements r0.D_2 {
    public final WindowManager.LayoutParams layoutParams;
    public final float startBrightness;
    public final b.o_2 activity;

    public BrightnessRestorer(WindowManager.LayoutParams layoutParams, float startBrightness, b.o_2 activity) {
        this.layoutParams = layoutParams;
        this.startBrightness = startBrightness;
        this.activity = activity;
    }

    @Override
    public final void a() {
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.screenBrightness = this.startBrightness;
        Activity activity = this.activity;
        activity.getWindow().setAttributes(layoutParams);
        // The keep-screen-on flag is cleared unconditionally, even if it was set before this
        // object existed.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
