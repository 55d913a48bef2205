/*
 * Converts FfiEstimate to and from its RustBuffer bytes as seven fields laid end to end: three
 * unsigned longs, two booleans and two floats. No tags or lengths separate the fields, so
 * allocationSize, write and read must list them in exactly the same order. Swapping two fields of
 * the same type, such as the two ETA floats, would silently exchange their values instead of
 * failing. Lift and lower go through the interface's shared defaults with this instance.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiEstimate implements FfiConverterRustBuffer<FfiEstimate> {
   public static final int $stable = 0;
   public static final FfiConverterTypeFfiEstimate INSTANCE = new FfiConverterTypeFfiEstimate();

   @Override
   public FfiEstimate lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiEstimate liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiEstimate estimate) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, estimate);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiEstimate estimate) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, estimate);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiEstimate estimate) {
      BridgesKt.checkNotNullParameter("value", estimate);
      // The total size is the sum of each field's encoding in write order. It must grow in step
      // with any field added to write.
      return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(estimate.getFileCount_s_VKNKU())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(estimate.getUncompressedBytes_s_VKNKU())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(estimate.getSkippedEntries_s_VKNKU())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(estimate.getWithinLightCap())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(estimate.getWithinFastCap())
         + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(estimate.getLightEtaSecs())
         + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(estimate.getFastEtaSecs());
   }

   @Override
   public void write(FfiEstimate estimate, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", estimate);
      BridgesKt.checkNotNullParameter("buf", buffer);
      // File count, uncompressed bytes and skipped entries go first, in the order the constructor
      // call in read expects them.
      FfiConverterULong.INSTANCE.write_4PLdz1A(estimate.getFileCount_s_VKNKU(), buffer);
      FfiConverterULong.INSTANCE.write_4PLdz1A(estimate.getUncompressedBytes_s_VKNKU(), buffer);
      FfiConverterULong.INSTANCE.write_4PLdz1A(estimate.getSkippedEntries_s_VKNKU(), buffer);
      FfiConverterBoolean.INSTANCE.write(estimate.getWithinLightCap(), buffer);
      FfiConverterBoolean.INSTANCE.write(estimate.getWithinFastCap(), buffer);
      FfiConverterFloat.INSTANCE.write(estimate.getLightEtaSecs(), buffer);
      FfiConverterFloat.INSTANCE.write(estimate.getFastEtaSecs(), buffer);
   }

   @Override
   public FfiEstimate read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      // Java evaluates constructor arguments left to right, so each read call consumes the next
      // field in the same order that write produced them.
      return new FfiEstimate(
         FfiConverterULong.INSTANCE.read_I7RO_PI(buffer),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buffer),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buffer),
         FfiConverterBoolean.INSTANCE.read(buffer),
         FfiConverterBoolean.INSTANCE.read(buffer),
         FfiConverterFloat.INSTANCE.read(buffer),
         FfiConverterFloat.INSTANCE.read(buffer),
         null
      );
   }

   private FfiConverterTypeFfiEstimate() {
   }
}
