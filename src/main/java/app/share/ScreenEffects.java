package app.share;

import android.view.WindowManager;
import java.util.List;
import app.util.SettingsStore;
import d3.s_2;
import r0.V_2;
import r3.c_2;
import s3.j_2;

/**
 * kind 0 fills a LazyColumn, and kind 1 saves the speed setting. Any other kind is a
 * DisposableEffect body that adjusts the window.
 */
public final class ScreenEffects implements c_2 {
    public final int kind;
    public final Object source;
    public final Object holder;

    public ScreenEffects(Object source, int kind, Object holder) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final Object k(Object p1) {
        switch (this.kind) {
            case 0: {
                a0.f_2 $this$LazyColumn = (a0.f_2) p1;
                j_2.f("$this$LazyColumn", $this$LazyColumn);
                TopicKey key = new TopicKey();
                List items = (List) source;
                B0.E_2 intervals = $this$LazyColumn.a;
                // Adds items.size() entries in one call. An empty list adds none, but the trailing
                // item below is still added.
                intervals.a(items.size(), new A0.q_2(new f0.h0_2(key, 8, items), new e3.e_2(10, items), new z0.a_2(-1091073711, new TopicItemComposable(items, (B0.A_2) holder), true)));
                z0.a_2 dialogLambda = ButtonLambdas.emptyLambda;
                // Single trailing item after the list.
                intervals.a(1, new A0.q_2(null, new B0.a_2(2, null), new z0.a_2(-1010194746, new a0.e_2(4), true)));
                return s_2.a;
            }
            case 1: {
                String it = (String) p1;
                j_2.f("it", it);
                ((V_2) holder).setValue(it);
                SendViewModel viewModel = (SendViewModel) source;
                SettingsStore prefs = viewModel.preferences;
                prefs.sharedPreferences.edit().putString("speed", it).apply();
                return s_2.a;
            }
        }
        j_2.f("$this$DisposableEffect", (r0.E_2) p1);
        b.o_2 activity = (b.o_2) source;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // The previous brightness is read before any change. It is handed with attrs and activity
        // to the BrightnessRestorer that is returned as the effect's result.
        float previousBrightness = attrs.screenBrightness;
        // max_brightness defaults to true when unset, and 1.0f is full brightness. The keep-on
        // flag below is added whatever this setting is.
        if (((SendViewModel) holder).preferences.sharedPreferences.getBoolean("max_brightness", true)) {
            attrs.screenBrightness = 1.0f;
            activity.getWindow().setAttributes(attrs);
        }
        // Keeps the screen on while the effect is active.
        activity.getWindow().addFlags(128);
        return new BrightnessRestorer(attrs, previousBrightness, activity);
    }
}
