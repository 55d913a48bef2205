/*
 * Checked exception that always carries a message, passed straight to Exception.
 */
package com.dornerix.core;

import s3.j_2;

public final class InternalException extends Exception {
    public static final int $stable = 0;

    public InternalException(String message) {
        super(message);
        j_2.f("message", message);
    }
}
