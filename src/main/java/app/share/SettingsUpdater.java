package app.share;

import app.util.SettingsStore;
import d3.s_2;
import r0.V_2;
import r3.c_2;
import s3.j_2;

/**
 * kind selects which setting is written. Every branch updates the state before it persists. Kind 0
 * goes through prefs.setLargePhotos, kinds 1–8 write to the SharedPreferences in prefs.sharedPreferences with apply(), and any
 * other kind writes paper_size.
 */
public final class SettingsUpdater implements c_2 {
    public final int kind;
    public final SettingsStore prefs;
    public final V_2 state;

    public SettingsUpdater(SettingsStore prefs, V_2 state, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.state = state;
    }

    @Override
    public final Object k(Object p1) {
        switch (this.kind) {
            case 0: {
                String it = (String) p1;
                j_2.f("it", it);
                state.setValue(it);
                prefs.setLargePhotos(it);
                return s_2.a;
            }
            case 1: {
                // A null Integer, Long or Boolean throws on unboxing, and a p1 of the wrong type
                // fails the cast.
                int v = ((Integer) p1).intValue();
                state.setValue(Integer.valueOf(v));
                prefs.sharedPreferences.edit().putInt("photo_edge", v).apply();
                return s_2.a;
            }
            case 2: {
                int v = ((Integer) p1).intValue();
                state.setValue(Integer.valueOf(v));
                prefs.sharedPreferences.edit().putInt("photo_quality", v).apply();
                return s_2.a;
            }
            case 3: {
                long v = ((Long) p1).longValue();
                state.setValue(Long.valueOf(v));
                prefs.sharedPreferences.edit().putLong("large_over", v).apply();
                return s_2.a;
            }
            case 4: {
                boolean v = ((Boolean) p1).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("auto_copy_text", v).apply();
                return s_2.a;
            }
            case 5: {
                boolean v = ((Boolean) p1).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("show_details", v).apply();
                return s_2.a;
            }
            case 6: {
                String it = (String) p1;
                j_2.f("it", it);
                state.setValue(it);
                prefs.sharedPreferences.edit().putString("speed", it).apply();
                return s_2.a;
            }
            case 7: {
                boolean v = ((Boolean) p1).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("max_brightness", v).apply();
                return s_2.a;
            }
            case 8: {
                boolean v = ((Boolean) p1).booleanValue();
                state.setValue(Boolean.valueOf(v));
                prefs.sharedPreferences.edit().putBoolean("fast", v).apply();
                return s_2.a;
            }
        }
        String it = (String) p1;
        j_2.f("it", it);
        state.setValue(it);
        prefs.sharedPreferences.edit().putString("paper_size", it).apply();
        return s_2.a;
    }
}
