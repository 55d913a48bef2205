package com.dornerix.app

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.dornerix.core.FramePixels
import java.nio.ByteBuffer
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Lifecycle keeps the first Application it sees in AndroidViewModelFactory's static instance, and FileProvider
 * the folders of the first data directory in its path cache; Robolectric makes a new Application and data
 * directory for each test, so each test that launches MainActivity clears both first.
 */
fun forgetEarlierTestsApp() {
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
}

/** A camera frame (1920x1080 grey, rows [stride] bytes apart) showing a code scaled to 90% of the height. */
class CameraFrame(f: FramePixels, val stride: Int = 2048) : ImageProxy {
    val luma = ByteArray(stride * 1079 + 1920) { 230.toByte() }
    var closed = false

    init {
        val fw = f.getWidth_pVg5ArA()
        val fh = f.getHeight_pVg5ArA()
        val scale = minOf(1080 * 0.9 / fh, 1920 * 0.9 / fw)
        val x0 = (1920 - fw * scale) / 2
        val y0 = (1080 - fh * scale) / 2
        for (py in 0 until 1080) {
            val my = Math.floor((py + 0.5 - y0) / scale).toInt()
            if (my !in 0 until fh) continue
            for (px in 0 until 1920) {
                val mx = Math.floor((px + 0.5 - x0) / scale).toInt()
                if (mx in 0 until fw && f.modules[my * fw + mx].toInt() == 1) luma[py * stride + px] = 30
            }
        }
    }

    private val plane = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = stride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luma)
    }

    override fun close() {
        closed = true
    }

    override fun getCropRect() = Rect(0, 0, 1920, 1080)
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = 35
    override fun getHeight() = 1080
    override fun getWidth() = 1920
    override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
    override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
    override fun getImage(): Image? = null
}

/**
 * A launched MainActivity driven through its semantics as a user would, on the app's own dispatchers: no compose
 * test rule, whose unconfined effect dispatcher lets a coroutine go on on a worker thread after withContext.
 */
class AppScreen(intent: Intent) {
    init {
        // Compose keeps the main thread's UI dispatcher in a static, made on the Choreographer of the first test
        // that needed it; Robolectric gives each test a new Choreographer, so each screen gets one on the current.
        val dispatcher = ReflectionHelpers.callConstructor(
            AndroidUiDispatcher::class.java,
            ClassParameter.from(Choreographer::class.java, Choreographer.getInstance()),
            ClassParameter.from(Handler::class.java, Handler(Looper.getMainLooper())),
        )
        val main = ReflectionHelpers.getStaticField<Any>(AndroidUiDispatcher::class.java, "Main\$delegate")
        ReflectionHelpers.setField(main, "_value", dispatcher + dispatcher.frameClock)
    }

    val scenario: ActivityScenario<MainActivity> = ActivityScenario.launch(intent)

    init {
        settle()
    }

    fun settle() {
        // What Compose's global snapshot manager does; its coroutine stays on the first such test's dispatcher.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun nodes(): List<SemanticsNode> {
        var root: SemanticsNode? = null
        scenario.onActivity { root = composeRoot(it.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode }
        return root?.let(::flatten).orEmpty()
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flatten)

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts() = nodes().flatMap(::texts)

    fun has(text: String) = texts().any { text in it }

    fun await(text: String) = awaitThat("\"$text\"") { has(text) }

    fun awaitThat(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "no $what on the screen: ${texts()}" }
            settle()
            Thread.sleep(20)
        }
    }

    /** The nearest node, from the one showing [text] (exactly, else as a part) up, that has [action]. */
    private fun <T : Function<Boolean>> action(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>): T {
        fun find() = nodes().filter { n -> texts(n).any { text in it } }.sortedBy { n -> text !in texts(n) }.firstNotNullOfOrNull { shown ->
            generateSequence(shown) { it.parent }.firstOrNull { action in it.config }
        }
        awaitThat("\"$text\" that takes ${action.name}") { find() != null }
        return find()!!.config[action].action!!
    }

    fun click(text: String) {
        action(text, SemanticsActions.OnClick)()
        settle()
    }

    fun type(label: String, text: String) {
        action(label, SemanticsActions.SetText)(AnnotatedString(text))
        settle()
    }
}

/** The analyzer that the receive screen's CameraStarter set on the ImageAnalysis it bound. */
fun installedAnalyzer(context: Context): ImageAnalysis.Analyzer? {
    val future = ProcessCameraProvider.getInstance(context)
    if (!future.isDone) return null
    val provider = ReflectionHelpers.getField<Any>(future.get(), "lifecycleCameraProvider")
    val repository = ReflectionHelpers.getField<Any>(provider, "lifecycleCameraRepository")
    val cameras = ReflectionHelpers.callInstanceMethod<Collection<LifecycleCamera>>(repository, "getLifecycleCameras")
    val analysis = cameras.flatMap { it.useCases }.filterIsInstance<ImageAnalysis>().firstOrNull()
    return analysis?.let { ReflectionHelpers.getField<ImageAnalysis.Analyzer?>(it, "mSubscribedAnalyzer") }
}
