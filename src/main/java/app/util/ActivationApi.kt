package app.util

import app.features.ActivationResult
import app.features.ErrorResult
import app.features.OkResult
import java.net.URLEncoder
import org.json.JSONObject

/** The activation server's form: the request body and the answer turned into an ActivationResult. */
object ActivationApi {
    fun buildBody(code: String, device: String) =
        "key=" + URLEncoder.encode(code, "UTF-8") + "&device=" + URLEncoder.encode(device, "UTF-8")

    /** A 2xx answer carries {code, used, seats}; any other carries {error}, or nothing useful. */
    fun fromResponse(status: Int, text: String): ActivationResult {
        val json = runCatching { JSONObject(text) }.getOrNull()
        val code = json?.optString("code").orEmpty()
        if (status in 200..299 && code.isNotEmpty()) return OkResult(json!!.optInt("used"), json.optInt("seats"), code)
        val message = json?.optString("error").orEmpty()
        return ErrorResult(message.ifEmpty { "The activation server refused this key (HTTP $status)." })
    }
}
