/*
 * Bridges for the CameraX, Play Billing, documentfile and android.media names in mapping/libs.map: where R8
 * inlined a library's private code or dropped arguments, the mapping points here, and these make the public
 * calls. The classes hold the fields of library builders that R8 wrote into directly.
 */
package com.dornerix.link

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.PointF
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Handler
import android.util.Rational
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExtendableBuilder
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.PreviewConfig
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LifecycleOwner
import app.features.ProViewModel
import app.features.PurchaseQueryCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.util.concurrent.ListenableFuture
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

// --- CameraX use cases (R8 merged Preview.Builder, kind 6, and ImageAnalysis.Builder, kind 4)

fun useCaseBuilder(kind: Int): ExtendableBuilder<*> = if (kind == 6) Preview.Builder() else ImageAnalysis.Builder()

fun resolutionSelector(aspectRatio: AspectRatioStrategy, resolution: ResolutionStrategy?): ResolutionSelector =
    ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatio).apply { resolution?.let(::setResolutionStrategy) }.build()

// R8 dropped the fallback rule, a constant.
fun resolutionStrategy(size: Size) = ResolutionStrategy(size, ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)

fun preview(config: PreviewConfig): Preview = Preview.Builder.fromConfig(config).build()

fun imageAnalysis(config: ImageAnalysisConfig): ImageAnalysis = ImageAnalysis.Builder.fromConfig(config).build()

// The default executor that setSurfaceProvider(provider) uses too.
@Suppress("UNUSED_PARAMETER")
fun setSurfaceProviderExecutor(preview: Preview, executor: Executor) {}

// ImageAnalysis.setAnalyzer/clearAnalyzer as R8 inlined them: the slot's writes become the public calls, which
// keep the lock, the subscribed analyzer and the state themselves.
class AnalyzerSlot(private val analysis: ImageAnalysis) {
    private var analyzer: ImageAnalysis.Analyzer? = null

    fun lock(): Any = analysis

    fun setAnalyzer(analyzer: ImageAnalysis.Analyzer?) {
        this.analyzer = analyzer
    }

    fun setExecutor(executor: Executor?) {
        val analyzer = analyzer ?: return
        if (executor != null) analysis.setAnalyzer(executor, analyzer)
    }

    fun clear() = analysis.clearAnalyzer()
}

fun analysisLock(analysis: ImageAnalysis): Any = analysis

fun analyzerSlot(analysis: ImageAnalysis) = AnalyzerSlot(analysis)

@Suppress("UNUSED_PARAMETER")
fun subscribedAnalyzer(analysis: ImageAnalysis): Any? = null

@Suppress("UNUSED_PARAMETER")
fun setSubscribedAnalyzer(analysis: ImageAnalysis, analyzer: Any?) {}

@Suppress("UNUSED_PARAMETER")
fun setAnalysisState(analysis: ImageAnalysis, state: Int) {}

@Suppress("UNUSED_PARAMETER")
fun notifyAnalysisState(analysis: ImageAnalysis) {}

fun bindToLifecycle(provider: ProcessCameraProvider, owner: LifecycleOwner, selector: CameraSelector, preview: Preview, analysis: ImageAnalysis): Camera =
    provider.bindToLifecycle(owner, selector, preview, analysis)

// ProcessCameraProvider.getInstance as R8 inlined it: the library keeps its own instance and future, so the
// inlined cache stays empty and each step hands on the future of getInstance.
private val cameraProviderLock = Any()

fun cameraProviderInstance(): ProcessCameraProvider? = null

@Suppress("UNUSED_PARAMETER")
fun cameraProviderLock(provider: ProcessCameraProvider?): Any = cameraProviderLock

@Suppress("UNUSED_PARAMETER")
fun cameraProviderFuture(provider: ProcessCameraProvider?): ListenableFuture<*>? = null

@Suppress("UNUSED_PARAMETER")
fun setCameraProviderFuture(provider: ProcessCameraProvider?, future: ListenableFuture<*>?) {}

@Suppress("UNUSED_PARAMETER")
fun cameraXInitialization(provider: ProcessCameraProvider?, kind: Int, future: ListenableFuture<*>) = future

@Suppress("UNUSED_PARAMETER")
fun cameraProviderFunction(kind: Int, function: Any?): Any? = function

@Suppress("UNUSED_PARAMETER")
fun cameraProviderTransform(future: ListenableFuture<*>, function: Any?, executor: Executor) = future

// LifecycleCamera's use-case adapter: the public Camera has the same camera control.
fun useCaseAdapter(camera: Camera) = camera

// The point R8 built by hand is SurfaceOrientedMeteringPointFactory(1, 1).createPoint(x, y), whose surface
// aspect ratio is null.
@Suppress("UNUSED_PARAMETER")
fun setSurfaceAspectRatio(point: PointF, ratio: Rational?) {}

fun focusMeteringBuilder(point: PointF) =
    FocusMeteringAction.Builder(SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(point.x, point.y))

fun focusMeteringAction(builder: FocusMeteringAction.Builder): FocusMeteringAction = builder.build()

fun setAutoCancelMillis(builder: FocusMeteringAction.Builder, millis: Long) {
    builder.setAutoCancelDuration(millis, TimeUnit.MILLISECONDS)
}

// --- Play Billing: the fields that the inlined BillingClient.Builder.build() read

class BillingClientFields(@JvmField val context: Context) {
    @JvmField var listener: ProViewModel? = null
    @JvmField var pendingOption: PendingPurchasesParams? = null
    @JvmField var enabled = false

