package app.share

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.features.FileThumbnails
import app.features.HistoryItem
import app.features.ImageOptions
import app.history.itemDir
import app.history.payloadFile
import app.history.thumbFile
import app.history.writeText
import app.storage.DocumentTreeWriter
import com.dornerix.core.Airgap_coreKt
import com.dornerix.core.FfiDecoded
import com.dornerix.core.FfiPaper
import com.dornerix.core.LightSender
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// What the view model and its tasks call by these names; several are the bodies of the first commit's task
// classes (named beside each).

/** Copies the shared URIs to the cache and packs them (BackgroundTaskAction kind 1). */
fun packUris(vm: AppViewModel, uris: List<Uri>) = BackgroundTaskAction(vm, 1, uris).invoke() as PackEntry

/** Packs pasted or shared text (BackgroundTaskAction kind 0). */
fun packText(kind: String, text: String) = BackgroundTaskAction(text, kind, 0).invoke() as PackEntry

/** Packs what a history item kept (ActionTask kind 0). */
fun packHistoryItem(app: Application, file: File, h: HistoryItem) = ActionTask(app, file, h, 0).run() as PackEntry

/** The file that stands for the pack in the preview (CacheFileResolver). */
fun previewFile(pack: PackEntry): File? = pack.folder?.let { FileThumbnails.findPreviewFile(it) }

/** The preview's thumbnail (DecodeBitmapCoroutine). */
fun renderBitmap(file: File?): Bitmap? = file?.let { FileThumbnails.loadThumbnail(it, 720) }

object ExportFiles {
    fun read(file: File): String? = FileThumbnails.readTextPreview(file)

    fun extension(name: String): String = FileThumbnails.extensionOf(name)
}

object PhotoTypes {
    val resizable: Set<String> get() = ImageOptions.extensions
}

/** A smaller copy of a large photo at the sizes the settings keep; null if that fails (PhotoCompressor). */
fun compressPhoto(model: AppViewModel, file: File): SmallPhoto? {
    val prefs = model.settings.sharedPreferences
    return try {
        AppViewModel.compressPhoto(model, file, prefs.getInt("photo_edge", 1600), prefs.getInt("photo_quality", 70))
    } catch (e: Throwable) {
        null
    }
}

/** Keeps what was sent in the history store: the files, the text, the thumbnail (SaveShareTask). */
fun saveFiles(file: File?, es: SendReady, app: Application, id: String) {
    if (file != null) runCatching { file.copyRecursively(payloadFile(app, id), overwrite = true) }
    es.text?.let { text -> runCatching { writeText(app, id, text) } }
    es.thumb?.let { saveThumb(app, id, it) }
}

private fun saveThumb(ctx: Context, id: String, thumb: Bitmap) = runCatching {
    itemDir(ctx, id).mkdirs()
    FileOutputStream(thumbFile(ctx, id)).use { thumb.compress(Bitmap.CompressFormat.JPEG, 85, it) }
}

/** The printable sheet of codes (PaperExport). */
fun renderSheet(bytes: ByteArray, title: String, details: List<String>, letter: Boolean): FfiPaper =
    Airgap_coreKt.makePaper(bytes, title, details, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), letter)

fun unlockSealed(bytes: ByteArray, password: String): ByteArray = Airgap_coreKt.unsealPayload(bytes, password)

fun sealPayload(bytes: ByteArray, password: String): ByteArray = Airgap_coreKt.sealPayload(bytes, password)

/** Unpacks a received payload into a new folder of the document tree [tree]; returns where (PackUnpacker). */
fun AppViewModel.writeTo(app: Application, tree: Uri, bytes: ByteArray, decoded: FfiDecoded): String {
    val staging = File(app.cacheDir, "recv-" + System.currentTimeMillis())
    staging.mkdirs()
    try {
        Airgap_coreKt.unpackPackTo(bytes, staging.absolutePath)
        return DocumentTreeWriter.copyTree(app, staging, tree, decoded.manifest.name ?: describe(decoded))
    } finally {
        staging.deleteRecursively()
    }
}

/** Keeps a received payload in the history store; returns its thumbnail and a preview text. */
fun storeReceived(isText: Boolean, decoded: FfiDecoded, bytes: ByteArray, ctx: Context, id: String): Pair<Bitmap?, String?> {
    if (isText) {
        val text = String(decoded.payload, Charsets.UTF_8)
        writeText(ctx, id, text)
        return null to text.take(400)
    }
    val dir = payloadFile(ctx, id)
    dir.mkdirs()
    Airgap_coreKt.unpackPackTo(bytes, dir.absolutePath)
    val preview = FileThumbnails.findPreviewFile(dir)
    val thumb = renderBitmap(preview)
    thumb?.let { saveThumb(ctx, id, it) }
    return thumb to if (thumb == null && preview != null) ExportFiles.read(preview) else null
}

/** Checks the stored unlock code for this device at start (ReadUnlockTask). */
suspend fun refreshLicense(vm: AppViewModel, device: String) {
    val code = vm.settings.sharedPreferences.getString("unlock_code", null) ?: return
    vm._unlockResult.value = withContext(Dispatchers.Default) {
        runCatching { Airgap_coreKt.verifyUnlock(code, device) }.getOrNull()?.takeIf { it.pro }
    }
}

suspend fun activateLicense(vm: AppViewModel, key: String, device: String) = ActivateLicense(vm as SendViewModel, key, device).run()

/** The animated codes for the payload about to be shown, sized to the screen, at the chosen speed. */
fun createSender(session: AppViewModel, content: SendReady, width: Int, height: Int): LightSender {
    val bytes = session.payload ?: content.resolvePack().bytes
    val speed = session.settings.sharedPreferences.getString("speed", null) ?: "normal"
    return lightSenders.withScreen_uqS13hg(bytes, speed, width, height)
}

private val lightSenders: LightSender.Companion = LightSender.Companion
