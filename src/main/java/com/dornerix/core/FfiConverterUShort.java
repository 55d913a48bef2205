/*
 * Converts 16-bit values between the r_2 wrapper, whose L field holds a short, and the bare short
 * passed to native code, and serializes them as two bytes in a ByteBuffer. Interface methods wrap
 * or unwrap r_2 and call suffixed primitive versions that hold the work. Bits are kept as they
 * are, with no widening, so a short with its top bit set stays negative in Java.
 */
package com.dornerix.core;

import d3.r_2;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterUShort implements FfiConverter<r_2, Short> {
    public static final int $stable = 0;
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    @Override
    public r_2 lift(Short value) {
        return new r_2(lift_BwKQO78(value));
    }

    public short lift_BwKQO78(short value) {
        return value;
    }

    @Override
    public Short lower(r_2 value) {
        return lower_xj2QHRw(value.L);
    }

    public Short lower_xj2QHRw(short value) {
        return value;
    }

    @Override
    public r_2 liftFromRustBuffer(RustBuffer.ByValue buf) {
        return new r_2(liftFromRustBuffer_BwKQO78(buf));
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue buf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, buf).L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(r_2 value) {
        return lowerIntoRustBuffer_xj2QHRw(value.L);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new r_2(value));
    }

    @Override
    public r_2 read(ByteBuffer buf) {
        return new r_2(read_BwKQO78(buf));
    }

    public short read_BwKQO78(ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // getShort consumes two bytes in the buffer's byte order; BufferUnderflowException if
        // fewer remain.
        return lift_BwKQO78(buf.getShort());
    }

    @Override
    public long allocationSize_I7RO_PI(r_2 value) {
        return allocationSize_AGRhNks(value.L);
    }

    public long allocationSize_AGRhNks(short value) {
        // Always two bytes, matching what putShort writes.
        return 2;
    }

    @Override
    public void write(r_2 value, ByteBuffer buf) {
        write_vckuEUM(value.L, buf);
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // putShort advances the position by two and throws BufferOverflowException if fewer than
        // two bytes are left, so the buffer has to be sized from allocationSize.
        buf.putShort(value);
    }
}
