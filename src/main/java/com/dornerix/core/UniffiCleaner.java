/*
 * Registers a Runnable against an object and returns a Cleanable; LightSender registers its native
 * free action here and calls clean() when its call counter reaches zero.
 */
package com.dornerix.core;

public interface UniffiCleaner {

    public static final Companion Companion = UniffiCleaner.Companion.$$INSTANCE;

    public interface Cleanable {
        void clean();
    }

    public Cleanable register(Object obj, Runnable runnable);

    public static final class Companion {
        static final /* synthetic */ Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
