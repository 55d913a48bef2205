/*
 * Converts an FfiEntry to and from the bytes passed through a RustBuffer: the path string, then
 * the size as an unsigned long. The size, write and read members must walk the fields in that same
 * order, because read rebuilds the entry only by position in the buffer. The lift and lower
 * members pass this single instance to the interface's shared defaults.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiEntry implements FfiConverterRustBuffer<FfiEntry> {
   public static final int $stable = 0;
   /**
    * The only instance. The private constructor keeps callers on this one shared object, which has
    * no instance fields.
    */
   public static final FfiConverterTypeFfiEntry INSTANCE = new FfiConverterTypeFfiEntry();

   @Override
   public FfiEntry lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiEntry liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiEntry entry) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, entry);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiEntry entry) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, entry);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiEntry entry) {
      BridgesKt.checkNotNullParameter("value", entry);
      // The byte count is the sum of the two field encodings, so it must change whenever write
      // gains or loses a field.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(entry.getPath())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(entry.getSize_s_VKNKU());
   }

   @Override
   public void write(FfiEntry entry, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", entry);
      BridgesKt.checkNotNullParameter("buf", buffer);
      FfiConverterString.INSTANCE.write(entry.getPath(), buffer);
      FfiConverterULong.INSTANCE.write_4PLdz1A(entry.getSize_s_VKNKU(), buffer);
   }

   @Override
   public FfiEntry read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      return new FfiEntry(FfiConverterString.INSTANCE.read(buffer), FfiConverterULong.INSTANCE.read_I7RO_PI(buffer), null);
   }

   private FfiConverterTypeFfiEntry() {
   }
}
