package com.dornerix.core;

import com.sun.jna.Structure;

/** The result of a foreign future returning double, with its call status. */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF64 extends Structure {
    public double returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public static final class UniffiByValue extends UniffiForeignFutureStructF64 implements Structure.ByValue {
    }
}
