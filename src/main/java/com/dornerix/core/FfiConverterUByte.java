package com.dornerix.core;

import d3.n_2;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final
class FfiConverterUByte implements FfiConverter<n_2, Byte> {
    private FfiConverterUByte() {
    }

    public static final int $stable = 0;

    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    @Override
    public n_2 lift(final Byte value) {
        return new n_2(lift_Wa3L5BU(value.byteValue()));
    }

    /**
     * The byte is passed through unchanged. As a Java byte, any value with the high bit set reads
     * as negative, so code that wants 0..255 has to mask it.
     */
    public byte lift_Wa3L5BU(final byte value) {
        return value;
    }

    @Override
    public n_2 liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return new n_2(liftFromRustBuffer_Wa3L5BU(rbuf));
    }

    public byte liftFromRustBuffer_Wa3L5BU(final RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf).L;
    }

    @Override
    public long allocationSize_I7RO_PI(final n_2 value) {
        return allocationSize_qRK8ubM(value.L);
    }

    public long allocationSize_qRK8ubM(final byte value) {
        // Always one byte, whatever the value.
        return 1L;
    }

    @Override
    public Byte lower(final n_2 value) {
        return lower_7apg3OU(value.L);
    }

    /**
     * Boxed because the lowered type parameter is Byte; the bit pattern is unchanged.
     */
    public Byte lower_7apg3OU(final byte value) {
        return Byte.valueOf(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final n_2 value) {
        return lowerIntoRustBuffer_7apg3OU(value.L);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(final byte value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new n_2(value));
    }

    @Override
    public n_2 read(final ByteBuffer buf) {
        return new n_2(read_Wa3L5BU(buf));
    }

    public byte read_Wa3L5BU(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // Consumes exactly one byte from buf, advancing its position by one.
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public void write(final n_2 value, final ByteBuffer buf) {
        write_0ky7B_Q(value.L, buf);
    }

    public void write_0ky7B_Q(final byte value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        buf.put(value);
    }
}
