/*
 * Converts Kotlin UByte values to and from the signed Java byte that crosses the boundary. The raw
 * bits never change: lift_Wa3L5BU returns its byte as is, and only the UByte boxing gives the
 * unsigned reading, so a byte of -1 reads back as 255. Each boxed override unboxes its value and
 * forwards to a byte-typed method, and inside a RustBuffer the value always takes exactly one
 * byte.
 */
package com.dornerix.core;

import kotlin.UByte;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final
class FfiConverterUByte implements FfiConverter<UByte, Byte> {
    private FfiConverterUByte() {
    }

    public static final int $stable = 0;

    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    @Override
    public UByte lift(final Byte value) {
        // Calling byteValue on a null Byte throws, so value must not be null.
        return BridgesKt.boxUByte(lift_Wa3L5BU(value.byteValue()));
    }

    public byte lift_Wa3L5BU(final byte value) {
        return value;
    }

    @Override
    public UByte liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return BridgesKt.boxUByte(liftFromRustBuffer_Wa3L5BU(rbuf));
    }

    public byte liftFromRustBuffer_Wa3L5BU(final RustBuffer.ByValue rbuf) {
        return BridgesKt.unboxUByte(FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf));
    }

    @Override
    public long allocationSize_I7RO_PI(final UByte value) {
        return allocationSize_qRK8ubM(BridgesKt.unboxUByte(value));
    }

    public long allocationSize_qRK8ubM(final byte value) {
        return 1L;
    }

    @Override
    public Byte lower(final UByte value) {
        return lower_7apg3OU(BridgesKt.unboxUByte(value));
    }

    public Byte lower_7apg3OU(final byte value) {
        return Byte.valueOf(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final UByte value) {
        return lowerIntoRustBuffer_7apg3OU(BridgesKt.unboxUByte(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(final byte value) {
        // Reboxes the byte so the shared default can reach write through the generic UByte path.
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, BridgesKt.boxUByte(value));
    }

    @Override
    public UByte read(final ByteBuffer buf) {
        return BridgesKt.boxUByte(read_Wa3L5BU(buf));
    }

    public byte read_Wa3L5BU(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // Takes one byte at the buffer's current position and moves the position forward by one.
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public void write(final UByte value, final ByteBuffer buf) {
        write_0ky7B_Q(BridgesKt.unboxUByte(value), buf);
    }

    public void write_0ky7B_Q(final byte value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        buf.put(value);
    }
}
