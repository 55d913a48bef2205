/*
 * Encodes FfiException across the RustBuffer boundary as a four-byte int tag followed by the
 * payload of the variant. Tag 1 is Failed and carries a message string; tag 2 is WrongPassword and
 * has no payload. Sizing, writing and reading each branch on the variant, and the tag numbers in
 * write and read must agree. Any other subtype reaching the size or write member raises
 * NoWhenBranchMatchedException, and an unknown tag on read raises a RuntimeException.
 */
package com.dornerix.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiError implements FfiConverterRustBuffer<FfiException> {
   public static final int $stable = 0;
   public static final FfiConverterTypeFfiError INSTANCE = new FfiConverterTypeFfiError();

   @Override
   public FfiException lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiException liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiException error) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, error);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiException error) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, error);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiException error) {
      BridgesKt.checkNotNullParameter("value", error);
      // 4 bytes for the variant tag, plus the payload of the variant
      if (error instanceof FfiException.Failed) {
         return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiException.Failed)error).getMsg());
      } else if (error instanceof FfiException.WrongPassword) {
         // WrongPassword needs only the tag, so its size is exactly 4 bytes, which matches the
         // single putInt in write.
         return 4L;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public void write(FfiException error, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", error);
      BridgesKt.checkNotNullParameter("buf", buffer);
      if (error instanceof FfiException.Failed) {
         // The tag is written before the message so that read can choose the variant before it
         // consumes any payload.
         buffer.putInt(1);
         FfiConverterString.INSTANCE.write(((FfiException.Failed)error).getMsg(), buffer);
      } else {
         if (!(error instanceof FfiException.WrongPassword)) {
            throw new NoWhenBranchMatchedException();
         }

         buffer.putInt(2);
      }
   }

   @Override
   public FfiException read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      // Consumes the 4-byte tag first. For example, tag 2 yields WrongPassword and reads nothing
      // more, so the buffer is left at the next value.
      int variant = buffer.getInt();
      FfiException exception;
      if (variant != 1) {
         if (variant != 2) {
            throw new RuntimeException("invalid error enum value, something is very wrong!!");
         }

         exception = new FfiException.WrongPassword();
      } else {
         exception = new FfiException.Failed(FfiConverterString.INSTANCE.read(buffer));
      }

      return exception;
   }

   private FfiConverterTypeFfiError() {
   }
}
