/*
 * Runs the activation request on the IO dispatcher, maps its result to a ProPanelState and
 * publishes that state once at the end. A NoNetworkResult keeps the code as an offline key. An
 * OkResult is first checked by SuspendLookup on the Default dispatcher. Any other result becomes a
 * generic error.
 */
package app.share

import android.app.Application
import app.features.ErrorResult
import app.features.NoNetworkResult
import app.features.OkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Activates a license online and puts the outcome into the license panel state.
 *
 * An activation code sent by the server is checked on this device before it is taken.
 */
class ActivateLicense(private val owner: SendViewModel, private val code: String, private val device: String) {
    suspend fun run() {
        val app = owner.getApplication<Application>()
        val result = withContext(Dispatchers.IO) { ActivationRequest(app, code, device)() }
        val next = when (result) {
            is ErrorResult -> ProPanelState(code, error = result.message)
            is NoNetworkResult -> ProPanelState(code, offlineKey = code)
            is OkResult -> {
                val tampered = withContext(Dispatchers.Default) {
                    SuspendLookup(owner, result).run()
                }
                // Any non-null lookup result counts as a failed check, and the license counts are
                // then not stored.
                if (tampered != null) {
                    ProPanelState(
                        code,
                        error = "The server sent an activation code that does not work on this device. " +
                            "Please contact support.",
                    )
                } else {
                    owner.getPreferences().sharedPreferences.edit().putInt("license_used", result.used).apply()
                    owner.getPreferences().sharedPreferences.edit().putInt("license_seats", result.seats).apply()
                    // For example, used 2 and seats 3 gives "Pro is on. This license is on 2 of 3
                    // devices."; seats 1 drops the s, and a zero in either count gives the short
                    // text.
                    val done = if (result.used > 0 && result.seats > 0) {
                        "Pro is on. This license is on ${result.used} of ${result.seats} device" +
                            (if (result.seats == 1) "" else "s") + "."
                    } else {
                        "Pro is on."
                    }
                    ProPanelState(done = done)
                }
            }
            else -> ProPanelState(code, error = "Something went wrong.")
        }
        owner.getLicenseState().value = next
    }
}
