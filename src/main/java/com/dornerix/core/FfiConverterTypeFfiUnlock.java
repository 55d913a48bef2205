/*
 * Converts FfiUnlock records to and from the flat byte layout carried in a RustBuffer, as four
 * fields in a fixed order: a UInt serial, a Boolean pro flag, then the issued and code strings.
 * write, read and allocationSize_I7RO_PI must list those fields in the same order, because read
 * rebuilds the record purely by position. The lift and lower overrides hand off to the shared
 * RustBuffer defaults, which in turn drive read, write and the size calculation.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

// FfiUnlock
public final
class FfiConverterTypeFfiUnlock implements FfiConverterRustBuffer<FfiUnlock> {
    private FfiConverterTypeFfiUnlock() {
    }

    public static final int $stable = 0;

    public static final FfiConverterTypeFfiUnlock INSTANCE = new FfiConverterTypeFfiUnlock();

    @Override
    public FfiUnlock lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiUnlock liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(final FfiUnlock value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiUnlock value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(final FfiUnlock value) {
        BridgesKt.checkNotNullParameter("value", value);
        // Sums each field's encoded size so a buffer can be sized before write runs; the serial
        // takes 4 bytes and the other fields are sized by their own converters.
        return (FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSerial_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getPro())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getIssued()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCode());
    }

    @Override
    public void write(final FfiUnlock value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("value", value);
        BridgesKt.checkNotNullParameter("buf", buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSerial_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPro(), buf);
        FfiConverterString.INSTANCE.write(value.getIssued(), buf);
        FfiConverterString.INSTANCE.write(value.getCode(), buf);
    }

    @Override
    public FfiUnlock read(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // Java evaluates arguments left to right, so each read takes the next field from buf in
        // exactly the order write put them there.
        return new FfiUnlock(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
    }
}
