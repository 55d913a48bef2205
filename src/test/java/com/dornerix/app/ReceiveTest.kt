package com.dornerix.app

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ProviderInfo
import androidx.camera.core.ImageAnalysis
import androidx.test.core.app.ApplicationProvider
import app.util.prefs
import com.dornerix.core.Airgap_coreKt
import com.dornerix.core.LightSender
import com.dornerix.stubs.CameraStandIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Receive with the camera from the app's start: the codes of a pack, shown to the analyzer the screen installed. */
@RunWith(RobolectricTestRunner::class)
class ReceiveTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<DornerixApp>()
    private val light: LightSender.Companion = LightSender.Companion

    @Before
    fun setUp() {
        forgetEarlierTestsApp()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.install(app)
    }

    /** Opens receive from the start and shows it the pack's frames, every third one missed, until it leaves. */
    private fun scan(pack: ByteArray): AppScreen {
        val screen = AppScreen(Intent(app, MainActivity::class.java))
        screen.click("Receive with the camera")
        var analyzer: ImageAnalysis.Analyzer? = null
        screen.awaitThat("bound camera") { analyzer = installedAnalyzer(app); analyzer != null }
        val sender = light.withScreen_uqS13hg(pack, "max", 1080, 2000)
        var idx = 0
        while (screen.has("Point the camera") || screen.has("Reading codes")) {
            assertTrue("no result after $idx frames", idx < sender.frameCount_pVg5ArA() * 3 + 3)
            if (idx % 3 != 1) analyzer!!.analyze(CameraFrame(sender.renderFrame_WZ4Q5Ns(idx)))
            idx++
            screen.settle()
        }
        return screen
    }

    @Test
    fun folderIsSavedToTheSetFolderOpensAndIsSavedToAChosenFolder() {
        val trip = tmp.newFolder("Trip")
        File(trip, "a.txt").writeText("first")
        File(trip, "notes/b.txt").apply { parentFile!!.mkdirs() }.writeText("second")
        FolderProvider.root = tmp.newFolder("auto")
        Robolectric.buildContentProvider(FolderProvider::class.java).create(ProviderInfo().apply {
            authority = FolderProvider.AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        })
        app.prefs.edit().putString("autosave_tree", FolderProvider.tree.toString()).commit()
        val screen = scan(Airgap_coreKt.packFolderPath(trip.path, true).bytes)
        screen.await("Received")
        screen.await("a.txt")
        screen.await("b.txt")
        assertEquals("first", File(FolderProvider.root, "Trip/a.txt").readText())
        // Robolectric's resolver can't query a documents provider, so the folder's name is the app's fallback.
        val line = Regex("Saved to [^ ]+/Trip")
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.any(line::matches) && texts.none { "Saved to Saved" in it })
        screen.click("Open")
        screen.scenario.onActivity { activity ->
            val view = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("first", activity.contentResolver.openInputStream(view.data!!)!!.reader().readText())
        }

        FolderProvider.root = tmp.newFolder("picked")
        app.prefs.edit().remove("autosave_tree").commit()
        screen.click("Save")
        screen.scenario.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FolderProvider.tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        }
        screen.awaitThat("saved") { File(FolderProvider.root, "Trip/notes/b.txt").run { exists() && readText() == "second" } }
        assertEquals("first", File(FolderProvider.root, "Trip/a.txt").readText())
    }

    @Test
    fun codesThatHoldNoPackShowWhyOnTheReview() {
        val screen = scan("not a pack".toByteArray())
        screen.await("Received")
        screen.await("This is not a pack.")
    }

    @Test
    fun sealedTextOpensWithTheRightPasswordOntoTheClipboard() {
        val pack = Airgap_coreKt.packPaste("text/plain", "a secret", true).bytes
        val screen = scan(Airgap_coreKt.sealPayload(pack, "Correct Horse"))
        screen.type("Password", "correct horse")
        screen.click("Unlock")
        screen.await("Wrong password. Passwords are case sensitive.")
        screen.type("Password", "Correct Horse")
        screen.click("Unlock")
        screen.await("Received")
        screen.await("a secret")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("a secret", clipboard.getItemAt(0).text.toString())
    }
}
