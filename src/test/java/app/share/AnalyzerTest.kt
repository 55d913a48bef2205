/*
 * Drives the camera frame analyzer with frames that LightSender renders from packs built by the
 * core, then checks where the receive flow ends. Each test builds a pack, and scan feeds its
 * frames to one CameraFrameAnalyzer until the shared CameraState reports finished. It then runs
 * the main looper so posted work reaches the navigation controller and the state holders. One test
 * follows a plain text pack to review and the clipboard; the other follows a sealed pack to the
 * password screen and shows that a late frame changes nothing.
 */
package app.share

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.dornerix.core.Airgap_coreKt
import com.dornerix.core.FountainPeel
import com.dornerix.app.CameraFrame
import com.dornerix.core.LightSender
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The analyzer CameraStarter installs (CameraFrameAnalyzer kind 19), fed camera frames of codes that LightSender shows. */
@RunWith(RobolectricTestRunner::class)
class AnalyzerTest {
    private val light: LightSender.Companion = LightSender.Companion
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val vm = SendViewModel(app)
    /**
     * Registers the four routes and starts on receive, so a route change made by the analyzer can
     * be read from currentDestination.
     */
    private val nav = NavHostController(app).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "home") {
            for (route in listOf("home", "receive", "review", "password")) composable(route) {}
        }
        navigate("receive")
    }
    private val progress = mutableFloatStateOf(0f)
    private val title = mutableStateOf<Any?>("")
    private val counts = mutableStateOf<Any?>("")
    /**
     * The progress, title and counts holders are the test's own fields, so the assertions can read
     * what the analyzer writes into them.
     */
    private val state = CameraState(
        AtomicBoolean(), AtomicBoolean(), FountainPeel(), Ref.IntRef(), Ref.IntRef(), vm, Handler(Looper.getMainLooper()),
        Ref.BooleanRef(), Ref.ObjectRef<Any>(), Ref.LongRef().apply { element = System.nanoTime() },
        arrayOfNulls<ProcessCameraProvider>(1), false, nav, mutableStateOf<Any?>(false), mutableStateOf<Any?>(null), progress,
        title, counts, mutableStateOf<Any?>(null),
    )
    private val analyzer = CameraFrameAnalyzer(19, state)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the pack's frames to the analyzer, every third one missed, until it has posted its result. */
    private fun scan(pack: ByteArray) {
        val sender = light.withScreen_uqS13hg(pack, "max", 1080, 2000)
        var idx = 0
        while (!state.finished.element) {
            // Bounds the loop so that a decoder which never finishes fails the test instead of
            // hanging; a pack of 10 frames allows 33 attempts.
            assertTrue("no result after $idx frames", idx < sender.frameCount_pVg5ArA() * 3 + 3)
            // Indexes 1, 4, 7 and so on are skipped, so the analyzer has to finish despite missing
            // frames.
            if (idx % 3 != 1) {
                val frame = CameraFrame(sender.renderFrame_WZ4Q5Ns(idx))
                analyzer.analyze(frame)
                // The analyzer must close every frame it is given, whether or not it used it.
                assertTrue(frame.closed)
            }
            idx++
        }
        // The state holds a Handler on the main looper; idle runs what was posted there before the
        // caller reads the route.
        idle()
    }

    private fun settle(done: () -> Boolean) {
        // Polls for up to 20 seconds, idling the looper every 20 ms; the final assert fails if
        // done never became true.
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun textPackEndsOnReviewAndTheClipboard() {
        val text = "Sent through the camera. ".repeat(200)
        val pack = Airgap_coreKt.packPaste("text/plain", text, true).bytes
        scan(pack)
        assertEquals("review", nav.currentDestination?.route)
        assertEquals(1f, progress.floatValue)
        assertEquals("All codes read.", title.value)
        assertTrue((counts.value as String).contains("frames"))
        // lastReceivedId may be set only after scan returns, so the test waits for it before
        // reading the clipboard and the history.
        settle { vm.lastReceivedId.value != null }
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(text, clip.getItemAt(0).text.toString())
        assertEquals("light", vm.history.value.first().method)
    }

    @Test
    fun sealedPackGoesToPassword() {
        val pack = Airgap_coreKt.packPaste("text/plain", "a secret", true).bytes
        scan(Airgap_coreKt.sealPayload(pack, "Correct Horse"))
        assertEquals("password", nav.currentDestination?.route)
        // Later frames change nothing once the result is out.
        val frame = CameraFrame(light.withSpeed(pack, "max").renderFrame_WZ4Q5Ns(0))
        analyzer.analyze(frame)
        assertTrue(frame.closed)
        idle()
        assertEquals("password", nav.currentDestination?.route)
    }
}
