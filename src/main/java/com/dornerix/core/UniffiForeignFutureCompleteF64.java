/*
 * JNA callback taking a future handle and an F64 result structure passed by value.
 */
package com.dornerix.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    public void callback(long handle, UniffiForeignFutureStructF64.UniffiByValue uniffiByValue);
}
