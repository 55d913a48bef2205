/*
 * Checks the code layer of the native core: multi-frame light sending read back through
 * FountainPeel, single codes, and a printed paper page. camera draws a FramePixels the way a
 * camera sees a screen, as 8-bit grey luma with dark modules at 30 on a light 230 background, and
 * each test pushes those bytes in as a camera frame. The paper test renders the PDF with the
 * external pdftoppm tool and feeds the page in the same way.
 */
package com.dornerix.core

import java.io.File
import java.nio.file.Files
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Codes through the Java binding: frames shown to a simulated 1920x1080 camera, single codes, paper. */
class CodesTest {
    private val light: LightSender.Companion = LightSender.Companion

    /** The frame as a camera sees a screen: scaled to [fill] of the image, centred, with a light margin. */
    private fun camera(f: FramePixels, fill: Double = 0.9, w: Int = 1920, h: Int = 1080): ByteArray {
        val fw = f.getWidth_pVg5ArA()
        val fh = f.getHeight_pVg5ArA()
        val scale = minOf(h * fill / fh, w * fill / fw)
        val x0 = (w - fw * scale) / 2
        val y0 = (h - fh * scale) / 2
        val img = ByteArray(w * h) { 230.toByte() }
        for (py in 0 until h) {
            val my = Math.floor((py + 0.5 - y0) / scale).toInt()
            if (my < 0 || my >= fh) continue
            for (px in 0 until w) {
                val mx = Math.floor((px + 0.5 - x0) / scale).toInt()
                if (mx in 0 until fw && f.modules[my * fw + mx].toInt() == 1) img[py * w + px] = 30
            }
        }
        return img
    }

    @Test
    fun framesReadBackWithSomeMissed() {
        // A fixed seed keeps the 200,000-byte payload, and so the frame count, the same on every
        // run.
        val pack = Random(1).nextBytes(200_000)
        val sender = light.withScreen_uqS13hg(pack, "max", 1080, 2000)
        val frames = sender.frameCount_pVg5ArA()
        assertEquals(Airgap_coreKt.blake3HexBytes(pack), sender.hashBlake3())
        val peel = FountainPeel()
        var done: PeelEvent? = null
        // Skips every index with remainder 1 mod 3 and indices 5 to 11, so reading goes 0, 2, 3,
        // 4, 12, 14, 15 and so on; the fountain must still finish within three times the frame
        // count.
        for (idx in 0 until frames * 3) {
            if (idx % 3 == 1 || idx in 5..11) continue
            val frame = sender.renderFrame_WZ4Q5Ns(idx)
            val event = peel.pushLuma_qeJuyTQ(1920, 1080, 1920, camera(frame))
            // Every pushed frame must show at least one code, even before the data is complete.
            assertTrue(event.getQrCount_pVg5ArA() >= 1)
            if (event.kind == PeelKind.DONE) {
                done = event
                break
            }
            assertEquals(PeelKind.NEED_MORE, event.kind)
        }
        assertNotNull(done)
        assertArrayEquals(pack, done!!.pack)
        assertEquals(1f, done.progress)
        // A plain grey image with no code must give NO_QR.
        assertEquals(PeelKind.NO_QR, FountainPeel().pushLuma_qeJuyTQ(1920, 1080, 1920, ByteArray(1920 * 1080) { 200.toByte() }).kind)
    }

    @Test
    fun unknownSpeedFallsBackAndEmptyInputIsRefused() {
        // An unknown speed name must still produce a readable frame, and the text here comes back
        // from that one frame.
        val frame = light.withSpeed("short text".toByteArray(), "unknown-speed").renderFrame_WZ4Q5Ns(0)
        assertArrayEquals("short text".toByteArray(), FountainPeel().pushLuma_qeJuyTQ(1920, 1080, 1920, camera(frame)).pack)
        assertThrows(FfiException.Failed::class.java) { LightSender(ByteArray(0), null) }
        val eta = { len: Long -> Airgap_coreKt.lightEtaForScreen_5abEEE4(len, "normal", 1080, 2000) }
        // The estimated time must not drop as the length grows.
        assertTrue(eta(1_000) <= eta(100_000) && eta(100_000) <= eta(2_000_000))
    }

    @Test
    fun singleCodeReadsBack() {
        // The UTF-8 bytes include non-ASCII characters, which must come back byte for byte.
        val text = "https://example.org/activate?key=ABCD&device=Grüße".toByteArray()
        val code = Airgap_coreKt.encodeSingleQr_EK_6454(text, 6)
        // The code fills only half the image here.
        val found = Airgap_coreKt.decodeQrLuma_qeJuyTQ(1920, 1080, 1920, camera(code, 0.5))
        assertEquals(1, found.size)
        assertArrayEquals(text, found[0])
        // 4000 bytes must not fit in one code and are refused.
        assertThrows(FfiException.Failed::class.java) { Airgap_coreKt.encodeSingleQr_EK_6454(ByteArray(4000), 6) }
    }

    @Test
    fun paperPageReadsBack() {
        // A seeded payload 100 bytes under the paper limit.
        val bytes = Random(3).nextBytes(Airgap_coreKt.paperMaxBytes().toInt() - 100)
        val paper = Airgap_coreKt.makePaper(bytes, "Trip notes", listOf("Notes, 120 words"), "2024-05-01", false)
        assertEquals(Airgap_coreKt.paperCodesFor_VKZWuLQ(bytes.size.toLong()), paper.getCodes_pVg5ArA())
        val dir = Files.createTempDirectory("paper").toFile()
        File(dir, "page.pdf").writeBytes(paper.pdf)
        // Needs pdftoppm on the path; it writes one grey page at 150 dpi as page.pgm in the same
        // folder.
        val render = ProcessBuilder("pdftoppm", "-r", "150", "-gray", "-singlefile", "page.pdf", "page").directory(dir).start()
        assertEquals(0, render.waitFor())
        val pgm = File(dir, "page.pgm").readBytes()
        // The PGM header is whitespace-separated, with width and height as its second and third
        // tokens inside the first 40 bytes; the pixels are the last w × h bytes of the file.
        val header = String(pgm, 0, 40, Charsets.ISO_8859_1).split(Regex("\\s+"))
        val (w, h) = header[1].toInt() to header[2].toInt()
        val event = FountainPeel().pushLuma_qeJuyTQ(w, h, w, pgm.copyOfRange(pgm.size - w * h, pgm.size))
        assertEquals(PeelKind.DONE, event.kind)
        assertArrayEquals(bytes, event.pack)
        // One byte over the paper limit must be refused.
        assertThrows(FfiException.Failed::class.java) {
            Airgap_coreKt.makePaper(ByteArray(Airgap_coreKt.paperMaxBytes().toInt() + 1), "t", emptyList(), "2024-05-01", true)
        }
    }
}
