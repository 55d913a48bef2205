/*
 * Adapts a JNA Cleaner.Cleanable to the UniffiCleaner.Cleanable interface, forwarding clean to the
 * wrapped object.
 */
package com.dornerix.core;

import com.sun.jna.internal.Cleaner;

final class UniffiJnaCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public UniffiJnaCleanable(Cleaner.Cleanable cleaner) {
        this.cleanable = cleaner;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
