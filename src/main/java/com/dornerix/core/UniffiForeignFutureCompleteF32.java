/*
 * JNA callback taking a future handle and an F32 result structure passed by value.
 */
package com.dornerix.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    public void callback(long handle, UniffiForeignFutureStructF32.UniffiByValue uniffiByValue);
}
