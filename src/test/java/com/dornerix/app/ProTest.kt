package com.dornerix.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.share.SendViewModel
import app.share.cast
import com.dornerix.core.FfiUnlock
import kotlinx.coroutines.flow.MutableStateFlow
import com.dornerix.core.Airgap_coreKt
import com.dornerix.core.FountainPeel
import com.dornerix.core.LightSender
import com.dornerix.core.PeelKind
import com.dornerix.stubs.ActivationStandIn
import com.dornerix.stubs.CameraStandIn
import com.sun.jna.Library
import com.sun.jna.Native
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Pro: the sheet and panel without Pro, the licence paths, and the Pro jobs with Pro set by this test's purchase record. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [ProTest.Printer::class])
class ProTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var vm: SendViewModel

    /** The print framework as far as the app uses it: lays out and writes the document, and reports the job done. */
    @Implements(PrintManager::class)
    class Printer {
        @RealObject
        lateinit var real: PrintManager

        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob {
            var pages = 0
            adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
                override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                    pages = info.pageCount
                }
            }, null)
            val file = File.createTempFile("print", ".pdf")
            val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, null, object : PrintDocumentAdapter.WriteResultCallback() {})
            runCatching { fd.close() }
            adapter.onFinish()
            printed += pages to file.readBytes()
            val info = ReflectionHelpers.callConstructor(PrintJobInfo::class.java)
            info.state = PrintJobInfo.STATE_COMPLETED
            return ReflectionHelpers.callConstructor(
                PrintJob::class.java, ClassParameter.from(PrintJobInfo::class.java, info), ClassParameter.from(PrintManager::class.java, real),
            )
        }
    }

    interface LibC : Library {
        fun setenv(name: String, value: String, overwrite: Int): Int
    }

    private fun launch(text: String? = null, pro: Boolean = false, internet: Boolean = true) {
        printed.clear()
        // Libraries keep the first test's Application and data folder in statics; each test has its own.
        forgetEarlierTestsApp()
        app.getSharedPreferences("play_pro", 0).edit().putBoolean("owned", pro).commit()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val intent = Intent(app, MainActivity::class.java)
        if (text != null) intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        ActivityScenario.launch<MainActivity>(intent).onActivity { vm = ViewModelProvider(it)[SendViewModel::class.java] }
        idle()
        if (text != null) waitFor { shows("Print on paper") }
    }

    private fun idle() {
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            idle()
        }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        idle()
    }

    private fun activate(key: String) {
        compose.onNodeWithContentDescription("Settings").performClick()
        idle()
        compose.onNodeWithText("License key or activation code").performTextInput(key)
        click("Activate")
    }

    private fun retype(text: String) {
        compose.onNodeWithText("License key or activation code").performTextReplacement(text)
        click("Activate")
    }

    @Test
    fun withoutProEachProJobOpensTheSheetAndGetProShowsPlayUnavailable() {
        launch("hello pro")
        for (job in listOf("Max", "Protect with a password", "Print on paper")) {
            click(job)
            assertTrue(job, shows("This is part of DorneRix Pro"))
            click("Not now")
        }
        assertNotEquals("max", vm.prefs.sharedPreferences.getString("speed", null))
        click("Print on paper")
        click("Get Pro")
        assertTrue(shows("DorneRix Pro is off"))
        click("Get Pro")
        assertTrue(shows("Google Play is not reachable"))
        assertTrue(printed.isEmpty() && vm.history.value.isEmpty())
    }

    @Test
    fun licenceKeyIsSentToTheStandInAndItsRefusalShown() {
        ActivationStandIn().use { server ->
            Native.load("c", LibC::class.java).setenv("AIRGAP_ACTIVATE_URL", server.url, 1)
            launch()
            // Too short, then a wrong check part: neither is a key, so both are tried as unlock codes.
            activate("AGP-1234")
            retype(KEY.dropLast(1) + "Q")
            assertTrue(shows("not valid") && server.requests.isEmpty())
            retype(KEY.lowercase())
            waitFor { shows(ActivationStandIn.REFUSAL) }
            assertTrue(server.requests.single().startsWith("key=$KEY&device="))
            assertTrue(shows("DorneRix Pro is off"))
        }
    }

    @Test
    fun licenceKeyScannedFromThePanelIsSentToTheStandIn() {
        ActivationStandIn().use { server ->
            Native.load("c", LibC::class.java).setenv("AIRGAP_ACTIVATE_URL", server.url, 1)
            shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
            CameraStandIn.install(app)
            launch()
            compose.onNodeWithContentDescription("Settings").performClick()
            idle()
            click("Scan")
            waitFor { installedAnalyzer(app) != null }
            installedAnalyzer(app)!!.analyze(CameraFrame(Airgap_coreKt.encodeSingleQr_EK_6454(KEY.toByteArray(), 6)))
            waitFor { shows(ActivationStandIn.REFUSAL) }
            assertTrue(server.requests.single().startsWith("key=$KEY&device="))
            assertTrue(shows("License key or activation code"))
        }
    }

    @Test
    fun withoutNetworkTheOfflineActivationQrShows() {
        launch(internet = false)
        activate(KEY)
        waitFor { shows("No internet here") }
        assertTrue(shows(KEY))
    }

    @Test
    fun typedUnlockCodeIsRefused() {
        launch()
        activate("UL1-AAAAAAAAAAAAAAAAAAAAAAAA")
        assertTrue(shows("not valid"))
        assertTrue(vm.unlockResult.value == null)
    }

    @Test
    fun removeProFromThisDeviceAndYourDevices() {
        launch()
        vm.unlockResult.cast<MutableStateFlow<FfiUnlock?>>().value = FfiUnlock(1u, true, "2026-01-02", "UL1-TEST")
        compose.onNodeWithContentDescription("Settings").performClick()
        idle()
        assertTrue(shows("Activated 2026-01-02"))
        click("Your devices")
        assertEquals("https://vendor.example/dornerix/devices.php", shadowOf(app as Application).nextStartedActivity.dataString)
        click("Remove from this device")
        assertTrue(shows("Remove Pro from this device?"))
        click("Remove")
        assertTrue(shows("DorneRix Pro is off") && vm.unlockResult.value == null)
    }

    @Test
    fun withProAPasswordSendAtMaxSpeedOpensOnlyWithThePassword() {
        launch("hello pro", pro = true)
        click("Max")
        assertEquals("max", vm.prefs.sharedPreferences.getString("speed", null))
        click("Protect with a password")
        compose.onNodeWithText("Password").performTextInput("Secret123")
        click("Show codes")
        waitFor { vm.preparedBytes != null }
        val sent = vm.preparedBytes!!
        assertTrue(Airgap_coreKt.isSealedPayload(sent))
        val light: LightSender.Companion = LightSender.Companion
        val sender = light.withScreen_uqS13hg(sent, "max", 1080, 2000)
        val peel = FountainPeel()
        val got = (0 until sender.frameCount_pVg5ArA() * 3).asSequence()
            .map { peel.pushLuma_qeJuyTQ(1920, 1080, 1920, CameraFrame(sender.renderFrame_WZ4Q5Ns(it), 1920).luma) }
            .first { it.kind == PeelKind.DONE }.pack
        assertTrue(vm.setIncoming(got, "codes"))
        assertEquals("Wrong password. Passwords are case sensitive.", runBlocking { vm.submitPassword("secret123") })
        assertEquals(null, runBlocking { vm.submitPassword("Secret123") })
        waitFor { vm.getDecodedPayload().value != null }
        assertEquals("hello pro", String(vm.getDecodedPayload().value!!.payload))
    }

    @Test
    fun withProPrintOnPaperHandsAOnePagePdfAndRecordsPaper() {
        launch("hello paper", pro = true)
        click("Print on paper")
        waitFor { vm.history.value.isNotEmpty() }
        val (pages, pdf) = printed.single()
        assertEquals(1, pages)
        assertEquals("%PDF", String(pdf, 0, 4))
        assertEquals("paper", vm.history.value.first().method)
    }

    companion object {
        const val KEY = "AGP-TEST-KEY0-0000-0HAP"
        val printed = mutableListOf<Pair<Int, ByteArray>>()
    }
}
