/*
 * Drives MainActivity under Robolectric through share intents and a folder pick, then checks what
 * the compose screen shows and what SendViewModel holds. Each test writes its input into a temp
 * folder, launches the activity with share, waits for text with await and presses buttons with
 * click; forgetEarlierTestsApp runs first so each launch gets a fresh Application. TreeProvider
 * serves a folder on disk as a documents tree so the folder pick has children to list. Native
 * graphics mode draws and compresses bitmaps with real native graphics, which the photo test
 * needs.
 */
package com.dornerix.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.share.SendViewModel
import java.io.File
import java.nio.file.Files
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendFlowTest {
    /**
     * An empty rule launches no activity of its own; each test starts MainActivity through
     * ActivityScenario and the rule only finds and drives its compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test, so each test writes into its own folder and file
     * names never clash between tests.
     */
    private val dir = Files.createTempDirectory("send").toFile()

    /**
     * Setting the component sends an implicit share intent straight to MainActivity; callers close
     * the returned scenario with use.
     */
    private fun share(intent: Intent): ActivityScenario<MainActivity> =
        ActivityScenario.launch(intent.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java))

    /**
     * Shares files as file URIs in a list under EXTRA_STREAM with a wildcard type, the way a
     * multi-file share arrives.
     */
    private fun shareFiles(vararg files: File) = share(
        Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { Uri.fromFile(it) })),
    )

    /**
     * Polls the semantics tree for up to 20 s and fails on timeout; with substring set, a node
     * whose text merely contains the text also counts.
     */
    private fun await(text: String, substring: Boolean = false) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }

    @Before
    fun setUp() = forgetEarlierTestsApp()

    /**
     * Not every node sits in a scrollable parent, so a failed scroll is ignored; the compose clock
     * then moves 500 ms so time-driven UI after the click has run before the test goes on.
     */
    private fun click(text: String) {
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
        compose.mainClock.advanceTimeBy(500)
        compose.waitForIdle()
    }

    /**
     * onActivity runs on the main thread and returns once done, so vm is set before it is read;
     * ViewModelProvider gives the activity's existing instance.
     */
    private fun vm(scenario: ActivityScenario<MainActivity>): SendViewModel {
        var vm: SendViewModel? = null
        scenario.onActivity { vm = ViewModelProvider(it)[SendViewModel::class.java] }
        return vm!!
    }

    @Test
    fun sharedFileReachesPreflight() {
        val file = File(dir, "notes.txt").apply { writeText("hello world\n") }
        shareFiles(file).use {
            await("notes.txt")
            // "hello world\n" is 12 bytes.
            await("12 B")
            compose.onNodeWithText("Show codes").assertExists()
        }
    }

    @Test
    fun sharedFilesOfOneNameAreAllPacked() {
        val first = File(dir, "a/notes.txt").apply { parentFile!!.mkdirs() }.apply { writeText("one\n") }
        val second = File(dir, "b/notes.txt").apply { parentFile!!.mkdirs() }.apply { writeText("second\n") }
        // Two files with the same name from different folders must both be counted: "one\n" is 4
        // bytes and "second\n" 7, so 11 B.
        shareFiles(first, second).use { await("2 files · 11 B") }
    }

    @Test
    fun sharedTextReachesPreflight() {
        share(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello there")).use {
            await("Text")
            // "hello there" is 11 bytes.
            await("11 B")
        }
    }

    @Test
    fun pickedFolderLeavesOutGit() {
        File(dir, "a.txt").writeText("one")
        File(dir, "b.txt").writeText("two")
        // The .git folder with a file inside is the one entry the pick must skip.
        File(dir, ".git").mkdir()
        File(dir, ".git/config").writeText("x")
        // Registers TreeProvider under the authority that the tree URI below uses.
        Robolectric.setupContentProvider(TreeProvider::class.java, "test.tree")
        share(Intent(Intent.ACTION_MAIN)).use { scenario ->
            click("Send files")
            click("Pick a folder")
            scenario.onActivity {
                // The pick started by the button is captured here and answered below with the tree
                // URI as if the user chose the folder.
                val picker = shadowOf(it).nextStartedActivityForResult
                val tree = DocumentsContract.buildTreeDocumentUri("test.tree", dir.path)
                for (name in listOf("a.txt", "b.txt")) {
                    val file = File(dir, name)
                    // TreeProvider answers only queries, so the content of each kept file is given
                    // to the shadow resolver as a stream under its document URI; .git/config gets
                    // none because it must never be read.
                    shadowOf(it.contentResolver).registerInputStream(DocumentsContract.buildDocumentUriUsingTree(tree, file.path), file.inputStream())
                }
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
            }
            await("Skipped 1 junk items (.git, node_modules)")
            // a.txt and b.txt hold 3 bytes each, so 6 B.
            await("2 files · 6 B")
        }
    }

    @Test
    fun largePhotoOffersSmallerCopy() {
        // Random pixels compress poorly, so even this JPEG is large enough for the app to offer a
        // smaller copy.
        val bitmap = Bitmap.createBitmap(IntArray(1500 * 1500) { Random.nextInt() }, 1500, 1500, Bitmap.Config.ARGB_8888)
        val photo = File(dir, "photo.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        shareFiles(photo).use { scenario ->
            await("Make this photo smaller?")
            await("at this speed.", true)
            // Turns on the one toggleable node, whose effect the second share below checks.
            compose.onNode(isToggleable()).performClick()
            click("Use smaller")
            // A non-null small copy in the selection shows the smaller version was taken.
            assertNotNull(vm(scenario).selection.value?.small)
            await("Show codes")
        }
        // The remembered choice makes the next large photo smaller without asking.
        shareFiles(photo).use { scenario ->
            await("Show codes")
            assertNotNull(vm(scenario).selection.value?.small)
        }
    }

    @Test
    fun codesPlayAndDoneRecordsTheSend() {
        // 400 random base-36 longs joined by spaces make text of a few KB, enough to need several
        // frames, so the frame shown must change over time.
        val text = (1..400).joinToString(" ") { Random.nextLong().toString(36) }
        share(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).use { scenario ->
            await("Show codes")
            click("Show codes")
            await("Stop")
            // Showing codes sets the window to full brightness.
            scenario.onActivity { assertEquals(1f, it.window.attributes.screenBrightness) }
            val first = frameText()
            compose.mainClock.advanceTimeBy(2_000)
            // Two seconds of compose time must move the sequence on to another frame.
            assertNotEquals(first, frameText())
            compose.mainClock.advanceTimeBy(60_000)
            click("Done")
            await("Send files")
            // The send is added to history asynchronously, so this polls the view model instead of
            // reading it once.
            compose.waitUntil(10_000) { vm(scenario).history.value.isNotEmpty() }
            assertEquals("light", vm(scenario).history.value.first().method)
        }
    }

    /**
     * Reads the text of the first node containing "Frame ", which changes from frame to frame.
     */
    private fun frameText() = compose.onAllNodesWithText("Frame ", substring = true).fetchSemanticsNodes()
        .first().config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text

    /** A documents tree over a folder on disk: document ids are paths. */
    class TreeProvider : ContentProvider() {
        /**
         * Nothing to set up: every answer is read from disk on each query.
         */
        override fun onCreate() = true

        /**
         * The document id is the file's path; a URI ending in "children" lists the folder's
         * contents, any other URI describes the one document. Without a projection only ids are
         * returned, columns other than id, name and MIME type are null, and every file that is not
         * a folder reports text/plain.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val file = File(DocumentsContract.getDocumentId(uri))
            val files = if (uri.lastPathSegment == "children") file.listFiles()!!.toList() else listOf(file)
            val columns = projection ?: arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
            return MatrixCursor(columns).apply {
                for (f in files) addRow(columns.map { column ->
                    when (column) {
                        DocumentsContract.Document.COLUMN_DOCUMENT_ID -> f.path
                        DocumentsContract.Document.COLUMN_DISPLAY_NAME -> f.name
                        DocumentsContract.Document.COLUMN_MIME_TYPE -> if (f.isDirectory) DocumentsContract.Document.MIME_TYPE_DIR else "text/plain"
                        else -> null
                    }
                })
            }
        }

        /**
         * The folder pick only reads, so the other operations do nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
