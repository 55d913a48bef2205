/*
 * Converts 64-bit values between the ULong wrapper, whose value is a long, and the bare long
 * used across the native boundary, and reads and writes them as eight bytes in a ByteBuffer. Each
 * interface method wraps or unwraps ULong and forwards to a suffixed method that works on the
 * primitive, so the real work sits in those variants. Lift and lower pass the 64 bits through
 * unchanged, with no range check, so a set top bit stays the Java sign bit.
 */
package com.dornerix.core;

import kotlin.ULong;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterULong implements FfiConverter<ULong, Long> {
    public static final int $stable = 0;
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public ULong lift(Long value) {
        return BridgesKt.boxULong(lift_I7RO_PI(value));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Long lower(ULong value) {
        return lower_VKZWuLQ(BridgesKt.unboxULong(value));
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public ULong liftFromRustBuffer(RustBuffer.ByValue buf) {
        return BridgesKt.boxULong(liftFromRustBuffer_I7RO_PI(buf));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue buf) {
        // Goes through the interface's default buffer lift, then unwraps it, so both lift paths
        // share one route.
        return BridgesKt.unboxULong(FfiConverter.DefaultImpls.liftFromRustBuffer(this, buf));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ULong value) {
        return lowerIntoRustBuffer_VKZWuLQ(BridgesKt.unboxULong(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, BridgesKt.boxULong(value));
    }

    @Override
    public ULong read(ByteBuffer buf) {
        return BridgesKt.boxULong(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // getLong consumes eight bytes in the buffer's current byte order and advances the
        // position by eight; with fewer left, ByteBuffer throws BufferUnderflowException.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(ULong value) {
        return allocationSize_PUiSbYQ(BridgesKt.unboxULong(value));
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Fixed at eight bytes for every value, the same count write_4PLdz1A emits.
        return 8;
    }

    @Override
    public void write(ULong value, ByteBuffer buf) {
        write_4PLdz1A(BridgesKt.unboxULong(value), buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        buf.putLong(value);
    }
}
