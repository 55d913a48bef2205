/*
 * JNA callback taking a future handle and an I16 result structure passed by value.
 */
package com.dornerix.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    public void callback(long handle, UniffiForeignFutureStructI16.UniffiByValue uniffiByValue);
}
