package app.features

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/** Play's answer to the product query (kind 11): keeps Pro's details for the purchase and its price for the label. */
class ProductDetailsListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: ProViewModel) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val product = details.firstOrNull { it.productId == "dornerix_pro" } ?: return
        viewModel.pendingQuery = product
        viewModel.pendingState.value = product.oneTimePurchaseOfferDetails?.formattedPrice
    }
}
