/*
 * Turns each value it receives into one saved setting. The kind given to the constructor fixes
 * both the type the value must have and where it is saved, so each instance serves a single
 * setting and shares its state and prefs with the code that built it.
 */
package app.share;

import app.util.SettingsStore;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;

/**
 * kind selects which setting is written. Every branch updates the state before it persists. Kind 0
 * goes through prefs.setLargePhotos, kinds 1–8 write to the SharedPreferences in prefs.sharedPreferences with apply(), and any
 * other kind writes paper_size.
 */
public final class SettingsUpdater implements Function1 {
    /**
     * Set once at construction; invoke branches on it on every call.
     */
    public final int kind;
    public final SettingsStore prefs;
    public final MutableState state;

    public SettingsUpdater(SettingsStore prefs, MutableState state, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Unlike the other kinds, this string goes through setLargePhotos rather than a direct
            // key write.
            case 0: {
                String it = (String) value;
                // A null string throws here, before state or prefs change.
                BridgesKt.checkNotNullParameter("it", it);
                state.setValue(it);
                prefs.setLargePhotos(it);
                return Unit.INSTANCE;
            }
            case 1: {
                // A null Integer, Long or Boolean throws on unboxing, and a value of the wrong type
                // fails the cast.
                int v = ((Integer) value).intValue();
                state.setValue(Integer.valueOf(v));
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the new value can be read right away.
                prefs.sharedPreferences.edit().putInt("photo_edge", v).apply();
                return Unit.INSTANCE;
            }
            case 2: {
                int v = ((Integer) value).intValue();
                state.setValue(Integer.valueOf(v));
                prefs.sharedPreferences.edit().putInt("photo_quality", v).apply();
                return Unit.INSTANCE;
            }
            case 3: {
                // The value must be a boxed Long. An Integer such as 5 fails this cast even though
                // the number fits.
                long v = ((Long) value).longValue();
                state.setValue(Long.valueOf(v));
                prefs.sharedPreferences.edit().putLong("large_over", v).apply();
                return Unit.INSTANCE;
            }
            case 4: {
                boolean v = ((Boolean) value).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("auto_copy_text", v).apply();
                return Unit.INSTANCE;
            }
            case 5: {
                boolean v = ((Boolean) value).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("show_details", v).apply();
                return Unit.INSTANCE;
            }
            case 6: {
                // Uses the same null check and order as kind 0, but the string is written straight
                // to the speed key.
                String it = (String) value;
                BridgesKt.checkNotNullParameter("it", it);
                state.setValue(it);
                prefs.sharedPreferences.edit().putString("speed", it).apply();
                return Unit.INSTANCE;
            }
            case 7: {
                boolean v = ((Boolean) value).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("max_brightness", v).apply();
                return Unit.INSTANCE;
            }
            case 8: {
                boolean v = ((Boolean) value).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("fast", v).apply();
                return Unit.INSTANCE;
            }
        }
        // Reached by any kind outside 0 to 8, for example 9 or -1. A null string throws here
        // before the state changes.
        String it = (String) value;
        BridgesKt.checkNotNullParameter("it", it);
        state.setValue(it);
        prefs.sharedPreferences.edit().putString("paper_size", it).apply();
        return Unit.INSTANCE;
    }
}
