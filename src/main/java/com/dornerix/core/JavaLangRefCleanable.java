/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to the UniffiCleaner.Cleanable interface by holding it
 * and forwarding clean.
 */
package com.dornerix.core;

import java.lang.ref.Cleaner;

import com.dornerix.link.BridgesKt;

/**
 * [UniffiCleaner.Cleanable] implementation based on the `java.lang.ref` package.
 */
final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
        BridgesKt.checkNotNullParameter("cleanable", cleanable);
        this.cleanable = cleanable;
    }

    public final Cleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public void clean() {
        // The JDK cleanable runs its action at most once and then unregisters, so later clean
        // calls do nothing.
        this.cleanable.clean();
    }
}
