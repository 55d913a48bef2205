/*
 * Wraps FfiConverterULong with a presence flag so a nullable Kotlin ULong can be stored in a
 * buffer. Each method checks for null first and only then unboxes to the raw long for the inner
 * converter. read and write must stay mirror images: the flag byte is consumed before the value,
 * and on the reading side the raw long is boxed back into a ULong.
 */
package com.dornerix.core;

import kotlin.ULong;

import java.nio.ByteBuffer;
import com.dornerix.link.BridgesKt;

/**
 * Encodes a nullable ULong as a presence byte, followed by its long value written through
 * FfiConverterULong when it is not null.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULong> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    // One flag byte, followed by the value when present.
    @Override
    public long allocationSize_I7RO_PI(ULong value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(BridgesKt.unboxULong(value)) + 1L;
    }

    @Override
    public ULong lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public ULong liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(ULong value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ULong value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ULong read(ByteBuffer buf) {
        // A zero flag returns null without touching the bytes that follow; any non-zero flag goes
        // on to read the value.
        if (buf.get() == 0) {
            return null;
        }
        long rawValue = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        return BridgesKt.boxULong(rawValue);
    }

    @Override
    public void write(ULong value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // The value is unboxed only in this branch, after the null check, so a null ULong
            // never reaches unboxULong.
            FfiConverterULong.INSTANCE.write_4PLdz1A(BridgesKt.unboxULong(value), buf);
        }
    }
}
