package com.dornerix.core;

import com.sun.jna.Callback;

/** Called by the native core to drop a foreign future. */
public interface UniffiForeignFutureFree extends Callback {
    void callback(long handle);
}
