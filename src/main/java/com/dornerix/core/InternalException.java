/*
 * Checked exception that always carries a message, passed straight to Exception.
 */
package com.dornerix.core;

import com.dornerix.link.BridgesKt;

public final class InternalException extends Exception {
    public static final int $stable = 0;

    public InternalException(String message) {
        super(message);
        BridgesKt.checkNotNullParameter("message", message);
    }
}
