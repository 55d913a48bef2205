/*
 * Runs the app once under Robolectric as a start tool. It turns the start.args system property
 * into a share intent or into a camera setup, launches MainActivity, then prints every text on the
 * screen and writes a PNG of the window. The texts come from a walk over the semantics tree, and
 * the image comes from drawing the decor view into a bitmap.
 */
package com.dornerix.app

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dornerix.stubs.CameraStandIn
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): run alone by start.sh, not among the tests. Launches MainActivity, with the files
 * (or, after --text, the text) given in start.args as a share intent, or with --receive opens the camera
 * screen on the camera stand-in; prints the texts on the screen and
 * saves a PNG of it to build/app/target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Args are split on single spaces and blanks are dropped, so the path "my file.txt"
        // becomes the two args "my" and "file.txt".
        val args = System.getProperty("start.args", "").split(" ").filter { it.isNotBlank() }
        val context = ApplicationProvider.getApplicationContext<DornerixApp>()
        val intent = Intent(context, MainActivity::class.java)
        // The first arg picks the mode: --receive, --text, a list of files, or none for a plain
        // launch.
        if (args.firstOrNull() == "--receive") {
            shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
            CameraStandIn.install(context)
        } else if (args.firstOrNull() == "--text") {
            // Everything after --text is joined again with single spaces, so "--text hi there"
            // shares "hi there".
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, args.drop(1).joinToString(" "))
        } else if (args.isNotEmpty()) {
            // Each path is made absolute before it becomes a file URI, so relative paths resolve
            // from the working directory.
            val uris = ArrayList(args.map { Uri.fromFile(File(it).absoluteFile) })
            intent.setAction(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        // use closes the scenario once the screen has been printed and saved.
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            compose.mainClock.advanceTimeBy(2_000)
            compose.waitForIdle()
            if (args.firstOrNull() == "--receive") {
                compose.onNodeWithText("Receive with the camera").performClick()
                // Twenty rounds of 100 ms, each in wall time and on the compose clock, give two
                // seconds in which the camera work runs and animations advance.
                repeat(20) { Thread.sleep(100); compose.mainClock.advanceTimeBy(100); compose.waitForIdle() }
            }
            // The unmerged tree is used so that each text node is reached on its own.
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach(::println)
            val png = File(System.getProperty("start.png", "start.png"))
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the size of the decor view and is drawn inside onActivity, on
                // the activity's thread.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("Screen saved to ${png.absolutePath}")
        }
    }

    /**
     * Walks depth first, listing a node's texts, then its editable text, then its children's, so
     * the output follows tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap(::texts)
}
