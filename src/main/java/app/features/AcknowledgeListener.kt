package app.features

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/** The acknowledgement's answer (kind 13): nothing to do, a purchase left unacknowledged is acknowledged on the next query. */
class AcknowledgeListener(@Suppress("UNUSED_PARAMETER") kind: Int) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {}
}
