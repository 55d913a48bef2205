/*
 * Converts FfiPack to and from RustBuffer bytes as a byte array followed by the full manifest
 * encoding from FfiConverterTypeFfiManifest. The manifest is nested in place rather than
 * referenced, so any field added to FfiManifest also changes the size and layout of every pack.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiPack implements FfiConverterRustBuffer<FfiPack> {
   public static final int $stable = 0;
   public static final FfiConverterTypeFfiPack INSTANCE = new FfiConverterTypeFfiPack();

   @Override
   public FfiPack lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiPack liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiPack pack) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, pack);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiPack pack) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, pack);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiPack pack) {
      BridgesKt.checkNotNullParameter("value", pack);
      // The pack size is the byte array encoding plus the whole manifest size, computed by the
      // same converter that write and read use for the manifest.
      return FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(pack.getBytes())
         + FfiConverterTypeFfiManifest.INSTANCE.allocationSize_I7RO_PI(pack.getManifest());
   }

   @Override
   public void write(FfiPack pack, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", pack);
      BridgesKt.checkNotNullParameter("buf", buffer);
      FfiConverterByteArray.INSTANCE.write(pack.getBytes(), buffer);
      FfiConverterTypeFfiManifest.INSTANCE.write(pack.getManifest(), buffer);
   }

   @Override
   public FfiPack read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      // The byte array is read first, which leaves the buffer positioned at the start of the
      // manifest.
      return new FfiPack(FfiConverterByteArray.INSTANCE.read(buffer), FfiConverterTypeFfiManifest.INSTANCE.read(buffer));
   }

   private FfiConverterTypeFfiPack() {
   }
}
