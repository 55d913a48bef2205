/*
 * Serializes FramePixels records into and out of RustBuffer byte layouts as eight fields in fixed
 * order: width and height as UInts, the modules byte array, gridW and gridH as single unsigned
 * bytes, then cellWidth, index and frameCount as UInts. allocationSize_I7RO_PI, write and read
 * each walk that same sequence, so a field added or moved in one must change in all three, or read
 * will misparse every field after it. The lift and lower overrides only route through the shared
 * RustBuffer defaults.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

// FramePixels
public final
class FfiConverterTypeFramePixels implements FfiConverterRustBuffer<FramePixels> {
    private FfiConverterTypeFramePixels() {
    }

    public static final int $stable = 0;

    public static final FfiConverterTypeFramePixels INSTANCE = new FfiConverterTypeFramePixels();

    @Override
    public FramePixels lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FramePixels liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(final FramePixels value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FramePixels value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(final FramePixels value) {
        BridgesKt.checkNotNullParameter("value", value);
        // The fixed fields add up to 5 × 4 bytes for the UInts plus 2 × 1 byte for the grid
        // dimensions, 22 bytes in all, and the modules array's size is added on top by its own
        // converter.
        return ((((((FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWidth_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHeight_pVg5ArA())) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getModules())) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getGridW_w2LRezQ())) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getGridH_w2LRezQ())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCellWidth_pVg5ArA())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getIndex_pVg5ArA())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFrameCount_pVg5ArA());
    }

    @Override
    public void write(final FramePixels value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("value", value);
        BridgesKt.checkNotNullParameter("buf", buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWidth_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHeight_pVg5ArA(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getModules(), buf);
        // gridW and gridH take one byte each, so only values from 0 to 255 fit.
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getGridW_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getGridH_w2LRezQ(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCellWidth_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getIndex_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFrameCount_pVg5ArA(), buf);
    }

    @Override
    public FramePixels read(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // The reads run left to right and must match write's field order exactly, since nothing in
        // the layout names the fields.
        return new FramePixels(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
    }
}
