/*
 * Holds the app's send and receive state as flows, and moves data between the picking, shrinking,
 * sealing, printing and decoding steps. A send starts in sendWith. It clears the old selection,
 * the size cache and the prepared bytes, then hands the packing task to prepareSend. After that,
 * loadPreview, buildEstimate, startTransfer and getBytesFor read the resulting selection, and each
 * one fails or returns early while it is null. A receive starts in setIncoming: sealed bytes wait
 * for submitPassword, plain bytes go to DecodeBytes, and handleDecoded copies text, autosaves,
 * records stats and writes a history entry. License keys, unlock codes, the LAN service
 * registration and the device id are also kept here, with aliases exposing the same objects under
 * other names.
 */
package app.share

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.provider.Settings
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.features.DownscaleListener
import app.features.ErrorUnlockHelper
import app.features.HistoryItem
import app.features.PrintHelper
import app.features.ProViewModel
import app.features.UsageStats
import app.features.fitWithin
import app.features.getDisplayName
import app.features.unlockWithCode
import app.history.loadHistory
import app.history.payloadFile
import app.history.payloadFiles
import app.history.readText
import app.history.saveHistory
import app.nsd.NsdHelper
import app.nsd.RegistrationListener
import app.util.SettingsStore
import app.util.formatSize
import app.util.prefs
import com.dornerix.core.FfiDecoded
import com.dornerix.core.FfiException
import com.dornerix.core.FfiPaper
import com.dornerix.core.FfiUnlock
import com.dornerix.core.deviceIdFor
import com.dornerix.core.generatePin
import com.dornerix.core.isSealedPayload
import com.dornerix.core.licenseKeyIn
import com.dornerix.core.packFilePath
import com.dornerix.core.preflightForPack
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so that SendViewModel can extend it; most state sits in private-set flows that are exposed
 * read-only, and again further down under other names.
 */
