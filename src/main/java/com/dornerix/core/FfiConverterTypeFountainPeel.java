/*
 * Passes FountainPeel objects across the boundary as raw native pointers. lift wraps a Pointer in
 * a new FountainPeel, and lower hands out the pointer returned by uniffiClonePointer. When the
 * object sits inside a RustBuffer, write stores that pointer's address as one 8-byte long and read
 * turns the long back into a Pointer and lifts it, which is why allocationSize_I7RO_PI is fixed at
 * 8.
 */
package com.dornerix.core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

// FountainPeel
public final
class FfiConverterTypeFountainPeel implements FfiConverter<FountainPeel, Pointer> {
    private FfiConverterTypeFountainPeel() {
    }

    public static final int $stable = 0;

    public static final FfiConverterTypeFountainPeel INSTANCE = new FfiConverterTypeFountainPeel();

    @Override
    public FountainPeel lift(final Pointer value) {
        BridgesKt.checkNotNullParameter("value", value);
        return new FountainPeel(value);
    }

    @Override
    public long allocationSize_I7RO_PI(final FountainPeel value) {
        BridgesKt.checkNotNullParameter("value", value);
        return 8L;
    }

    @Override
    public FountainPeel liftFromRustBuffer(final RustBuffer.ByValue bufferWithLength) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, bufferWithLength);
    }

    @Override
    public Pointer lower(final FountainPeel value) {
        BridgesKt.checkNotNullParameter("value", value);
        return value.uniffiClonePointer();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FountainPeel obj) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, obj);
    }

    @Override
    public void write(final FountainPeel value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("value", value);
        BridgesKt.checkNotNullParameter("buf", buf);
        // Goes through lower, so uniffiClonePointer is called once per write and its address, not
        // the object itself, is what lands in buf.
        buf.putLong(Pointer.nativeValue(lower(value)));
    }

    @Override
    public FountainPeel read(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        return lift(new Pointer(buf.getLong()));
    }
}
