/*
 * Singleton marker passed to the LightSender constructor that builds a wrapper with no native
 * pointer.
 */
package com.dornerix.core;

public final class NoPointer {

    public static final int $stable = 0;
    public static final NoPointer INSTANCE = new NoPointer();

    private NoPointer() {
    }
}
