/*
 * Converts booleans to and from the one-byte form used across the native boundary. The typed
 * overloads do the work. The Object overloads cast and delegate to them, and RustBuffer lowering
 * goes through FfiConverter.DefaultImpls.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    public long allocationSize_I7RO_PI(boolean value) {
        return 1L;
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (Boolean) FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public Object lower(Object obj) {
        return lower(((Boolean) obj).booleanValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer(((Boolean) obj).booleanValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    private FfiConverterBoolean() {
    }

    /**
     * Any non-zero byte is true, so 2 lifts to true, while lower only ever produces 1 or 0.
     */
    public Boolean lift(byte value) {
        return value != 0;
    }

    public Byte lower(boolean value) {
        return Byte.valueOf(value ? (byte) 1 : (byte) 0);
    }

    /**
     * Accepts any Number and keeps only its low byte via byteValue before testing for zero.
     */
    @Override
    public Object lift(Object obj) {
        return lift(((Number) obj).byteValue());
    }

    @Override
    public long allocationSize(Object value) {
        return allocationSize_I7RO_PI(((Boolean) value).booleanValue());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write(((Boolean) value).booleanValue(), buf);
    }

    /**
     * Writes exactly the one byte that allocationSize_I7RO_PI reports.
     */
    public void write(boolean value, ByteBuffer buf) {
        buf.put(lower(value).byteValue());
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }
}
