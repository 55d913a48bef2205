/*
 * Encodes a possibly-null byte array as a tag byte, 0 for null and 1 for present. In the present
 * case the tag is followed by FfiConverterByteArray's length-prefixed form. Size, write and read
 * all branch on null the same way, so the tag is always the first byte.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalByteArray INSTANCE = new FfiConverterOptionalByteArray();

    private FfiConverterOptionalByteArray() {
    }

    @Override
    public long allocationSize(byte[] value) {
        if (value == null) {
            return 1L;
        }
        // One tag byte plus the array encoding, so a 10-byte array needs 1 + 4 + 10 = 15.
        return FfiConverterByteArray.INSTANCE.allocationSize(value) + 1;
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
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterByteArray.INSTANCE.write(value, buf);
        }
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        // Only a 0 tag means null; any other tag value is read as a present array.
        return buf.get() == 0 ? null : FfiConverterByteArray.INSTANCE.read(buf);
    }

    @Override
    public byte[] lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }
}
