package androidx.lifecycle

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import app.features.ProViewModel
import app.share.cast
import app.util.prefs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App code under a library-looking name (R8 placed it here): the settings store, M being its SharedPreferences.
 * R8 merged the billing connection listener (new a0_2(10, proViewModel)) into the same class.
 */
class a0_2 private constructor(private val owner: ProViewModel?) : BillingClientStateListener {
    lateinit var M: SharedPreferences
    lateinit var sharedPreferences: SharedPreferences

    constructor(app: Application) : this(null) {
        M = app.prefs
        sharedPreferences = M
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, owner: ProViewModel) : this(owner)

    val prefs: SharedPreferences
        get() = M

    /** The device name shown to peers on Wi-Fi and in tickets. */
    fun A(): String = M.getString("device_name", null)?.takeIf { it.isNotBlank() } ?: Build.MODEL ?: "Android"

    fun deviceName() = A()

    /** The folder that received files are saved into, or none. */
    fun F(uri: Uri?) {
        if (uri == null) M.edit().remove("autosave_tree").apply() else M.edit().putString("autosave_tree", uri.toString()).apply()
    }

    fun rememberUri(uri: Uri?) = F(uri)

    /** What to do with a large photo: "ask", "smaller" or "original". */
    fun G(preset: String) {
        M.edit().putString("large_photos", preset).apply()
    }

    fun setPreset(preset: String) = G(preset)

    /** Consent to counting usage. */
    fun H(consent: Boolean?) {
        M.edit().putBoolean("stats_consent", consent == true).apply()
    }

    fun setFlag(consent: Boolean) = H(consent)

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) owner?.queryProductDetails()
        else owner?.errorState.cast<MutableStateFlow<String?>?>()?.value = ProViewModel.errorMessage(result.responseCode)
    }

    override fun onBillingServiceDisconnected() {
    }
}
