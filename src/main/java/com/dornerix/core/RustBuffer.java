/*
 * Mirrors the native buffer struct field by field, in the order set by FieldOrder. The Companion
 * asks the native library to allocate and free these buffers. It checks each call's status with
 * the handler for functions that declare no error, which raises an exception when a call fails.
 */
package com.dornerix.core;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A byte buffer owned by the native core; crosses the boundary by value. */
@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public long capacity;
    // The number of bytes in use; this is the length that asByteBuffer exposes. capacity is not
    // read here.
    public long len;
    public Pointer data;

    public static final Companion Companion = new Companion();

    public static class ByValue extends RustBuffer implements Structure.ByValue {
    }

    /** The bytes from data, big-endian, limited to len; null when data is null. */
    public final ByteBuffer asByteBuffer() {
        // getByteBuffer gives a view over the native memory from offset 0 for len bytes.
        // Big-endian order fixes how multi-byte values are read and written through it.
        return data == null ? null : data.getByteBuffer(0, len).order(ByteOrder.BIG_ENDIAN);
    }

    public static final class Companion {
        private Companion() {
        }

        public ByValue alloc_VKZWuLQ$app_release(long size) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().ffi_airgap_core_rustbuffer_alloc(size, status);
            Airgap_coreKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            // Even when the status reports success, a null data pointer is rejected, so a buffer
            // returned from here never has a null asByteBuffer.
            if (buffer.data == null) throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
            return buffer;
        }

        public void free$app_release(ByValue buffer) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$app_release().ffi_airgap_core_rustbuffer_free(buffer, status);
            Airgap_coreKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
