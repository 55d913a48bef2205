package com.dornerix.core;

import com.sun.jna.Callback;

/** Called by the native core when a polled future can make progress. */
public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult);
}
