/*
 * Runs a sender and a receiver MainActivity in one Robolectric process through AppScreen, with
 * real sockets over loopback and NSD played by hand through the shadow NsdManager. offer shares a
 * text and starts the Wi-Fi offer, returning the sender's view model and its NSD registration;
 * openReceiver opens the receive screen. The tests then connect by a discovered service and PIN,
 * or by a ticket, or check that leaving the offer unregisters it and refuses fetches.
 * assertReceived waits on both screens, so offer must run first to set sender.
 */
package com.dornerix.app

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.share.SendViewModel
import app.share.localAddress
import com.dornerix.core.Airgap_coreKt
import java.net.InetAddress
import app.nsd.NsdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Wi-Fi send and receive between two app instances over this machine's loopback (the build allows it). */
@RunWith(RobolectricTestRunner::class)
class WifiTest {
    private val app = ApplicationProvider.getApplicationContext<DornerixApp>()

    @Before
    fun setUp() = forgetEarlierTestsApp()
    /**
     * The shadow records registrations and listeners, so tests can read them and call them the way
     * the system would.
     */
    private val nsd get() = shadowOf(app.getSystemService(NsdManager::class.java))

    private fun vm(screen: AppScreen): SendViewModel {
        lateinit var vm: SendViewModel
        screen.scenario.onActivity { vm = ViewModelProvider(it)[SendViewModel::class.java] }
        return vm
    }

    /**
     * Set by offer and read by assertReceived and the tests after offer returns.
     */
    private lateinit var sender: AppScreen

    /** The sender shares a text and offers it on fastOffer; its NSD registration is returned. */
    private fun offer(): Pair<SendViewModel, NsdServiceInfo> {
        val share = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "hello over wifi")
        sender = AppScreen(share)
        val vm = vm(sender)
        // Matched as part of the button's text, since AppScreen looks for the text anywhere within
        // a node.
        sender.await("Send over Wi-Fi · ")
        sender.click("Send over Wi-Fi · ")
        sender.await("Waiting for the other device")
        // The registration must advertise the mode "offer" among its attributes.
        val info = nsd.getRegisteredServiceInfo(vm.lanDiscovery.registrationListener)!!
        assertEquals("offer", String(info.attributes["mode"]!!))
        return vm to info
    }

    private fun openReceiver(): AppScreen {
        val receiver = AppScreen(Intent(app, MainActivity::class.java))
        receiver.click("Receive over Wi-Fi")
        return receiver
    }

    private fun assertReceived(receiver: AppScreen) {
        sender.await("Sent. The other device has it.")
        receiver.await("Received")
        receiver.await("hello over wifi")
        // The receiver must log an incoming send made by the "fast" method.
        assertTrue(vm(receiver).history.value.any { !it.sent && it.method == "fast" })
    }

    @Test
    fun sendsToADiscoveredDeviceByPin() {
        val (vm, info) = offer()
        val receiver = openReceiver()
        // The shadow gives the found service no host, so it is pointed at this machine's address
        // before resolving.
        info.host = InetAddress.getByName(localAddress())
        // Waits until the receiver has started discovery; the last listener is the most recently
        // added one.
        receiver.awaitThat("discovery") { nsd.getDiscoveryListeners(NsdHelper.serviceType()) != null }
        nsd.getDiscoveryListeners(NsdHelper.serviceType())!!.last().onServiceFound(info)
        nsd.getResolveListeners(info)!!.single().onServiceResolved(info)
        receiver.settle()
        // A PIN that is surely wrong: the real one plus one, modulo 10000, padded to four digits,
        // so "0427" becomes "0428" and "9999" becomes "0000".
        val wrong = ((vm.pin.toInt() + 1) % 10000).toString().padStart(4, '0')
        receiver.type("PIN from the sender", wrong)
        // Clicking the service name connects with the PIN typed above.
        receiver.click(info.serviceName)
        receiver.await("Wrong PIN. Check the number on the sender.")
        receiver.type("PIN from the sender", vm.pin)
        receiver.click(info.serviceName)
        assertReceived(receiver)
    }

    @Test
    fun fetchesByTicket() {
        val (vm, info) = offer()
        val receiver = openReceiver()
        // toShort keeps the low 16 bits, so a port above 32767 passes as a negative Short with the
        // same bits.
        val ticket = Airgap_coreKt.ticketPayload_DZ5xr6s(info.serviceName, localAddress(), info.port.toShort(), vm.pin)
        receiver.type("Or paste a ticket", ticket)
        receiver.click("Use ticket")
        assertReceived(receiver)
    }

    @Test
    fun leavingTheOfferUnbindsAndUnregisters() {
        val (vm, info) = offer()
        val registration = vm.lanDiscovery.registrationListener
        // Switching to codes leaves the Wi-Fi offer, which must end its registration and stop
        // serving.
        sender.click("Show codes instead")
        sender.awaitThat("the offer's end") { nsd.getRegisteredServiceInfo(registration) == null }
        // Fetching with the right PIN must now fail because nothing listens on the port.
        val refused = runCatching { Airgap_coreKt.fastFetch_qEOnv9Y(localAddress(), info.port.toShort(), vm.pin) }
        assertTrue(refused.isFailure)
    }
}
