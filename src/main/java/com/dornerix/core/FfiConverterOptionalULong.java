package com.dornerix.core;

import d3.p_2;

import java.nio.ByteBuffer;

/**
 * Encodes a nullable p_2 as a presence byte, followed by its L field written through
 * FfiConverterULong when it is not null.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<p_2> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    // One flag byte, followed by the value when present.
    @Override
    public long allocationSize_I7RO_PI(p_2 value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.L) + 1L;
    }

    @Override
    public p_2 lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public p_2 liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(p_2 value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(p_2 value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public p_2 read(ByteBuffer buf) {
        // Any nonzero flag counts as present. A zero flag consumes only that byte and leaves the
        // rest of the buffer unread.
        if (buf.get() == 0) {
            return null;
        }
        long rawValue = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        return new p_2(rawValue);
    }

    @Override
    public void write(p_2 value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // The flag must come before the value, because read checks it before reading anything
            // else.
            buf.put((byte) 1);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.L, buf);
        }
    }
}