    // The real build() picks the client class itself.
    fun isExtended() = false
}

@Suppress("UNUSED_PARAMETER")
fun pendingPurchasesParams(kind: Int): PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()


@Suppress("UNUSED_PARAMETER")
fun billingClient(params: PendingPurchasesParams, context: Context, listener: ProViewModel, fields: BillingClientFields): BillingClient =
    BillingClient.newBuilder(context).setListener { result, purchases -> listener.onPurchasesUpdated(result, purchases) }
        .enablePendingPurchases(params).build()

@Suppress("UNUSED_PARAMETER")
fun billingClient(params: PendingPurchasesParams, context: Context, fields: BillingClientFields): BillingClient =
    BillingClient.newBuilder(context).enablePendingPurchases(params).build()

fun billingLock(client: BillingClient): Any = client

// The purchase query that queryPurchasesAsync runs; the library applies its own timeout.
fun purchaseQuery(client: BillingClient, callback: PurchaseQueryCallback) = Callable {
    val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    client.queryPurchasesAsync(params) { result, purchases -> callback.onPurchasesResult(result, purchases) }
}

@Suppress("UNUSED_PARAMETER")
fun purchaseQueryTimeout(client: BillingClient, kind: Int, callback: PurchaseQueryCallback) = Runnable {
    callback.onPurchasesResult(billingUnavailable(client), emptyList<Purchase>())
}

@Suppress("UNUSED_PARAMETER")
fun runBillingTask(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, handler: Handler?, executor: ExecutorService?): Future<*> =
    FutureTask(task).also { it.run() }

@Suppress("UNUSED_PARAMETER")
fun billingHandler(client: BillingClient): Handler? = null

@Suppress("UNUSED_PARAMETER")
fun billingExecutor(client: BillingClient): ExecutorService? = null

@Suppress("UNUSED_PARAMETER")
fun billingUnavailable(client: BillingClient): BillingResult =
    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()

// The library's own usage log.
@Suppress("UNUSED_PARAMETER")
fun logBillingFailure(client: BillingClient, reason: Int, operation: Int, result: BillingResult) {}

fun setPurchaseToken(builder: AcknowledgePurchaseParams.Builder, token: String) {
    builder.setPurchaseToken(token)
}

fun acknowledgePurchase(client: BillingClient, builder: AcknowledgePurchaseParams.Builder, listener: AcknowledgePurchaseResponseListener) =
    client.acknowledgePurchase(builder.build(), listener)

// R8 folded the product builder's constants away: the one-time product that handlePurchase looks for.
fun proProduct(): QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
    .setProductId("dornerix_pro").setProductType(BillingClient.ProductType.INAPP).build()

class ProductQueryFields {
    @JvmField var products: List<*>? = null
}

@Suppress("UNCHECKED_CAST")
fun queryProductDetails(client: BillingClient, query: ProductQueryFields, listener: ProductDetailsResponseListener) {
    val params = QueryProductDetailsParams.newBuilder().setProductList(query.products as List<QueryProductDetailsParams.Product>).build()
    client.queryProductDetailsAsync(params, listener)
}

// BillingFlowParams.ProductDetailsParams.Builder: M the product details, N the offer token.
@Suppress("UNUSED_PARAMETER")
class ProductDetailsParamsFields(kind: Int, flag: Boolean) {
    @JvmField var M: Any? = null
    @JvmField var N: String? = null
}

fun productDetailsParams(fields: ProductDetailsParamsFields): BillingFlowParams.ProductDetailsParams =
    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(fields.M as ProductDetails)
        .apply { fields.N?.let(::setOfferToken) }.build()

@Suppress("UNUSED_PARAMETER")
fun subscriptionUpdateParams(kind: Int): BillingFlowParams.SubscriptionUpdateParams.Builder =
    BillingFlowParams.SubscriptionUpdateParams.newBuilder()

// BillingFlowParams: a, b and c are what the real build() sets by itself for one-time products.
class BillingFlowFields {
    @JvmField var a = false
    @JvmField var b: ArrayList<*>? = null
    @JvmField var c: BillingFlowParams.SubscriptionUpdateParams.Builder? = null
    @JvmField var d: List<*>? = null
}

@Suppress("UNCHECKED_CAST")
fun launchBillingFlow(client: BillingClient, activity: Activity, fields: BillingFlowFields): BillingResult {
    val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(fields.d as List<BillingFlowParams.ProductDetailsParams>).build()
    return client.launchBillingFlow(activity, params)
}

fun purchaseJson(purchase: Purchase) = JSONObject(purchase.originalJson)

// --- documentfile, android.media

// TreeDocumentFile keeps its context in a private field that R8 read directly.
fun documentContext(file: DocumentFile): Context =
    generateSequence<Class<*>>(file.javaClass) { it.superclass }.firstNotNullOf { runCatching { it.getDeclaredField("mContext") }.getOrNull() }
        .apply { isAccessible = true }.get(file) as Context

fun queryColumn(context: Context, uri: Uri, column: String): String? = try {
    context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
} catch (e: Exception) {
    null
}

fun createImageThumbnail(file: File, size: Size): Bitmap = ThumbnailUtils.createImageThumbnail(file, size, null)

fun createVideoThumbnail(file: File, size: Size): Bitmap = ThumbnailUtils.createVideoThumbnail(file, size, null)

fun useSoftwareAllocator(decoder: ImageDecoder) {
    decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
}
