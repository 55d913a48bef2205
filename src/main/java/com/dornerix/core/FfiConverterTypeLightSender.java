/*
 * Moves LightSender handles across the native boundary as pointers. lift wraps an incoming Pointer
 * in a new LightSender, and lower returns the object's uniffiClonePointer result. Inside a
 * RustBuffer the handle is stored as the pointer's 64-bit native address, so
 * allocationSize_I7RO_PI is always 8 and read rebuilds a Pointer from the next long before lifting
 * it.
 */
package com.dornerix.core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

// LightSender
public final
class FfiConverterTypeLightSender implements FfiConverter<LightSender, Pointer> {
    private FfiConverterTypeLightSender() {
    }

    public static final int $stable = 0;

    public static final FfiConverterTypeLightSender INSTANCE = new FfiConverterTypeLightSender();

    @Override
    public LightSender lift(final Pointer value) {
        BridgesKt.checkNotNullParameter("value", value);
        return new LightSender(value);
    }

    @Override
    public long allocationSize_I7RO_PI(final LightSender value) {
        BridgesKt.checkNotNullParameter("value", value);
        return 8L;
    }

    @Override
    public LightSender liftFromRustBuffer(final RustBuffer.ByValue bufferWithLength) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, bufferWithLength);
    }

    @Override
    public Pointer lower(final LightSender value) {
        BridgesKt.checkNotNullParameter("value", value);
        return value.uniffiClonePointer();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final LightSender obj) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, obj);
    }

    @Override
    public void write(final LightSender value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("value", value);
        BridgesKt.checkNotNullParameter("buf", buf);
        buf.putLong(Pointer.nativeValue(lower(value)));
    }

    @Override
    public LightSender read(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // Consumes the 8 bytes that write produced and wraps them through lift, which creates a
        // new LightSender on every read.
        return lift(new Pointer(buf.getLong()));
    }
}
