/*
 * Performs one blocking HTTP POST to the activation URL and maps the outcome to an
 * ActivationResult. A connectivity check runs first. Then the form body from
 * ActivationApi.buildBody is sent, and the reply body goes with the status code to
 * ActivationApi.fromResponse; for statuses of 400 and up that body is read from the error stream.
 * Failures to find or reach the host count as no network, while a timeout and other I/O errors
 * become error results. The connection is disconnected in finally.
 */
package app.share

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.features.ActivationResult
import app.features.ErrorResult
import app.features.NoNetworkResult
import app.util.ActivationApi
import com.dornerix.core.activateApiUrl
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

/**
 * Posts the license code and the device to the activation server and turns the answer into an
 * [ActivationResult].
 */
class ActivationRequest(
    private val app: Application,
    private val code: String,
    private val device: String,
) {
    /**
     * Though marked suspend, the work blocks the calling thread, which is why ActivateLicense
     * calls it on Dispatchers.IO.
     */
    suspend operator fun invoke(): ActivationResult {
        // Give up early when there is no network with internet access.
        try {
            val manager = app.getSystemService(ConnectivityManager::class.java)
            val caps = manager?.getNetworkCapabilities(manager.activeNetwork)
            // A missing ConnectivityManager, no active network, or a network without internet
            // capability each end up here as null caps or a false check.
            if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return NoNetworkResult
            }
        } catch (_: Throwable) {
            // If the check itself fails, try the request anyway.
        }

        val url = activateApiUrl()
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                // Each limit is 10 seconds; going past either raises SocketTimeoutException, which
                // is caught below.
                connectTimeout = 10_000
                readTimeout = 10_000
                doOutput = true
                useCaches = false
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                setRequestProperty("Accept", "application/json")
            }
            connection.outputStream.use { out ->
                out.write(ActivationApi.buildBody(code, device).toByteArray(Charsets.UTF_8))
            }

            val status = connection.responseCode
            // Error answers carry their body on the error stream.
            val stream: InputStream? = if (status >= 400) connection.errorStream else connection.inputStream
            // A null stream, as errorStream can be when no body came, yields an empty text.
            val text = stream?.use { input ->
                val buf = ByteArrayOutputStream(maxOf(8192, input.available()))
                input.copyTo(buf, 8192)
                String(buf.toByteArray(), Charsets.UTF_8)
            } ?: ""

            ActivationApi.fromResponse(status, text)
        } catch (e: UnknownHostException) {
            NoNetworkResult
        } catch (e: ConnectException) {
            NoNetworkResult
        } catch (e: NoRouteToHostException) {
            NoNetworkResult
        } catch (e: SocketTimeoutException) {
            ErrorResult("The activation server took too long to answer. Please try again.")
        } catch (e: IOException) {
            // This catch must stay last, because the four above are IOException subclasses and
            // would never be reached after it.
            ErrorResult("Could not reach the activation server. Check the internet connection and try again.")
        } finally {
            connection?.disconnect()
        }
    }
}
