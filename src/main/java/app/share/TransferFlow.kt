package app.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.features.HistoryItem
import app.history.payloadFile
import app.storage.DocumentTreeWriter
import com.dornerix.core.Airgap_coreKt
import com.dornerix.core.FastOffer
import com.dornerix.core.FramePixels
import java.io.File

// Wi-Fi and saving: what the tasks call by these names, mostly the bodies of the first commit's task classes.

object Network {
    /** Whether [address] is on the local network, the only place the core sends to or fetches from. */
    fun isLocal(address: String) = Airgap_coreKt.fastIsAllowedIp(address)
}

/** Starts serving [offer] on [address]; returns the port (BindOfferTask). */
fun exchangeOffer(offer: FastOffer, address: String): UShort = offer.bind(address, 0).toUShort()

/** Waits until the other device has fetched the offer (AcceptOfferTask). */
fun awaitAcceptance(offer: FastOffer) = offer.acceptTransfer()

/** The QR code of a ticket (EncodeQrTask). */
fun buildPixels(ticket: String): FramePixels = Airgap_coreKt.encodeSingleQr_EK_6454(ticket.toByteArray(Charsets.UTF_8), 6)

/** Fetches a pack from a device on the local network (FetchDeviceTask). */
fun receiveBytes(ip: String, port: Short, pin: String): ByteArray {
    if (!Network.isLocal(ip)) throw IllegalStateException("That device is not on this local network")
    return Airgap_coreKt.fastFetch_qEOnv9Y(ip, port, pin)
}

/**
 * Saves a copy of what a history item kept into a new folder of the document tree [tree] (TreeCopier), such as the
 * tree the picker gave and the app remembers (SaveDocumentCoroutine).
 */
fun copyToTree(ctx: Context, item: HistoryItem, tree: Uri): String =
    DocumentTreeWriter.copyTree(ctx, payloadFile(ctx, item.itemId), tree, item.title)

/** Writes a kept file (the first one, for a folder) to the document [uri]; returns the document's name. */
fun writeFileTo(ctx: Context, file: File, uri: Uri, title: String): String {
    val source = if (file.isDirectory) file.walkTopDown().filter { it.isFile }.sortedBy { it.path }.firstOrNull() else file
    source ?: throw IllegalStateException("The files are no longer kept here.")
    val out = ctx.contentResolver.openOutputStream(uri) ?: throw IllegalStateException("Could not write there")
    out.use { o -> source.inputStream().use { it.copyTo(o) } }
    return app.features.DocumentCopier.getDisplayName(ctx.contentResolver, uri) ?: title
}

fun loadBitmap(ctx: Context, path: String): Bitmap? = app.image.BitmapDecoder.decodeSampled(ctx, path)
