/*
 * Registers cleanup actions with one JDK Cleaner and wraps each returned registration in a
 * JavaLangRefCleanable.
 */
package com.dornerix.core;

import java.lang.ref.Cleaner;

import com.dornerix.link.BridgesKt;

/**
 * [UniffiCleaner] implementation based on the `java.lang.ref` package.
 */
final class JavaLangRefCleaner implements UniffiCleaner {
    /**
     * Cleaner.create starts its own background thread, which runs a registered action once its
     * object becomes phantom reachable.
     */
    private final Cleaner cleaner = Cleaner.create();

    public JavaLangRefCleaner() {
    }

    public final Cleaner getCleaner() {
        return this.cleaner;
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        BridgesKt.checkNotNullParameter("value", value);
        BridgesKt.checkNotNullParameter("cleanUpTask", cleanUpTask);
        // The action runs either on that thread after value is collected or on the caller's thread
        // when clean is called, whichever comes first.
        Cleaner.Cleanable register = getCleaner().register(value, cleanUpTask);
        BridgesKt.checkNotNullExpressionValue("register(...)", register);
        return new JavaLangRefCleanable(register);
    }
}
