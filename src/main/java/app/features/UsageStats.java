/*
 * Keeps per-day usage counters in shared preferences, but only after the user has consented to
 * stats. All counters live in one JSON string under "usage_days": an object keyed by UTC date
 * ("yyyy-MM-dd") whose values map counter names to longs. addUsage loads the whole object, adds to
 * one counter for today and writes the whole object back. recordTransfer records one transfer as a
 * count and a byte total.
 */
package app.features;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import com.dornerix.link.BridgesKt;
import app.util.PrefsKt;

public final class UsageStats {
    public static final UsageStats INSTANCE = new UsageStats();

    public static boolean isStatsConsented(Context ctx) {
        BridgesKt.checkNotNullParameter("ctx", ctx);
        SharedPreferences prefs = PrefsKt.getPrefs(ctx);
        // A missing key is treated the same as false, so nothing is recorded until consent has
        // been explicitly stored as true.
        Object value = prefs.contains("stats_consent") ? Boolean.valueOf(prefs.getBoolean("stats_consent", false)) : null;
        return Intrinsics.areEqual(value, Boolean.TRUE);
    }

    public static JSONObject loadUsageDays(Context ctx) {
        try {
            // A missing value or one that won't parse becomes an empty object; the next addUsage
            // then writes back only today's counters.
            String stringValue = PrefsKt.getPrefs(ctx).getString("usage_days", null);
            if (stringValue == null) {
                stringValue = "{}";
            }
            return new JSONObject(stringValue);
        } catch (Throwable th) {
            return new JSONObject();
        }
    }

    public static String todayKey() {
        // Formats the date in UTC with Locale.US digits, so the day boundary doesn't move with the
        // device's time zone or language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = sdf.format(new Date());
        BridgesKt.checkNotNullExpressionValue("format(...)", format);
        return format;
    }

    /**
     * Synchronized on INSTANCE, so that within this process two load, add and store sequences
     * can't interleave and lose an increment.
     */
    public final synchronized void addUsage(ContextWrapper ctx, String field, long delta) {
        try {
            BridgesKt.checkNotNullParameter("ctx", ctx);
            BridgesKt.checkNotNullParameter("field", field);
            if (!isStatsConsented(ctx)) {
                return;
            }
            JSONObject days = loadUsageDays(ctx);
            JSONObject today = days.optJSONObject(todayKey());
            if (today == null) {
                today = new JSONObject();
            }
            // optLong gives 0 for a counter not yet present: a first call with delta 500 stores
            // 500, and a later call with delta 200 stores 700.
            today.put(field, today.optLong(field) + delta);
            days.put(todayKey(), today);
            PrefsKt.getPrefs(ctx).edit().putString("usage_days", days.toString()).apply();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void recordTransfer(Application ctx, boolean isSend, String method, long bytes) {
        BridgesKt.checkNotNullParameter("ctx", ctx);
        BridgesKt.checkNotNullParameter("method", method);
        // Makes two separate addUsage calls: one adds 1 to a counter keyed by method and
        // direction, the other adds the byte count to "bytes". Each call loads and saves on its
        // own.
        addUsage(ctx, BridgesKt.concat3(method, "_", isSend ? "send" : "recv"), 1L);
        addUsage(ctx, "bytes", bytes);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
