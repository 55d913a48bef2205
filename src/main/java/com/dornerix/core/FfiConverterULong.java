/*
 * Converts 64-bit values between the p_2 wrapper, whose L field holds a long, and the bare long
 * used across the native boundary, and reads and writes them as eight bytes in a ByteBuffer. Each
 * interface method wraps or unwraps p_2 and forwards to a suffixed method that works on the
 * primitive, so the real work sits in those variants. Lift and lower pass the 64 bits through
 * unchanged, with no range check, so a set top bit stays the Java sign bit.
 */
package com.dornerix.core;

import d3.p_2;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterULong implements FfiConverter<p_2, Long> {
    public static final int $stable = 0;
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public p_2 lift(Long value) {
        return new p_2(lift_I7RO_PI(value));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Long lower(p_2 value) {
        return lower_VKZWuLQ(value.L);
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public p_2 liftFromRustBuffer(RustBuffer.ByValue buf) {
        return new p_2(liftFromRustBuffer_I7RO_PI(buf));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue buf) {
        // Goes through the interface's default buffer lift, then unwraps L, so both lift paths
        // share one route.
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, buf).L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(p_2 value) {
        return lowerIntoRustBuffer_VKZWuLQ(value.L);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new p_2(value));
    }

    @Override
    public p_2 read(ByteBuffer buf) {
        return new p_2(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // getLong consumes eight bytes in the buffer's current byte order and advances the
        // position by eight; with fewer left, ByteBuffer throws BufferUnderflowException.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(p_2 value) {
        return allocationSize_PUiSbYQ(value.L);
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Fixed at eight bytes for every value, the same count write_4PLdz1A emits.
        return 8;
    }

    @Override
    public void write(p_2 value, ByteBuffer buf) {
        write_4PLdz1A(value.L, buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        buf.putLong(value);
    }
}
