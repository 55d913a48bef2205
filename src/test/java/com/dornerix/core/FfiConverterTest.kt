/*
 * Checks that FfiConverterTypeFfiManifest round-trips a manifest. allocationSize_I7RO_PI sizes the
 * buffer, write fills it, and flip rewinds it for read. The result must equal the original and
 * leave no bytes, so the size and the encoding agree.
 */
package com.dornerix.core

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FfiConverterTest {
    @Test
    fun manifestSurvivesWriteAndRead() {
        val manifest = FfiManifest("tree", "docs", 10u, 7u, "zstd", "ab".repeat(32), listOf(FfiEntry("a/b.txt", 10u), FfiEntry("c", 0u)))
        val buf = ByteBuffer.allocate(FfiConverterTypeFfiManifest.INSTANCE.allocationSize_I7RO_PI(manifest).toInt())
        FfiConverterTypeFfiManifest.INSTANCE.write(manifest, buf)
        buf.flip()
        assertEquals(manifest, FfiConverterTypeFfiManifest.INSTANCE.read(buf))
        assertFalse(buf.hasRemaining())
    }
}
