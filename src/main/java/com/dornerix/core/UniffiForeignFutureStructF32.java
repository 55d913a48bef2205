package com.dornerix.core;

import com.sun.jna.Structure;

/** The result of a foreign future returning float, with its call status. */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF32 extends Structure {
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public static final class UniffiByValue extends UniffiForeignFutureStructF32 implements Structure.ByValue {
    }
}
