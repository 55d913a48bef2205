/*
 * Converts 16-bit values between the UShort wrapper, whose value is a short, and the bare short
 * passed to native code, and serializes them as two bytes in a ByteBuffer. Interface methods wrap
 * or unwrap UShort and call suffixed primitive versions that hold the work. Bits are kept as they
 * are, with no widening, so a short with its top bit set stays negative in Java.
 */
package com.dornerix.core;

import kotlin.UShort;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterUShort implements FfiConverter<UShort, Short> {
    public static final int $stable = 0;
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    @Override
    public UShort lift(Short value) {
        return BridgesKt.boxUShort(lift_BwKQO78(value));
    }

    public short lift_BwKQO78(short value) {
        return value;
    }

    @Override
    public Short lower(UShort value) {
        return lower_xj2QHRw(BridgesKt.unboxUShort(value));
    }

    public Short lower_xj2QHRw(short value) {
        return value;
    }

    @Override
    public UShort liftFromRustBuffer(RustBuffer.ByValue buf) {
        return BridgesKt.boxUShort(liftFromRustBuffer_BwKQO78(buf));
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue buf) {
        return BridgesKt.unboxUShort(FfiConverter.DefaultImpls.liftFromRustBuffer(this, buf));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UShort value) {
        return lowerIntoRustBuffer_xj2QHRw(BridgesKt.unboxUShort(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, BridgesKt.boxUShort(value));
    }

    @Override
    public UShort read(ByteBuffer buf) {
        return BridgesKt.boxUShort(read_BwKQO78(buf));
    }

    public short read_BwKQO78(ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // getShort consumes two bytes in the buffer's byte order; BufferUnderflowException if
        // fewer remain.
        return lift_BwKQO78(buf.getShort());
    }

    @Override
    public long allocationSize_I7RO_PI(UShort value) {
        return allocationSize_AGRhNks(BridgesKt.unboxUShort(value));
    }

    public long allocationSize_AGRhNks(short value) {
        // Always two bytes, matching what putShort writes.
        return 2;
    }

    @Override
    public void write(UShort value, ByteBuffer buf) {
        write_vckuEUM(BridgesKt.unboxUShort(value), buf);
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // putShort advances the position by two and throws BufferOverflowException if fewer than
        // two bytes are left, so the buffer has to be sized from allocationSize.
        buf.putShort(value);
    }
}
