package app.share

import app.features.UsageStats
import app.util.prefs
import com.dornerix.app.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Anonymous usage-statistics upload.
 *
 * At most one POST per day, and only if [UsageStats.isStatsConsented].
 * On a 2xx answer the sent days are dropped from local storage; otherwise they
 * stay and are sent on a later run. Any exception is swallowed.
 *
 * [version] is sent as `v` in every report.
 */
internal fun sendUsageStats(activity: MainActivity, version: String) {
    val ctx = activity.applicationContext
    if (!UsageStats.isStatsConsented(ctx)) return
    val prefs = ctx.prefs
    // Only a 2xx answer writes usage_sent_day, so a failed send is retried on the same day.
    if (prefs.getString("usage_sent_day", null) == UsageStats.todayKey()) return // already sent today

    val days = UsageStats.loadUsageDays(ctx)
    val sendDays = days.keys()
        .asSequence()
        .filter { Pattern.matches("\\d{4}-\\d{2}-\\d{2}", it) }
        .toList()
    val installPrefs = ctx.prefs
    var installId = installPrefs.getString("install_id", null)
    if (installId == null) {
        val random = ByteArray(16)
        SecureRandom().nextBytes(random)
        // 16 random bytes become a 32-character lowercase hex id, created once and reused on later
        // runs.
        installId = random.joinToString("") { "%02x".format(it) }
        installPrefs.edit().putString("install_id", installId).apply()
    }
    val body = JSONObject().put("install", installId)
        .put("v", version)
        .put("platform", "android")
    val daysArr = JSONArray()
    for (day in sendDays) {
        val raw = days.getJSONObject(day)
        // Copied through a string so adding "day" never alters the loaded days object.
        val obj = JSONObject(raw.toString()).put("day", day)
        daysArr.put(obj)
    }
    body.put("days", daysArr)
    try {
        val url = URL(System.getProperty("dornerix.stats.url", "https://stats.example/api/usage.php"))
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        val code = try {
            conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            conn.responseCode
        } finally {
            conn.disconnect()
        }
        // 2xx -> drop days from local storage. Non-2xx -> keep locally, retry later.
        if (code in 200..299) {
            // Only the sent days are removed; any other keys are written back unchanged.
            for (day in sendDays) days.remove(day)
            prefs.edit()
                .putString("usage_days", days.toString())
                .putString("usage_sent_day", UsageStats.todayKey())
                .apply()
        }
    } catch (_: Throwable) {
        // Offline. Days stay, next launch retries.
    }
}

/** The coroutine that MainActivity launches on each resume, on the IO dispatcher. */
class SendUsageStats(
    private val activity: MainActivity,
    private val version: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        sendUsageStats(activity, version)
        return Unit
    }
}
