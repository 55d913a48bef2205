/*
 * Encodes PeelKind enum constants as a 4-byte integer tag for the RustBuffer boundary. The tag is
 * the constant's ordinal plus one, so the first declared constant travels as 1, and read maps it
 * back through values(). Reordering the enum's constants therefore changes the wire values.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

// PeelKind
public final
class FfiConverterTypePeelKind implements FfiConverterRustBuffer<PeelKind> {
    private FfiConverterTypePeelKind() {
    }

    public static final int $stable = 0;

    public static final FfiConverterTypePeelKind INSTANCE = new FfiConverterTypePeelKind();

    @Override
    public PeelKind lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public PeelKind liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(final PeelKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final PeelKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(final PeelKind value) {
        BridgesKt.checkNotNullParameter("value", value);
        return 4L;
    }

    @Override
    public void write(final PeelKind value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("value", value);
        BridgesKt.checkNotNullParameter("buf", buf);
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public PeelKind read(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        try {
            // Tag 1 gives index 0, while a tag of 0, a negative tag or one above the number of
            // constants falls outside the array and is rethrown as a RuntimeException that keeps
            // the cause.
            return PeelKind.values()[buf.getInt() - 1];
        } catch (final IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }
}
