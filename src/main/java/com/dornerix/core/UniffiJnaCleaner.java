/*
 * Implements UniffiCleaner on the Cleaner that JNA's Cleaner.getCleaner returns: register attaches
 * a clean-up task to a value and wraps JNA's handle in a UniffiJnaCleanable.
 */
package com.dornerix.core;

import com.sun.jna.internal.Cleaner;

final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {}

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        // The task is tied to the value's reachability, and the returned handle also lets callers
        // run it early through clean.
        Cleaner.Cleanable registerCleaner = this.cleaner.register(value, cleanUpTask);
        return new UniffiJnaCleanable(registerCleaner);
    }
}
