/*
 * Exercises the native core's packing, sealing, tickets and unlock checks through Airgap_coreKt,
 * checking round trips byte for byte and that bad input throws FfiException.Failed with a message.
 * tree builds a small folder with a .git entry that packing must skip, and each test instance gets
 * its own temp folder.
 */
package com.dornerix.core

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The native core through the Java binding, loaded by JNA as the app loads it. */
class CoreTest {
    private val tmp: File = Files.createTempDirectory("core").toFile()

    /**
     * a.txt holds 6000 bytes ("hello " repeated 1000 times) and sub/b.bin 3000, so 9000
     * uncompressed; .git is the one skipped entry.
     */
    private fun tree(): File {
        val root = File(tmp, "docs")
        File(root, "sub").mkdirs()
        File(root, "a.txt").writeText("hello ".repeat(1000))
        File(root, "sub/b.bin").writeBytes(ByteArray(3000) { (it * 7).toByte() })
        File(root, ".git").mkdirs()
        File(root, ".git/config").writeText("junk")
        return root
    }

    @Test
    fun folderPacksEstimatesAndUnpacksByteForByte() {
        val root = tree()
        val pack = Airgap_coreKt.packFolderPath(root.path, true)
        assertEquals("docs", pack.manifest.name)
        // Entry paths are relative to the folder and use "/" between parts.
        assertEquals(listOf("a.txt", "sub/b.bin"), pack.manifest.entries.map { it.path }.sorted())
        val estimate = Airgap_coreKt.preflightForPack(pack)
        assertEquals(2UL, estimate.fileCount)
        assertEquals(9000UL, estimate.uncompressedBytes)
        assertEquals(1UL, estimate.skippedEntries)
        // The manifest read back from the bytes must equal the one made when packing.
        assertEquals(pack.manifest, Airgap_coreKt.decodePackBytes(pack.bytes).manifest)
        val out = File(tmp, "out")
        Airgap_coreKt.unpackPackTo(pack.bytes, out.path)
        assertArrayEquals(File(root, "a.txt").readBytes(), File(out, "a.txt").readBytes())
        assertArrayEquals(File(root, "sub/b.bin").readBytes(), File(out, "sub/b.bin").readBytes())
        // The skipped .git folder must not appear in the unpacked output.
        assertFalse(File(out, ".git").exists())
    }

    @Test
    fun filePacksAndTextDecodes() {
        val file = File(tree(), "a.txt")
        val pack = Airgap_coreKt.packFilePath(file.path, true)
        assertEquals(6000UL, pack.manifest.uncompressedLen)
        // The hash is 64 hex characters, a 32-byte digest.
        assertEquals(64, pack.manifest.hashBlake3.length)
        val text = Airgap_coreKt.packPaste("text/plain", "Hello, paper", true)
        assertTrue(text.manifest.kind.startsWith("text/"))
        // Pasted text carries no name.
        assertNull(text.manifest.name)
        assertEquals("Hello, paper", String(Airgap_coreKt.decodePackBytes(text.bytes).payload, Charsets.UTF_8))
    }

    @Test
    fun sealOpensOnlyWithItsPassword() {
        val bytes = "secret things".toByteArray()
        val sealed = Airgap_coreKt.sealPayload(bytes, "correct horse")
        assertTrue(Airgap_coreKt.isSealedPayload(sealed))
        assertFalse(Airgap_coreKt.isSealedPayload(bytes))
        assertArrayEquals(bytes, Airgap_coreKt.unsealPayload(sealed, "correct horse"))
        // One letter in a different case is a wrong password, reported as WrongPassword instead of
        // Failed.
        assertThrows(FfiException.WrongPassword::class.java) { Airgap_coreKt.unsealPayload(sealed, "Correct horse") }
    }

    @Test
    fun ticketRoundTripsAnyName() {
        // The name holds an apostrophe, a "|" and a "%20", which must all survive the round trip.
        val name = "Anna's | phone %20"
        // Port 50000 passes as a negative Short with the same 16 bits and comes back as the UShort
        // 50000.
        val ticket = Airgap_coreKt.parseTicket(Airgap_coreKt.ticketPayload_DZ5xr6s(name, "192.168.1.20", 50000.toShort(), "0427"))
        assertEquals(FfiTicket(name, "192.168.1.20", 50000.toUShort(), "0427"), ticket)
    }

    @Test
    fun unlockCodeIsRefused() {
        val device = Airgap_coreKt.deviceIdFor("android-id")
        // An unlock code that does not verify for this device id is refused with a non-blank
        // message.
        val e = assertThrows(FfiException.Failed::class.java) { Airgap_coreKt.verifyUnlock("UL1-AAAAAAAAAAAAAAAAAAAAAAAA", device) }
        assertTrue(e.msg.isNotBlank())
    }

    @Test
    fun badInputsFailWithAMessage() {
        val garbage = "not a pack".toByteArray()
        // Each call gets input it cannot accept and must throw Failed.
        for (call in listOf<() -> Unit>(
            { Airgap_coreKt.decodePackBytes(garbage) },
            { Airgap_coreKt.unsealPayload(garbage, "whatever1") },
            { Airgap_coreKt.parseTicket("AGTK1|only") },
            { Airgap_coreKt.packFilePath(File(tmp, "missing").path, true) },
            { Airgap_coreKt.sealPayload(garbage, "short") },
        )) {
            val e = assertThrows(FfiException.Failed::class.java) { call() }
            // The exception's message is the failure text, so a blank msg shows which call gave
            // it.
            assertTrue(e.message, e.msg.isNotBlank())
        }
    }
}
