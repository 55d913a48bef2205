/*
 * Encodes a nullable Float as a tag byte, 0 for null and 1 for present, followed by the 4-byte
 * float when present. The same null check in allocationSize, write and read keeps the three in
 * step. Whole-buffer conversions go through FfiConverterRustBuffer.DefaultImpls.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalFloat implements FfiConverterRustBuffer<Float> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalFloat INSTANCE = new FfiConverterOptionalFloat();

    private FfiConverterOptionalFloat() {
    }

    @Override
    public Float lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public Float liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Float value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Float value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize(Float value) {
        if (value == null) {
            return 1L;
        }
        // One tag byte plus four for the float, so a present value needs 5 bytes and null needs 1.
        return FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(value.floatValue()) + 1;
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterFloat.INSTANCE.write(value.floatValue(), buf);
        }
    }

    @Override
    public Float read(ByteBuffer buf) {
        // A 0 tag returns null without consuming more bytes; any other tag reads the following
        // 4-byte float.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterFloat.INSTANCE.read(buf);
    }
}
