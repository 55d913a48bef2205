/*
 * Maps Kotlin UInt values onto the signed Java int used across the boundary and keeps all 32 bits
 * as they are. lift_OGnWXxg is an identity, and only the UInt box gives the unsigned meaning, so
 * an int of -1 stands for 4294967295. The boxed overrides unbox and call int-typed variants, which
 * the record converters call directly to skip boxing. In a RustBuffer each value takes four bytes.
 */
package com.dornerix.core;

import kotlin.UInt;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final
class FfiConverterUInt implements FfiConverter<UInt, Integer> {
    private FfiConverterUInt() {
    }

    public static final int $stable = 0;

    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    @Override
    public UInt lift(final Integer value) {
        return BridgesKt.boxUInt(lift_OGnWXxg(value.intValue()));
    }

    public int lift_OGnWXxg(final int value) {
        return value;
    }

    @Override
    public UInt liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return BridgesKt.boxUInt(liftFromRustBuffer_OGnWXxg(rbuf));
    }

    public int liftFromRustBuffer_OGnWXxg(final RustBuffer.ByValue rbuf) {
        return BridgesKt.unboxUInt(FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf));
    }

    @Override
    public long allocationSize_I7RO_PI(final UInt uInt) {
        return allocationSize_j8A87jM(BridgesKt.unboxUInt(uInt));
    }

    public long allocationSize_j8A87jM(final int value) {
        // Fixed at 4 because write_qim9Vi0 always makes exactly one putInt call, whatever the
        // value.
        return 4L;
    }

    @Override
    public Integer lower(final UInt value) {
        return lower_WZ4Q5Ns(BridgesKt.unboxUInt(value));
    }

    public Integer lower_WZ4Q5Ns(final int value) {
        return Integer.valueOf(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final UInt uInt) {
        return lowerIntoRustBuffer_WZ4Q5Ns(BridgesKt.unboxUInt(uInt));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(final int value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, BridgesKt.boxUInt(value));
    }

    @Override
    public UInt read(final ByteBuffer buf) {
        return BridgesKt.boxUInt(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // getInt reads four bytes in the buffer's current byte order, so the writer and the reader
        // must use the same order.
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public void write(final UInt uInt, final ByteBuffer buf) {
        write_qim9Vi0(BridgesKt.unboxUInt(uInt), buf);
    }

    public void write_qim9Vi0(final int value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        buf.putInt(value);
    }
}
