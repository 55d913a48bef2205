/*
 * JNA structure carrying only a call status, the shape used when a native result has no value. The
 * no-argument constructors supply a fresh status, and UniffiByValue marks the same layout for
 * passing by value. uniffiSetValue$app_release makes this instance share the other's status object
 * by reference rather than copying its contents.
 */
package com.dornerix.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureStructVoid extends Structure {
    
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructVoid(UniffiRustCallStatus.ByValue callStatus) {
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructVoid() {
        this(
            new UniffiRustCallStatus.ByValue()
        );
    }
    
    public static final class UniffiByValue extends UniffiForeignFutureStructVoid implements Structure.ByValue {
        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
        }
        
        public UniffiByValue() {
            this(
                new UniffiRustCallStatus.ByValue()
            );
        }
    }
    
    public final void uniffiSetValue$app_release(UniffiForeignFutureStructVoid other) {
        callStatus = other.callStatus;
    }
    
}
