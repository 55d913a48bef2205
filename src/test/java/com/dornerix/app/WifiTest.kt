package com.dornerix.app

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.share.SendViewModel
import app.share.localAddress
import com.dornerix.core.Airgap_coreKt
import java.net.InetAddress
import nsd.NsdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Wi-Fi send and receive between two app instances over this machine's loopback (the build allows it). */
@RunWith(RobolectricTestRunner::class)
class WifiTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<DornerixApp>()

    @Before
    fun setUp() = forgetViewModelFactory()
    private val nsd get() = shadowOf(app.getSystemService(NsdManager::class.java))

    private fun settle() {
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
    }

    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        settle()
    }

    private fun await(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun vm(scenario: ActivityScenario<MainActivity>): SendViewModel {
        lateinit var vm: SendViewModel
        scenario.onActivity { vm = ViewModelProvider(it)[SendViewModel::class.java] }
        return vm
    }

    /** The sender shares a text and offers it on fastOffer; its NSD registration is returned. */
    private fun offer(): Pair<SendViewModel, NsdServiceInfo> {
        val share = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "hello over wifi")
        val sender = vm(ActivityScenario.launch(share))
        settle()
        compose.onNodeWithText("Send over Wi-Fi · ", substring = true).performScrollTo().performClick()
        await("Waiting for the other device")
        val info = nsd.getRegisteredServiceInfo(sender.lanDiscovery.registrationListener)!!
        assertEquals("offer", String(info.attributes["mode"]!!))
        return sender to info
    }

    private fun openReceiver(): SendViewModel {
        val receiver = vm(ActivityScenario.launch(Intent(app, MainActivity::class.java)))
        settle()
        click("Receive over Wi-Fi")
        return receiver
    }

    private fun assertReceived(receiver: SendViewModel) {
        await("Sent. The other device has it.")
        compose.waitUntil(20_000) { receiver.history.value.any { !it.sent && it.method == "fast" } }
    }

    @Test
    fun sendsToADiscoveredDeviceByPin() {
        val (sender, info) = offer()
        val receiver = openReceiver()
        info.host = InetAddress.getByName(localAddress())
        nsd.getDiscoveryListeners(NsdHelper.serviceType())!!.last().onServiceFound(info)
        nsd.getResolveListeners(info)!!.single().onServiceResolved(info)
        settle()
        val wrong = ((sender.pin.toInt() + 1) % 10000).toString().padStart(4, '0')
        compose.onNodeWithText("PIN from the sender").performTextInput(wrong)
        click(info.serviceName)
        await("Wrong PIN. Check the number on the sender.")
        compose.onNodeWithText("PIN from the sender").performTextReplacement(sender.pin)
        click(info.serviceName)
        assertReceived(receiver)
    }

    @Test
    fun fetchesByTicket() {
        val (sender, info) = offer()
        val receiver = openReceiver()
        val ticket = Airgap_coreKt.ticketPayload_DZ5xr6s(info.serviceName, localAddress(), info.port.toShort(), sender.pin)
        compose.onNodeWithText("Or paste a ticket", substring = true).performTextInput(ticket)
        click("Use ticket")
        assertReceived(receiver)
    }

    @Test
    fun leavingTheOfferUnbindsAndUnregisters() {
        val (sender, info) = offer()
        val registration = sender.lanDiscovery.registrationListener
        compose.onNodeWithText("Show codes instead").performScrollTo().performClick()
        settle()
        assertNull(nsd.getRegisteredServiceInfo(registration))
        val refused = runCatching { Airgap_coreKt.fastFetch_qEOnv9Y(localAddress(), info.port.toShort(), sender.pin) }
        assertTrue(refused.isFailure)
    }
}
