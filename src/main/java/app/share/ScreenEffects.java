/*
 * Holds three callbacks picked by kind, with source and holder cast differently for each kind.
 * Kind 0 fills a LazyColumn with one row per list item plus one trailing item. Kind 1 saves a
 * chosen speed. Any other kind is a DisposableEffect body that can raise screen brightness and
 * keeps the screen on, and it returns a BrightnessRestorer given the window attributes, the
 * earlier brightness and the activity.
 */
package app.share;

import android.view.WindowManager;
import java.util.List;
import app.util.SettingsStore;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import com.dornerix.link.BridgesKt;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.foundation.lazy.LazyListInterval;
import com.dornerix.link.UiBridgesKt;
import kotlin.jvm.functions.Function4;
import com.dornerix.link.RuntimeBridges;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.activity.ComponentActivity;

public final class ScreenEffects implements Function1 {
    public final int kind;
    public final Object source;
    public final Object holder;

    public ScreenEffects(Object source, int kind, Object holder) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                LazyListIntervalContent $this$LazyColumn = (LazyListIntervalContent) value;
                BridgesKt.checkNotNullParameter("$this$LazyColumn", $this$LazyColumn);
                TopicKey key = new TopicKey();
                List items = (List) source;
                MutableIntervalList intervals = $this$LazyColumn.getIntervals();
                // The interval count is items.size(), so an empty list adds no rows. Each row's
                // composable receives the whole list and the SnapshotStateMap from holder, and the
                // row keys are built with TopicKey.
                intervals.addInterval(items.size(), new LazyListInterval(UiBridgesKt.itemKeys(key, 8, items), UiBridgesKt.itemTypes(10, items), (Function4) RuntimeBridges.composableLambda(-1091073711, new TopicItemComposable(items, (SnapshotStateMap) holder), true)));
                ComposableLambda dialogLambda = ButtonLambdas.emptyLambda;
                // Single trailing item after the list.
                intervals.addInterval(1, new LazyListInterval(null, UiBridgesKt.itemType(2, null), (Function4) RuntimeBridges.composableLambda(-1010194746, UiBridgesKt.trailingItem(4), true)));
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) value;
                BridgesKt.checkNotNullParameter("it", it);
                ((MutableState) holder).setValue(it);
                SendViewModel viewModel = (SendViewModel) source;
                SettingsStore prefs = viewModel.preferences;
                prefs.sharedPreferences.edit().putString("speed", it).apply();
                return Unit.INSTANCE;
            }
        }
        BridgesKt.checkNotNullParameter("$this$DisposableEffect", (DisposableEffectScope) value);
        ComponentActivity activity = (ComponentActivity) source;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // The brightness is read before any change, so the restorer gets the value that was in
        // force when the effect started. Window brightness uses the 0 to 1 range, where 1.0 is
        // full.
        float previousBrightness = attrs.screenBrightness;
        // A missing max_brightness preference counts as true, so brightness is raised by default.
        if (((SendViewModel) holder).preferences.sharedPreferences.getBoolean("max_brightness", true)) {
            attrs.screenBrightness = 1.0f;
            activity.getWindow().setAttributes(attrs);
        }
        // Keeps the screen on while the effect is active.
        activity.getWindow().addFlags(128);
        return new BrightnessRestorer(attrs, previousBrightness, activity);
    }
}
