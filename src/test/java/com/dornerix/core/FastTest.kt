/*
 * Tests FastOffer end to end over 127.0.0.1. Each test builds an offer from a payload and a PIN,
 * then binds it to a free port. It runs acceptTransfer on a pool thread and fetches with
 * Airgap_coreKt.fastFetch_qEOnv9Y from the test thread. The accept future gives the bytes sent, or
 * wraps in ExecutionException the FfiException.Failed that ended it. Bind must come before accept
 * and fetch, and destroy ends every test.
 */
package com.dornerix.core

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Wi-Fi transfer over loopback through the Java binding (the build sets AIRGAP_ALLOW_LOOPBACK). */
class FastTest {
    /**
     * A cached pool gives each pending accept its own thread, and shutdownNow in stop interrupts
     * any accept still left.
     */
    private val pool = Executors.newCachedThreadPool()
    /**
     * The fixed seed 6 gives the same 300,000 bytes on every run.
     */
    private val payload = Random(6).nextBytes(300_000)

    @After
    fun stop() {
        pool.shutdownNow()
    }

    /**
     * acceptTransfer blocks until a fetch finishes or fails, so it runs off the test thread; the
     * Long is the count of bytes sent.
     */
    private fun accept(offer: FastOffer): Future<Long> = pool.submit(Callable { offer.acceptTransfer() })

    @Test
    fun rightPinGetsTheSameBytes() {
        val offer = FastOffer(payload, "0427", "Test phone")
        assertEquals("0427", offer.pin())
        assertEquals("Test phone", offer.deviceName())
        // Port 0 lets the system pick a free port, and bind returns the port it chose, so a
        // non-zero result shows the socket is bound.
        val port = offer.bind("127.0.0.1", 0)
        assertTrue(port.toInt() != 0)
        val sent = accept(offer)
        assertArrayEquals(payload, Airgap_coreKt.fastFetch_qEOnv9Y("127.0.0.1", port, "0427"))
        // The 10-second limit stops a hung accept from stalling the suite; the sender must report
        // all 300,000 bytes.
        assertEquals(payload.size.toLong(), sent.get(10, TimeUnit.SECONDS))
        offer.unbind()
        offer.destroy()
    }

    @Test
    fun wrongPinIsRefusedAndTheOfferStillServes() {
        val offer = FastOffer(payload, "1234", "Tablet")
        val port = offer.bind("127.0.0.1", 0)
        val sent = accept(offer)
        val e = assertThrows(FfiException.Failed::class.java) { Airgap_coreKt.fastFetch_qEOnv9Y("127.0.0.1", port, "4321") }
        assertTrue(e.msg, e.msg.contains("wrong PIN"))
        // After a wrong PIN, accept keeps waiting, so the same offer still serves the right PIN
        // next.
        assertFalse(sent.isDone)
        assertArrayEquals(payload, Airgap_coreKt.fastFetch_qEOnv9Y("127.0.0.1", port, "1234"))
        assertEquals(payload.size.toLong(), sent.get(10, TimeUnit.SECONDS))
        offer.unbind()
        offer.destroy()
    }

    @Test
    fun tooManyWrongPinsStopTheOffer() {
        val offer = FastOffer(payload, "1111", "Tablet")
        val port = offer.bind("127.0.0.1", 0)
        val sent = accept(offer)
        // After five wrong PINs, the accept ends with FfiException.Failed and even the right PIN
        // is refused.
        repeat(5) {
            val e = assertThrows(FfiException.Failed::class.java) { Airgap_coreKt.fastFetch_qEOnv9Y("127.0.0.1", port, "2222") }
            assertTrue(e.msg, e.msg.contains("wrong PIN"))
        }
        val cause = assertThrows(ExecutionException::class.java) { sent.get(10, TimeUnit.SECONDS) }.cause
        assertTrue(cause is FfiException.Failed)
        assertThrows(FfiException.Failed::class.java) { Airgap_coreKt.fastFetch_qEOnv9Y("127.0.0.1", port, "1111") }
        offer.destroy()
    }

    @Test
    fun unbindWakesABlockedAccept() {
        val offer = FastOffer(payload, "5555", "Phone")
        offer.bind("127.0.0.1", 0)
        val sent = accept(offer)
        // The 300 ms pause gives accept time to block, so the unbind below must wake a waiting
        // call.
        Thread.sleep(300)
        assertFalse(sent.isDone)
        offer.unbind()
        val cause = assertThrows(ExecutionException::class.java) { sent.get(5, TimeUnit.SECONDS) }.cause
        assertTrue(cause.toString(), cause is FfiException.Failed)
        offer.destroy()
    }

    @Test
    fun nonLocalAddressesAreRefused() {
        val offer = FastOffer(payload, "5555", "Phone")
        // A public address and a malformed one are both refused for bind and fetch, and so is a
        // PIN containing a letter.
        assertThrows(FfiException.Failed::class.java) { offer.bind("8.8.8.8", 0) }
        assertThrows(FfiException.Failed::class.java) { offer.bind("not an address", 0) }
        assertThrows(FfiException.Failed::class.java) { Airgap_coreKt.fastFetch_qEOnv9Y("8.8.8.8", 4000, "5555") }
        assertThrows(FfiException.Failed::class.java) { FastOffer(payload, "12a4", "Phone") }
        offer.destroy()
    }
}
