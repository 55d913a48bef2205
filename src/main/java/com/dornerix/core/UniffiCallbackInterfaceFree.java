/*
 * JNA callback type that native code can call with a single long handle.
 */
package com.dornerix.core;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFree extends Callback {
    public void callback(long handle);
}
