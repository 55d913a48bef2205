/*
 * Encodes byte arrays as a four-byte length followed by the raw bytes, matching allocationSize.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final int $stable = 0;
    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    private FfiConverterByteArray() {
    }

    @Override
    public long allocationSize(byte[] value) {
        // Four bytes of length prefix plus the data, so a 10-byte array needs 14.
        return value.length + 4L;
    }

    @Override
    public byte[] liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(byte[] value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(byte[] value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(byte[] value, ByteBuffer buf) {
        // The length is written with putInt in the buffer's byte order, and read must use the same
        // order.
        buf.putInt(value.length);
        buf.put(value);
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        // The length comes from the buffer. A negative value makes the allocation throw
        // NegativeArraySizeException, and too few remaining bytes make get throw
        // BufferUnderflowException.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return bytes;
    }

    @Override
    public byte[] lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }
}
