/*
 * JNA structure holding a byte result followed by a call status, laid out in the order FieldOrder
 * gives so native code can exchange it as a C struct. The no-argument constructors fill a zero
 * byte and a fresh status. The nested UniffiByValue subclass marks the same layout for passing by
 * value, and uniffiSetValue$app_release copies one instance's fields into another.
 */
package com.dornerix.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU8 extends Structure {
    
    public byte returnValue;
    
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructU8() {
        this(
            (byte)0,
            new UniffiRustCallStatus.ByValue()
        );
    }
    
    public static final class UniffiByValue extends UniffiForeignFutureStructU8 implements Structure.ByValue {
        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
        
        public UniffiByValue() {
            this(
                (byte)0,
                new UniffiRustCallStatus.ByValue()
            );
        }
    }
    
    // The status is copied as a reference, so afterwards both instances point at the same status
    // object.
    public final void uniffiSetValue$app_release(UniffiForeignFutureStructU8 other) {
        returnValue = other.returnValue;
        callStatus = other.callStatus;
    }
    
}
