/*
 * Moves FastOffer objects across the boundary as native pointers: lift wraps a pointer in a new
 * FastOffer, lower asks the object for its pointer, and read and write store that pointer's
 * address as one long in the buffer, matching the fixed eight-byte size.
 */
package com.dornerix.core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFastOffer implements FfiConverter<FastOffer, Pointer> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFastOffer INSTANCE = new FfiConverterTypeFastOffer();

    private FfiConverterTypeFastOffer() {
    }

    // Objects are passed as a raw 64-bit pointer.
    @Override
    public long allocationSize_I7RO_PI(FastOffer value) {
        return 8L;
    }

    @Override
    public FastOffer lift(Pointer pointer) {
        return new FastOffer(pointer);
    }

    @Override
    public Pointer lower(FastOffer value) {
        return value.uniffiClonePointer();
    }

    @Override
    public FastOffer liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FastOffer value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FastOffer read(ByteBuffer buf) {
        // getLong consumes the same eight bytes write produced, and the address is rebuilt into a
        // Pointer before lifting.
        return lift(new Pointer(buf.getLong()));
    }

    @Override
    public void write(FastOffer value, ByteBuffer buf) {
        buf.putLong(Pointer.nativeValue(lower(value)));
    }
}
