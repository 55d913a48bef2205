/*
 * Converts FfiManifest to and from RustBuffer bytes as seven fields in a fixed order: the kind
 * string, an optional name, the uncompressed and payload lengths as unsigned longs, the codec and
 * hashBlake3 strings, and the entry sequence. The optional name and the entry sequence are handed
 * to their own converters. FfiConverterTypeFfiPack embeds this converter to write a pack's
 * manifest after its bytes, so any change to this layout also changes every pack.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiManifest implements FfiConverterRustBuffer<FfiManifest> {
   public static final int $stable = 0;
   public static final FfiConverterTypeFfiManifest INSTANCE = new FfiConverterTypeFfiManifest();

   @Override
   public FfiManifest lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiManifest liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiManifest manifest) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, manifest);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiManifest manifest) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, manifest);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiManifest manifest) {
      BridgesKt.checkNotNullParameter("value", manifest);
      // The size sums all seven field encodings in write order, including the optional name and
      // the entry sequence, whose sizes come from their own converters.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(manifest.getKind())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(manifest.getName())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(manifest.getUncompressedLen_s_VKNKU())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(manifest.getPayloadLen_s_VKNKU())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(manifest.getCodec())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(manifest.getHashBlake3())
         + FfiConverterSequenceTypeFfiEntry.INSTANCE.allocationSize_I7RO_PI(manifest.getEntries());
   }

   @Override
   public void write(FfiManifest manifest, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", manifest);
      BridgesKt.checkNotNullParameter("buf", buffer);
      FfiConverterString.INSTANCE.write(manifest.getKind(), buffer);
      FfiConverterOptionalString.INSTANCE.write(manifest.getName(), buffer);
      // The two unsigned lengths sit side by side and share a type, so swapping them here or in
      // read would exchange their values without any error.
      FfiConverterULong.INSTANCE.write_4PLdz1A(manifest.getUncompressedLen_s_VKNKU(), buffer);
      FfiConverterULong.INSTANCE.write_4PLdz1A(manifest.getPayloadLen_s_VKNKU(), buffer);
      FfiConverterString.INSTANCE.write(manifest.getCodec(), buffer);
      FfiConverterString.INSTANCE.write(manifest.getHashBlake3(), buffer);
      FfiConverterSequenceTypeFfiEntry.INSTANCE.write(manifest.getEntries(), buffer);
   }

   @Override
   public FfiManifest read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      // Arguments are evaluated left to right, so these reads consume the fields in the exact
      // order write produced them. The entry sequence is read last because it ends the manifest.
      return new FfiManifest(
         FfiConverterString.INSTANCE.read(buffer),
         FfiConverterOptionalString.INSTANCE.read(buffer),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buffer),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buffer),
         FfiConverterString.INSTANCE.read(buffer),
         FfiConverterString.INSTANCE.read(buffer),
         FfiConverterSequenceTypeFfiEntry.INSTANCE.read(buffer),
         null
      );
   }

   private FfiConverterTypeFfiManifest() {
   }
}
