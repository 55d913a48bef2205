/*
 * Converts FfiHelpTopic to and from RustBuffer bytes as three strings in a row: id, title, then
 * body. The converter keeps no state. Its private constructor leaves INSTANCE as the single shared
 * object, and the lift and lower members pass it to the interface's shared defaults.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiHelpTopic implements FfiConverterRustBuffer<FfiHelpTopic> {
   public static final int $stable = 0;
   public static final FfiConverterTypeFfiHelpTopic INSTANCE = new FfiConverterTypeFfiHelpTopic();

   @Override
   public FfiHelpTopic lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiHelpTopic liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiHelpTopic topic) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, topic);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiHelpTopic topic) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, topic);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiHelpTopic topic) {
      BridgesKt.checkNotNullParameter("value", topic);
      // The size is the three string encodings added together, in the order write emits them.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(topic.getId())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(topic.getTitle())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(topic.getBody());
   }

   @Override
   public void write(FfiHelpTopic topic, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", topic);
      BridgesKt.checkNotNullParameter("buf", buffer);
      FfiConverterString.INSTANCE.write(topic.getId(), buffer);
      FfiConverterString.INSTANCE.write(topic.getTitle(), buffer);
      FfiConverterString.INSTANCE.write(topic.getBody(), buffer);
   }

   @Override
   public FfiHelpTopic read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      // All three fields are strings, so only argument order tells them apart. Because Java
      // evaluates arguments left to right, the first read is the id, the second the title and the
      // third the body.
      return new FfiHelpTopic(FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer));
   }

   private FfiConverterTypeFfiHelpTopic() {
   }
}
