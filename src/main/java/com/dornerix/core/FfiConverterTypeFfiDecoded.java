/*
 * Serializes an FfiDecoded as its manifest followed by its payload byte array, each written by its
 * own converter one after the other with no extra framing. The size is the sum of the two parts'
 * sizes, and read must take the parts in the same order write puts them.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFfiDecoded implements FfiConverterRustBuffer<FfiDecoded> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFfiDecoded INSTANCE = new FfiConverterTypeFfiDecoded();

    private FfiConverterTypeFfiDecoded() {
    }

    @Override
    public FfiDecoded lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiDecoded liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(FfiDecoded value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiDecoded value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiDecoded value) {
        long manifestSize = FfiConverterTypeFfiManifest.INSTANCE.allocationSize_I7RO_PI(value.getManifest());
        return FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPayload()) + manifestSize;
    }

    // Manifest first, then payload.
    @Override
    public FfiDecoded read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the manifest is read before the
        // payload; swapping the arguments would read the fields out of order.
        return new FfiDecoded(FfiConverterTypeFfiManifest.INSTANCE.read(buf),
                FfiConverterByteArray.INSTANCE.read(buf));
    }

    @Override
    public void write(FfiDecoded value, ByteBuffer buf) {
        FfiConverterTypeFfiManifest.INSTANCE.write(value.getManifest(), buf);
        // The payload is written after the manifest so the byte order matches read.
        FfiConverterByteArray.INSTANCE.write(value.getPayload(), buf);
    }
}
