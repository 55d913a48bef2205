/*
 * Passes floats across the native boundary unchanged as 4-byte values. lift and lower only box the
 * primitive, and write and read use putFloat and getFloat. The Object overloads accept any Number
 * and narrow it with floatValue.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

public final class FfiConverterFloat implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

    @Override
    public Float liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (Float) FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public Object lower(Object obj) {
        // A Double such as 0.1 is narrowed to the nearest float here, so precision beyond float is
        // lost.
        return lower(((Number) obj).floatValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer(((Number) obj).floatValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(float value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    private FfiConverterFloat() {
    }

    public Float lift(float value) {
        return value;
    }

    public Float lower(float value) {
        return value;
    }

    @Override
    public Object lift(Object obj) {
        return lift(((Number) obj).floatValue());
    }

    /**
     * Fixed at 4 regardless of value, matching the single putFloat in write.
     */
    public long allocationSize_I7RO_PI(float value) {
        return 4L;
    }

    @Override
    public long allocationSize(Object value) {
        return allocationSize_I7RO_PI(((Number) value).floatValue());
    }

    /**
     * Reads exactly the 4 bytes that write produces, in the buffer's byte order.
     */
    @Override
    public Float read(ByteBuffer buf) {
        return Float.valueOf(buf.getFloat());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write(((Number) value).floatValue(), buf);
    }

    public void write(float value, ByteBuffer buf) {
        buf.putFloat(value);
    }
}
