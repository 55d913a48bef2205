package app.util

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import app.features.ProViewModel
import app.share.cast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings store over the app's SharedPreferences.
 * R8 merged the billing connection listener (new SettingsStore(10, proViewModel)) into the same class.
 */
class SettingsStore private constructor(private val owner: ProViewModel?) : BillingClientStateListener {
    lateinit var sharedPreferences: SharedPreferences

    constructor(app: Application) : this(null) {
        sharedPreferences = app.prefs
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, owner: ProViewModel) : this(owner)

    /** The device name shown to peers on Wi-Fi and in tickets. */
    fun deviceName(): String = sharedPreferences.getString("device_name", null)?.takeIf { it.isNotBlank() } ?: Build.MODEL ?: "Android"

    /** The folder that received files are saved into, or none. */
    fun setAutosaveTree(uri: Uri?) {
        if (uri == null) sharedPreferences.edit().remove("autosave_tree").apply() else sharedPreferences.edit().putString("autosave_tree", uri.toString()).apply()
    }

    /** What to do with a large photo: "ask", "smaller" or "original". */
    fun setLargePhotos(preset: String) {
        sharedPreferences.edit().putString("large_photos", preset).apply()
    }

    /** Consent to counting usage. */
    fun setStatsConsent(consent: Boolean?) {
        sharedPreferences.edit().putBoolean("stats_consent", consent == true).apply()
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) owner?.queryProductDetails()
        else owner?.errorState.cast<MutableStateFlow<String?>?>()?.value = ProViewModel.errorMessage(result.responseCode)
    }

    override fun onBillingServiceDisconnected() {
    }
}