open class AppViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Backing field for both preparedBytes and payload; sendWith sets it to null before each new
     * send.
     */
    @JvmField internal var pendingBytes: ByteArray? = null
    /**
     * Backs isProtected and is reset to false by sendWith; startTransfer only passes it on as
     * keepTimings when the mode is not "fast".
     */
    @JvmField internal var preserveOriginal = false
    /**
     * Set by setIncoming when the received bytes are sealed, and set back to null by
     * submitPassword only after a successful unlock.
     */
    @JvmField internal var sealedBytes: ByteArray? = null
    /**
     * Reset by setIncoming for every receive and set by submitPassword, then copied into the
     * history entry that handleDecoded writes.
     */
    internal var passwordUnlocked = false
    /**
     * The decodable bytes of the latest receive; saveTo returns null while this is unset.
     */
    internal var plainBytes: ByteArray? = null

    /**
     * Holds the discovery and registration listeners that onCleared and startOffer unregister.
     */
    private val lan = NsdHelper(app)
    internal val settings = SettingsStore(app)

    /**
     * Loaded synchronously when the view model is built; saveToHistory and clearHistory replace
     * the whole list rather than editing it in place.
     */
    internal val _history = MutableStateFlow(loadHistory(app))
    val history: StateFlow<List<HistoryItem>> = _history

    internal val _pending = MutableStateFlow<Any?>(null)
    val pending: StateFlow<Any?> = _pending

    /**
     * Overwritten by each setIncoming call and recorded as the method in both the usage stats and
     * the history entry of a received item.
     */
    internal var receiveMethod = "light"

    internal val _entries = MutableStateFlow<List<Any>>(emptyList())
    val entries: StateFlow<List<Any>> = _entries

    internal val _selection = MutableStateFlow<SendReady?>(null)
    val selection: StateFlow<SendReady?> = _selection

    internal val _isSending = MutableStateFlow(false)
    val isSending: StateFlow<Boolean> = _isSending

    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    /**
     * Cleared at the start of every receive; saveTo needs it set before it writes anything.
     */
    internal val decodedPayload = MutableStateFlow<FfiDecoded?>(null)

    internal val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage

    /**
     * Set only at the end of handleDecoded, so that a later saveTo can find and update that
     * history entry.
     */
    internal val _lastReceivedId = MutableStateFlow<String?>(null)
    val lastReceivedId: StateFlow<String?> = _lastReceivedId

    internal val _unlockResult = MutableStateFlow<FfiUnlock?>(null)
    val unlockResult: StateFlow<FfiUnlock?> = _unlockResult

    /**
     * Loaded in init, after the device id and the license refresh have been started.
     */
    internal val pro = ProViewModel(app)

    // Uses ANDROID_ID when usable, otherwise a random id kept in the settings.
    private val deviceIdFlow = MutableStateFlow(
        deviceIdFor(
            runCatching {
                // runCatching turns a failed lookup into null, and takeUnless also rejects blank
                // values and one fixed value, so all three cases fall through to the stored id.
                Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            }.getOrNull().takeUnless { it.isNullOrBlank() || it == "9774d56d682e549c" }
                ?.let { "android:$it" }
                ?: run {
                    val prefs = settings.sharedPreferences
                    // The random id is made only once and kept under device_uuid, so later
                    // launches reuse it; both branches add the same android: prefix before
                    // deviceIdFor.
                    val id = prefs.getString("device_uuid", null)
                        ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_uuid", it).apply() }
                    "android:$id"
                }
        )
    )
    val deviceId: StateFlow<String> = deviceIdFlow

    internal val _licenseState = MutableStateFlow(UiState())
    @JvmField val licenseState = _licenseState

    init {
        // This reads deviceIdFlow, so the init block must stay below that property, because Kotlin
        // runs initializers and init blocks in declaration order.
        val id = deviceId.value
        viewModelScope.launch { refreshLicense(this@AppViewModel, id) }
        pro.load()
    }

    /**
     * Keyed by (maxSide, quality) and cleared in sendWith, so previews from an earlier selection
     * are never returned for a new one.
     */
    internal val sizeCache = HashMap<Pair<Int, Int>, SmallPhoto>()

    /**
     * Any Throwable from generatePin falls back to a random number from 0 to 9999 padded to four
     * digits, so 42 becomes "0042".
     */
    val pin: String = try {
        generatePin()
    } catch (e: Throwable) {
        SecureRandom().nextInt(10000).toString().padStart(4, '0')
    }

    /**
     * Each listener is stopped in its own try block, so a failure on one still lets the other be
     * released, and both fields are nulled afterwards.
     */
    override fun onCleared() {
        lan.discoveryListener?.let {
            try {
                lan.nsdManager.stopServiceDiscovery(it)
            } catch (e: Exception) {
            }
        }
        lan.discoveryListener = null
        lan.registrationListener?.let {
            try {
                lan.nsdManager.unregisterService(it)
            } catch (e: Exception) {
            }
        }
        lan.registrationListener = null
    }

    /**
     * Calls are ignored while a key is being checked. If licenseKeyIn does not recognise the text,
     * it is tried as an unlock code: success replaces the state with a done message and sets
     * license_used and license_seats to 0, while failure keeps the earlier state but stores the
     * raw input and the error.
     */
    fun applyLicenseKey(input: String) {
        if (_licenseState.value.busy) return
        val key = input.trim()
        val parsed = licenseKeyIn(key)
        if (parsed == null) {
            val err = unlockWith(key)
            _licenseState.value = if (err == null) {
                UiState(done = "Pro is on.")
            } else {
                _licenseState.value.copy(keyIn = input, error = err, offlineKey = null)
            }
            if (err == null) {
                val prefs = settings.sharedPreferences as SharedPreferences
                prefs.edit().putInt("license_used", 0).apply()
                prefs.edit().putInt("license_seats", 0).apply()
            }
            return
        }
        val did = deviceIdFlow.value
        // Setting busy here makes any second call return at the top until the state is replaced
        // again.
        _licenseState.value = UiState(keyIn = parsed, busy = true)
        viewModelScope.launch { activateLicense(this@AppViewModel, parsed, did) }
    }

    /**
     * Removes the stored payload folder, the history preference and the in-memory list, so none of
     * the three is left out of step with the others.
     */
    fun clearHistory() {
        val ctx = getApplication<Application>()
        File(ctx.filesDir, "recent").deleteRecursively()
        ctx.prefs.edit().remove("history").apply()
        _history.value = emptyList()
    }

    /**
     * Fast mode counts as on when the "fast" setting has never been written.
     */
    fun isFastMode() = settings.sharedPreferences.getBoolean("fast", true)

    /**
     * Throws when nothing is selected or the selection has no photo. A cache hit returns the same
     * SmallPhoto without touching the disk, so two calls to loadPreview(1600, 80) shrink the photo
     * only once; a miss shrinks it on the Default dispatcher.
     */
    suspend fun loadPreview(maxSide: Int, quality: Int): SmallPhoto {
        val es = _selection.value ?: error("Nothing to send")
        val photo = es.photo ?: error("Not a photo")
        val key = maxSide to quality
        sizeCache[key]?.let { return it }
        val plan = withContext(Dispatchers.Default) { shrinkPhoto(photo, maxSide, quality) }
        sizeCache[key] = plan
        return plan
    }

    /**
     * Below API 28 the photo is decoded with BitmapFactory and turned by hand; from API 28 on,
     * ImageDecoder is used. Both paths then share the same draw, compress and write steps.
     */
    private fun shrinkPhoto(file: File, maxSide: Int, quality: Int): SmallPhoto {
        val source: Bitmap = if (Build.VERSION.SDK_INT < 28) {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.path, bounds)
            // The bounds pass reads only the size, so a width or height of zero or less means the
            // file could not be read at all.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw IllegalStateException("Could not read this photo")
            }
            val (targetWidth, targetHeight) = fitWithin(bounds.outWidth, bounds.outHeight, maxSide)
            val options = BitmapFactory.Options()
            // Largest power of two that still keeps the image at least the target size
            var sample = 1
            // With bounds of 4000x3000 and a target of 1000x750, sample goes from 1 to 2
            // (2000≥1000 and 1500≥750), then to 4 (1000≥1000 and 750≥750), and stops there because
            // 500<1000, so the photo is decoded at 1000x750.
            while (bounds.outWidth / (sample * 2) >= targetWidth && bounds.outHeight / (sample * 2) >= targetHeight) {
                sample *= 2
            }
            options.inSampleSize = sample
            val decoded = BitmapFactory.decodeFile(file.path, options)
                ?: throw IllegalStateException("Could not read this photo")
            // When the EXIF data can't be read, the value defaults to 1, which matches no case
            // below, so no matrix is applied.
            val orientation = runCatching {
                ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            }.getOrDefault(1)
            // Apply the EXIF orientation to the pixels
            val matrix: Matrix? = when (orientation) {
                // Values 2 and 4 mirror the image, 3, 6 and 8 rotate it, and 5 and 7 rotate it and
                // then flip it horizontally with postScale.
                2 -> Matrix().apply { setScale(-1.0f, 1.0f) }
                3 -> Matrix().apply { setRotate(180.0f) }
                4 -> Matrix().apply { setScale(1.0f, -1.0f) }
                5 -> Matrix().apply {
                    setRotate(90.0f)
                    postScale(-1.0f, 1.0f)
                }
                6 -> Matrix().apply { setRotate(90.0f) }
                7 -> Matrix().apply {
                    setRotate(-90.0f)
                    postScale(-1.0f, 1.0f)
                }
                8 -> Matrix().apply { setRotate(-90.0f) }
                else -> null
            }
            if (matrix != null) {
                val turned = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                // createBitmap can return the source bitmap itself, so the original is recycled
                // only when a new bitmap came back; otherwise the bitmap being returned would be
                // recycled.
                if (turned !== decoded) {
                    decoded.recycle()
                }
                turned
            } else {
                decoded
            }
        } else {
            // DownscaleListener is given maxSide; the exact size is still fixed below when the
            // bitmap is drawn onto the canvas.
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(file), DownscaleListener(maxSide))
        }
        val bytes = try {
            // Each finally block recycles its own bitmap, even when compress fails and throws.
            val (width, height) = fitWithin(source.width, source.height, maxSide)
            val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            try {
                val canvas = Canvas(canvasBitmap)
                // Filling the canvas with white first means that transparent pixels turn white in
                // the JPEG, which has no alpha channel.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(source, null, Rect(0, 0, width, height), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
                val out = ByteArrayOutputStream()
                if (!canvasBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw IllegalStateException("Could not make the photo smaller")
                }
                out.toByteArray()
            } finally {
                canvasBitmap.recycle()
            }
        } finally {
            source.recycle()
        }
        // The folder name holds the time, maxSide and quality, such as send-<millis>-1600-80, so
        // each shrink writes to its own folder.
        val dir = File(
            getApplication<Application>().cacheDir,
            "send-" + System.currentTimeMillis() + "-" + maxSide + "-" + quality
        )
        dir.mkdirs()
        // "IMG_1.heic" becomes "IMG_1.jpg"; a name such as ".png" leaves an empty base, which
        // falls back to "photo.jpg".
        val base = file.name.let { if ('.' in it) it.substringBeforeLast('.') else it }
        val fileName = (if (base.isBlank()) "photo" else base) + ".jpg"
        val outFile = File(dir, fileName)
        FileOutputStream(outFile).use { it.write(bytes) }
        val pack = packFilePath(outFile.absolutePath, true)
        return SmallPhoto(pack, preflightForPack(pack), dir, fileName, bytes.size, maxSide, quality, false)
    }

    /**
     * Returns true when a password is needed. The per-receive state is reset first, so values from
     * an earlier receive never reach this one's history entry.
     */
    fun setIncoming(bytes: ByteArray, name: String): Boolean {
        receiveMethod = name
        passwordUnlocked = false
        _lastReceivedId.value = null
        decodedPayload.value = null
        if (isSealedPayload(bytes)) {
            sealedBytes = bytes
            return true
        }
        plainBytes = bytes
        // Decoding runs later in viewModelScope; the false returned here does not wait for it.
        viewModelScope.launch { DecodeBytes(this@AppViewModel, bytes).run() }
        return false
    }

    suspend fun handleDecoded(bytes: ByteArray, decoded: FfiDecoded) {
        val ctx = getApplication<Application>()
        val isText = decoded.manifest.kind.startsWith("text/")
        val prefs = settings.sharedPreferences
        // auto_copy_text defaults to true, and the payload is read as UTF-8 before it is put on
        // the clipboard.
        if (isText && prefs.getBoolean("auto_copy_text", true)) {
            val text = String(decoded.payload, Charsets.UTF_8)
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("DorneRix", text))
            _statusMessage.value = "Copied to the clipboard"
        }
        val tree = prefs.getString("autosave_tree", null)?.let { Uri.parse(it) }
        // Autosave only happens for non-text payloads once a folder tree has been chosen; saveTo's
        // null result on failure is stored as savedTo.
        val savedTo = if (!isText && tree != null) saveTo(tree) else null
        UsageStats.INSTANCE.recordTransfer(ctx, false, receiveMethod, decoded.manifest.uncompressedLen.toLong())
        // The id is the current time in milliseconds plus a random four-digit number, such as
        // <millis>-4821.
        val id = System.currentTimeMillis().toString() + "-" + (1000..9999).random()
        val (thumb, preview) = withContext(Dispatchers.IO) { storeReceived(isText, decoded, bytes, ctx, id) }
        // The thumbnail bitmap is only needed by storeReceived, so it is recycled here, while
        // preview is kept for the history entry.
        thumb?.recycle()
        val title = decoded.manifest.name ?: describe(decoded)
        // Text kinds are kept as they are; otherwise one entry gives "file" and any other count
        // gives "tree".
        val kind = decoded.manifest.kind.let {
            if (it.startsWith("text/")) it else if (decoded.manifest.entries.size == 1) "file" else "tree"
        }
        saveToHistory(
            HistoryItem(
                id,
                false,
                receiveMethod,
                title,
                decoded.manifest.uncompressedLen.toLong(),
                decoded.manifest.hashBlake3,
                System.currentTimeMillis(),
                savedTo,
                kind,
                preview,
                decoded.manifest.entries.size,
                passwordUnlocked
            )
        )
        _lastReceivedId.value = id
    }

    fun sendText(kind: String, text: String) {
        sendWith(if (kind == "text/uri-list") "Links" else "Text") { packText(kind, text) }
    }

    /**
     * An empty list does nothing. A single file is labelled with its display name, or "File" when
     * there is none; three files are labelled "3 files".
     */
    fun sendUris(uris: List<Uri>) {
        if (uris.isEmpty()) return
        val name = if (uris.size == 1) {
            getApplication<Application>().contentResolver.getDisplayName(uris.first()) ?: "File"
        } else {
            "${uris.size} files"
        }
        sendWith(name) { packUris(this, uris) }
    }

    /**
     * The shrunk job's estimate and name take the place of the selection's own when a job exists.
     * Sealed bytes show only a fixed title and no details. Text counts whitespace-separated words,
     * so "  hello  world " splits into "", "hello", "world" and "" and gives "2 words".
     */
    internal suspend fun buildEstimate(bytes: ByteArray): Any {
        val es = _selection.value ?: error("Nothing to send")
        val job = es.small
        val est = job?.estimate ?: es.estimate
        val sealed = isSealedPayload(bytes)
        val title = if (sealed) {
            "Protected with a password"
        } else {
            PrintHelper.printJobName(job?.name ?: es.label, es.text)
        }
        val extras = if (sealed) {
            emptyList()
        } else {
            val label = job?.name ?: es.label
            val size = est.uncompressedBytes.toLong()
            val fileCount = est.fileCount.toInt()
            es.text?.let { buf ->
                val words = buf.split(Regex("\\s+")).count { it.isNotEmpty() }
                val noun = if (words == 1) "word" else "words"
                listOf("$label, $words $noun")
            } ?: run {
                if (fileCount > 1) listOf("$label, $fileCount files, ${formatSize(size)}") else listOf("$label, ${formatSize(size)}")
            }
        }
        val letter = prefersLetterPaper()
        return withContext(Dispatchers.Default) { renderSheet(bytes, title, extras, letter) }
    }

    /**
     * "letter" and "a4" force the paper size; any other value, "auto" included, checks the
     * locale's country against PrintHelper.letterSizeCountries.
     */
    fun prefersLetterPaper(): Boolean {
        val case = settings.sharedPreferences.getString("paper_size", "auto") ?: "auto"
        val country = Locale.getDefault().country
        return when (case) {
            "letter" -> true
            "a4" -> false
            else -> country.uppercase() in PrintHelper.letterSizeCountries
        }
    }

    /**
     * The new item goes first and any entry with the same id is dropped, then the list is
     * reloaded, so the flow shows exactly what was stored.
     */
    fun saveToHistory(item: HistoryItem) {
        val ctx = getApplication<Application>()
        saveHistory(ctx, listOf(item) + loadHistory(ctx).filter { it.itemId != item.itemId })
        _history.value = loadHistory(ctx)
    }

    fun startTransfer(mode: String) {
        val es = _selection.value ?: return
        val ctx = getApplication<Application>()
        val wantFast = mode == "fast"
        // In fast mode the shrunk plan is only used when it allows fast sending
        val job = if (wantFast && es.small?.byUser != true) null else es.small
        // For example, mode "fast" with a shrink whose byUser is not true gives job null and sends
        // the full pack, while mode "paper" uses es.small, which may itself be null.
        val est = job?.estimate ?: es.estimate

        val keepTimings = mode != "fast" && preserveOriginal
        UsageStats.INSTANCE.recordTransfer(ctx, true, mode, est.uncompressedBytes.toLong())

        val initial = System.currentTimeMillis().toString() + "-" + (1000..9999).random()

        val jobPack = job?.pack ?: es.pack
        val jobManifest = jobPack.manifest
        // With a shrunk job, its temporary folder is passed on; otherwise the selection's source
        // is passed.
        val jobFile = if (job != null) job.dir else es.source
        viewModelScope.launch {
            sendPack(this@AppViewModel, initial, mode, job, es, est, jobManifest, keepTimings, jobFile, ctx)
        }
    }

    /**
     * Any earlier registration is removed first and its errors are swallowed. A failing
     * setAttribute is also ignored, so the service is still registered, just without the mode
     * attribute.
     */
    fun startOffer(port: Int) {
        val name = settings.deviceName()
        val gate = RegistrationListener {}
        lan.registrationListener?.let {
            try {
                lan.nsdManager.unregisterService(it)
            } catch (e: Exception) {
            }
        }
        lan.registrationListener = null
        val info = NsdServiceInfo()
        info.serviceName = name
        info.serviceType = NsdHelper.serviceType()
        info.port = port
        try {
            info.setAttribute("mode", "offer")
        } catch (e: Exception) {
        }
        // The listener is stored before registerService, so onCleared or the next startOffer can
        // unregister it.
        lan.registrationListener = gate
        lan.nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, gate)
        NsdHelper.startAdvertising()
    }

    /**
     * Text items are read back and sent again at once. File items need stored payload files;
     * otherwise an error is set and false is returned.
     */
    fun resend(h: HistoryItem): Boolean {
        val ctx = getApplication<Application>()
        if (h.isText) {
            val body = readText(ctx, h)
            sendText(h.kind, body)
            return true
        }
        val file = payloadFile(ctx, h.itemId)
        if (payloadFiles(ctx, h).isEmpty()) {
            _errorMessage.value = "The files are no longer kept here, so they can't be sent again."
            return false
        }
        sendWith(h.title) { packHistoryItem(ctx, file, h) }
        return true
    }

    /**
     * The flags and the cleared selection, cache and prepared bytes are set synchronously before
     * launching, so the UI shows the sending state at once and old previews can't be reused.
     */
    internal fun sendWith(label: String, task: () -> Any?) {
        _isSending.value = true
        _errorMessage.value = null
        _selection.value = null
        sizeCache.clear()
        preparedBytes = null
        preserveOriginal = false
        viewModelScope.launch { prepareSend(label, this@AppViewModel, task) }
    }

    /**
     * Returns null when there is no decoded receive. On success the matching history entry gets
     * the saved name, but only if a received id exists; any error is shown through _errorMessage
     * and gives null.
     */
    suspend fun saveTo(uri: Uri): String? {
        val bytes = plainBytes ?: return null
        val decoded = decodedPayload.value ?: return null
        return try {
            val name = withContext(Dispatchers.IO) { writeTo(getApplication(), uri, bytes, decoded) }
            _statusMessage.value = "Saved to $name"
            val receivedId = _lastReceivedId.value ?: return name
            val ctx = getApplication<Application>()
            saveHistory(ctx, loadHistory(ctx).map { if (it.itemId == receivedId) it.copy(savedTo = name) else it })
            name
        } catch (e: Throwable) {
            _errorMessage.value = e.message ?: e.toString()
            null
        }
    }

    /**
     * A single entry is labelled by its last path segment, so "docs/a.txt" gives "a.txt" and a
     * path with no slash is used whole.
     */
    fun describe(decoded: FfiDecoded) = when {
        decoded.manifest.kind == "text/uri-list" -> "Links"
        decoded.manifest.kind.startsWith("text/") -> "Text"
        decoded.manifest.entries.size == 1 -> {
            val path = decoded.manifest.entries.first().path
            path.substringAfterLast('/', path)
        }
        else -> "${decoded.manifest.entries.size} files"
    }

    /**
     * Returns null on success and an error message otherwise.
     */
    fun unlockWith(code: String): String? {
        return try {
            val r = unlockWithCode(settings, code, deviceIdFlow.value)
            _unlockResult.value = r
            null
        } catch (e: Throwable) {
            e.message ?: "This code is not valid."
        }
    }

    /**
     * A wrong password leaves sealedBytes as it was so the user can retry; only success clears it
     * and starts decoding.
     */
    suspend fun submitPassword(pass: String): String? {
        val sealed = sealedBytes ?: return "Nothing is waiting for a password."
        return try {
            val bytes = withContext(Dispatchers.Default) { unlockSealed(sealed, pass) }
            sealedBytes = null
            passwordUnlocked = true
            plainBytes = bytes
            viewModelScope.launch { DecodeBytes(this@AppViewModel, bytes).run() }
            null
        } catch (e: FfiException.WrongPassword) {
            "Wrong password. Passwords are case sensitive."
        } catch (e: Throwable) {
            ErrorUnlockHelper.userErrorMessage(e)
        }
    }

    /**
     * With no password the pack bytes are returned as they are; with one, they are sealed on the
     * Default dispatcher.
     */
    suspend fun getBytesFor(password: String?): ByteArray {
        val es = _selection.value ?: error("Nothing to send")
        val bytes = es.resolvePack().bytes
        if (password == null) return bytes
        return withContext(Dispatchers.Default) { sealPayload(bytes, password) }
    }

    // The names and forms that callers use for the members above.

    internal var preparedBytes: ByteArray?
        get() = pendingBytes
        set(value) {
            pendingBytes = value
        }

    /**
     * Shares pendingBytes with preparedBytes, so the reset in sendWith clears both.
     */
    var payload: ByteArray?
        get() = pendingBytes
        set(value) {
            pendingBytes = value
        }

    /** Whether the payload being sent is sealed with a password (history's "protected"). */
    var isProtected: Boolean
        get() = preserveOriginal
        set(value) {
            preserveOriginal = value
        }

    /**
     * All three names return the same SettingsStore instance.
     */
    @JvmField val preferences = settings
    @JvmField val prefs = settings
    fun getPreferences() = settings

    // The Java callers read these flows as MutableStateFlow and call its members, so they are typed so.

    /** The route to open next (the root navigates to it and clears it). */
    @JvmField val pendingRoute = _pending
    /**
     * Same flow as pendingRoute, typed read-only.
     */
    @JvmField val pendingRouteFlow = pending

    /**
     * Both names give the same flow as licenseState.
     */
    @JvmField val proPanel = _licenseState
    fun getLicenseState() = _licenseState
    @JvmField val unlockCode = _unlockResult
    @JvmField val pendingPhoto = _selection
    @JvmName("selectionFlow") fun getSelection() = _selection
    @JvmName("errorMessageFlow") fun getErrorMessage() = _errorMessage
    @JvmName("statusMessageFlow") fun getStatusMessage() = _statusMessage
    fun getDecodedPayload() = decodedPayload
    private val savedPath = MutableStateFlow<String?>(null)
    fun getSavedPath() = savedPath
    @JvmField val devices = _entries
    /**
     * Both names refer to the one ProViewModel.
     */
    @JvmField val fileStore = pro
    @JvmField val syncer = pro
    @JvmField val lanDiscovery = lan

    fun appContext(): Application = getApplication()

    /**
     * Does exactly what sendWith does.
     */
    fun startImport(label: String, task: () -> Any?) = sendWith(label, task)

    suspend fun loadPayload(password: String?) = getBytesFor(password)
    suspend fun buildPaper(bytes: ByteArray) = buildEstimate(bytes) as FfiPaper
    fun paperOptions() = prefersLetterPaper()
    /**
     * Records the transfer with mode "paper", so startTransfer uses es.small when it is set and
     * passes preserveOriginal on as keepTimings.
     */
    fun onPrintFinished() = startTransfer("paper")

    /**
     * Static entry points that only forward to the given instance.
     */
    companion object {
        @JvmStatic
        suspend fun handleDecoded(vm: AppViewModel, bytes: ByteArray, decoded: FfiDecoded) = vm.handleDecoded(bytes, decoded)

        /** A smaller copy of [file] at the given longest side and JPEG quality. */
        @JvmStatic
        fun compressPhoto(vm: AppViewModel, file: File, maxSide: Int, quality: Int) = vm.shrinkPhoto(file, maxSide, quality)
    }
}

/** The view model; AppViewModel is its other name. */
class SendViewModel(app: Application) : AppViewModel(app)
