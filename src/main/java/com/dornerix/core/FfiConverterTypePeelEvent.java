/*
 * Encodes PeelEvent status records for the RustBuffer boundary as fifteen fields in one fixed
 * order, from the kind tag through counters, optional payloads and progress to the optional unlock
 * code and license key. allocationSize_I7RO_PI totals the encoded size, write emits the fields,
 * and read rebuilds the record by consuming them by position, so all three must keep the same
 * sequence. Nested values go through their own converters: for example, the kind goes through
 * FfiConverterTypePeelKind and the optional fields through the Optional converters. lift and lower
 * defer to the shared RustBuffer defaults.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

// PeelEvent
public final
class FfiConverterTypePeelEvent implements FfiConverterRustBuffer<PeelEvent> {
    private FfiConverterTypePeelEvent() {
    }

    public static final int $stable = 0;

    public static final FfiConverterTypePeelEvent INSTANCE = new FfiConverterTypePeelEvent();

    @Override
    public PeelEvent lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public PeelEvent liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(final PeelEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final PeelEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(final PeelEvent value) {
        BridgesKt.checkNotNullParameter("value", value);
        // The fixed-width part is 4 bytes for the kind tag plus 4 bytes for each of the six UInt
        // counters, 28 bytes in all; the ULong, Float, Boolean and optional fields are sized by
        // their own converters.
        return (((((((((((((FfiConverterTypePeelKind.INSTANCE.allocationSize_I7RO_PI(value.getKind()) + FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPack())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getQrCount_pVg5ArA())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getHasHeader())) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getTotalLen_6VbMDqA())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDroppedCrc_pVg5ArA())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPacketsOk_pVg5ArA())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getUniquePackets_pVg5ArA())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSourceSymbols_pVg5ArA())) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(value.getProgress())) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getBytesOk_s_VKNKU())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPacketsRejected_pVg5ArA())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUnlockCode())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLicenseKey());
    }

    @Override
    public void write(final PeelEvent value, final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("value", value);
        BridgesKt.checkNotNullParameter("buf", buf);
        FfiConverterTypePeelKind.INSTANCE.write(value.getKind(), buf);
        FfiConverterOptionalByteArray.INSTANCE.write(value.getPack(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getQrCount_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasHeader(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getTotalLen_6VbMDqA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDroppedCrc_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPacketsOk_pVg5ArA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getUniquePackets_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSourceSymbols_pVg5ArA(), buf);
        // progress is a Float and bytesOk a ULong, and both must keep these exact positions
        // because read restores them by position alone.
        FfiConverterFloat.INSTANCE.write(value.getProgress(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getBytesOk_s_VKNKU(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPacketsRejected_pVg5ArA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getUnlockCode(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLicenseKey(), buf);
    }

    @Override
    public PeelEvent read(final ByteBuffer buf) {
        BridgesKt.checkNotNullParameter("buf", buf);
        // Each converter's read advances buf, so the fifteen arguments, evaluated left to right,
        // take the fields back in write's order; using the wrong converter at any position shifts
        // every later field.
        return new PeelEvent(FfiConverterTypePeelKind.INSTANCE.read(buf), FfiConverterOptionalByteArray.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }
}
