/*
 * Converts FfiPaper to and from RustBuffer bytes as five fields in sequence: a pdf byte array, two
 * unsigned ints named codes and spare, a fingerprint string and a sealed boolean. allocationSize,
 * write and read list the fields in the same order, and that order is the only thing that maps
 * bytes back to fields. Lift and lower go through the interface's shared defaults with this single
 * instance.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiPaper implements FfiConverterRustBuffer<FfiPaper> {
   public static final int $stable = 0;
   public static final FfiConverterTypeFfiPaper INSTANCE = new FfiConverterTypeFfiPaper();

   @Override
   public FfiPaper lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiPaper liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiPaper paper) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, paper);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiPaper paper) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, paper);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiPaper paper) {
      BridgesKt.checkNotNullParameter("value", paper);
      // A local alias for the shared byte-array converter. It is just INSTANCE and adds no state.
      FfiConverterByteArray byteArray = FfiConverterByteArray.INSTANCE;
      return byteArray.allocationSize_I7RO_PI(paper.getPdf())
         + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(paper.getCodes_pVg5ArA())
         + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(paper.getSpare_pVg5ArA())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(paper.getFingerprint())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(paper.getSealed());
   }

   @Override
   public void write(FfiPaper paper, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", paper);
      BridgesKt.checkNotNullParameter("buf", buffer);
      FfiConverterByteArray.INSTANCE.write(paper.getPdf(), buffer);
      // codes and spare share one type and sit side by side. Their order here must match read, or
      // the two counts would be exchanged silently.
      FfiConverterUInt.INSTANCE.write_qim9Vi0(paper.getCodes_pVg5ArA(), buffer);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(paper.getSpare_pVg5ArA(), buffer);
      FfiConverterString.INSTANCE.write(paper.getFingerprint(), buffer);
      FfiConverterBoolean.INSTANCE.write(paper.getSealed(), buffer);
   }

   @Override
   public FfiPaper read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      // Because arguments are evaluated left to right, each read takes the next field: pdf, codes,
      // spare, fingerprint, then sealed.
      return new FfiPaper(
         FfiConverterByteArray.INSTANCE.read(buffer),
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buffer),
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buffer),
         FfiConverterString.INSTANCE.read(buffer),
         FfiConverterBoolean.INSTANCE.read(buffer),
         null
      );
   }

   private FfiConverterTypeFfiPaper() {
   }
}
