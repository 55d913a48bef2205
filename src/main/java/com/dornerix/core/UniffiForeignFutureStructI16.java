package com.dornerix.core;

import com.sun.jna.Structure;

/** The result of a foreign future returning short, with its call status. */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI16 extends Structure {
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public static final class UniffiByValue extends UniffiForeignFutureStructI16 implements Structure.ByValue {
    }
}
