/*
 * Converts FfiTicket to and from RustBuffer bytes as name, ip, port and pin, with the port as an
 * unsigned short and the other three as strings. Size, write and read each walk the fields in that
 * order. Three of the fields are strings, so nothing but position distinguishes them. Lift and
 * lower pass this instance to the interface's shared defaults.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;

import com.dornerix.link.BridgesKt;

public final class FfiConverterTypeFfiTicket implements FfiConverterRustBuffer<FfiTicket> {
   public static final int $stable = 0;
   public static final FfiConverterTypeFfiTicket INSTANCE = new FfiConverterTypeFfiTicket();

   @Override
   public FfiTicket lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public FfiTicket liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FfiTicket ticket) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, ticket);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiTicket ticket) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, ticket);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiTicket ticket) {
      BridgesKt.checkNotNullParameter("value", ticket);
      // The size is the three string encodings plus the unsigned-short encoding for the port,
      // summed in write order.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(ticket.getName())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(ticket.getIp())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(ticket.getPort_Mh2AYeg())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(ticket.getPin());
   }

   @Override
   public void write(FfiTicket ticket, ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("value", ticket);
      BridgesKt.checkNotNullParameter("buf", buffer);
      FfiConverterString.INSTANCE.write(ticket.getName(), buffer);
      FfiConverterString.INSTANCE.write(ticket.getIp(), buffer);
      // The port sits between ip and pin, so read must call the unsigned-short reader third.
      FfiConverterUShort.INSTANCE.write_vckuEUM(ticket.getPort_Mh2AYeg(), buffer);
      FfiConverterString.INSTANCE.write(ticket.getPin(), buffer);
   }

   @Override
   public FfiTicket read(ByteBuffer buffer) {
      BridgesKt.checkNotNullParameter("buf", buffer);
      // The reads run left to right (name, ip, port, pin), matching write exactly. Reordering them
      // would put the pin text into the name or ip fields.
      return new FfiTicket(
         FfiConverterString.INSTANCE.read(buffer),
         FfiConverterString.INSTANCE.read(buffer),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buffer),
         FfiConverterString.INSTANCE.read(buffer),
         null
      );
   }

   private FfiConverterTypeFfiTicket() {
   }
}
