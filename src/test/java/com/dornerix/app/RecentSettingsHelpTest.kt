package com.dornerix.app

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.share.SendViewModel
import app.util.formatSize
import app.util.prefs
import com.dornerix.core.Airgap_coreKt
import com.dornerix.stubs.StatsStandIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecentSettingsHelpTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = forgetEarlierTestsApp()

    private fun settle(ms: Long = 300) {
        compose.mainClock.advanceTimeBy(ms)
        compose.waitForIdle()
    }

    private fun until(what: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    private fun app(intent: Intent = Intent(context, MainActivity::class.java), block: (ActivityScenario<MainActivity>, SendViewModel) -> Unit) =
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            lateinit var vm: SendViewModel
            scenario.onActivity { vm = ViewModelProvider(it)[SendViewModel::class.java] }
            settle()
            block(scenario, vm)
        }

    private fun send(vm: SendViewModel) {
        vm.sendText("text/plain", "hello recent")
        until { vm.selection.value != null }
        vm.startTransfer("light")
        until { vm.history.value.isNotEmpty() }
    }

    private fun open(label: String) {
        compose.onNodeWithContentDescription(label).apply { runCatching { performScrollTo() } }.performClick()
        settle()
    }

    @Test
    fun recentListsTransfersNewestFirstAndClears() {
        context.prefs.edit().putBoolean("stats_consent", false).commit()
        app { scenario, vm ->
            send(vm)
            val file = File(context.cacheDir, "notes.txt").apply { writeText("received body") }
            vm.setIncoming(Airgap_coreKt.packFilePath(file.path, true).bytes, "fast")
            until { vm.history.value.size == 2 }
            compose.onNodeWithText("Recent transfers").performScrollTo().performClick()
            settle()
            val (received, sent) = vm.history.value
            val lines = compose.onAllNodesWithText(" · by ", substring = true, useUnmergedTree = true).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].first().text }
            assertEquals(2, lines.size)
            assertTrue(lines[0], lines[0].startsWith("Received · by Wi-Fi · " + formatSize(received.bytes)))
            assertTrue(lines[1], lines[1].startsWith("Sent · by codes · " + formatSize(sent.bytes)))

            compose.onNodeWithText(received.title, useUnmergedTree = true).performClick()
            settle()
            compose.onNodeWithText(formatSize(13)).performClick()
            scenario.onActivity { assertEquals(Intent.ACTION_VIEW, shadowOf(it).nextStartedActivity.action) }
            open("Send again")
            compose.onNodeWithText("Ready to send").assertExists()

            open("Back")
            open("Back")
            compose.onNodeWithText("Clear recent transfers and kept copies").performClick()
            settle()
            compose.onNodeWithText("Clear").performClick()
            settle()
            compose.onNodeWithText("Nothing sent or received yet.").assertExists()
            assertFalse(File(context.filesDir, "recent").exists())
        }
    }

    @Test
    fun settingsAndNameSurviveNewActivity() {
        app { _, _ ->
            open("Settings")
            compose.onNodeWithText("This device's name").performTextReplacement("Kitchen tablet")
            compose.onNodeWithText("Save name").performScrollTo().performClick()
            compose.onNodeWithText("Copy received text").performScrollTo().performClick()
            settle()
        }
        val share = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
        app(share) { _, _ ->
            compose.onNodeWithText("Send over Wi-Fi · ", substring = true).performScrollTo().performClick()
            settle()
            compose.onNodeWithText("This device: Kitchen tablet").assertExists()
            open("Back")
            open("Back")
            open("Settings")
            compose.onAllNodes(isToggleable()).onFirst().assertIsOff()
            compose.onNodeWithText("Kitchen tablet").assertExists()
        }
    }

    @Test
    fun helpOpensOnTopicAndKeepsFavourites() {
        app { _, _ ->
            open("Settings")
            open("Help")
            compose.onNodeWithText("Photos from modern cameras", substring = true).assertExists()
            compose.onAllNodesWithContentDescription("Add to favourites").onFirst().performClick()
            settle()
        }
        app { _, _ ->
            open("Help")
            compose.onNodeWithContentDescription("Remove from favourites").assertExists()
        }
    }

    @Test
    fun allowedCountsArePostedOncePerDay() = StatsStandIn().use { stats ->
        app { scenario, vm ->
            System.setProperty("dornerix.stats.url", stats.url)
            open("Settings")
            compose.onNodeWithText("Share anonymous counts").performScrollTo().performClick()
            settle()
            send(vm)
            repeat(2) {
                scenario.moveToState(Lifecycle.State.STARTED)
                scenario.moveToState(Lifecycle.State.RESUMED)
                until { context.prefs.contains("usage_sent_day") }
            }
            Thread.sleep(300)
            assertEquals(1, stats.received.size)
            assertTrue(stats.received[0], stats.received[0].contains("\"light_send\":1"))
        }
    }

    @Test
    fun refusedCountsAreNotPosted() = StatsStandIn().use { stats ->
        app { scenario, vm ->
            System.setProperty("dornerix.stats.url", stats.url)
            send(vm)
            compose.onNodeWithText("Recent transfers").performScrollTo().performClick()
            settle()
            compose.onNodeWithText("No thanks").performClick()
            settle()
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            Thread.sleep(500)
            assertTrue(stats.received.isEmpty())
        }
    }

    @Test
    fun webPageButtonStartsViewIntent() {
        app { scenario, _ ->
            open("Settings")
            compose.onNodeWithText("Privacy").performScrollTo().performClick()
            scenario.onActivity {
                val intent = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals("https://vendor.example/dornerix/privacy.html", intent.dataString)
            }
        }
    }
}
