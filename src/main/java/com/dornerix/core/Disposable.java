/*
 * Destroys native-backed objects handed to it, either directly or inside containers. Callers pass
 * any mix of Disposables, lists, maps and other iterables to Companion.destroy. It walks each
 * argument once and calls destroy() on every Disposable it finds, skipping anything else silently.
 * Containers are searched one level deep only, so a list nested inside a list is not visited.
 */
package com.dornerix.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public interface Disposable {
    void destroy();

    Companion Companion = Disposable.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Null arguments and null elements fail every instanceof test and are ignored.
         */
        public final void destroy(Object... args) {
            for (Object arg : args) {
                if (arg instanceof Disposable) {
                    ((Disposable) arg).destroy();
                } else if (arg instanceof ArrayList) {
                    // ArrayList is matched before Iterable and walked by index; other List types
                    // fall through to the Iterable branch below.
                    int size = ((Collection) arg).size();
                    for (int i = 0; i < size; i++) {
                        Object objGet = ((ArrayList) arg).get(i);
                        if (objGet instanceof Disposable) {
                            ((Disposable) objGet).destroy();
                        }
                    }
                } else if (arg instanceof Map) {
                    // Only the map's values are examined, so a Disposable used as a key is never
                    // destroyed.
                    Iterator it = ((Map) arg).values().iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof Disposable) {
                            ((Disposable) next).destroy();
                        }
                    }
                } else if (arg instanceof Iterable) {
                    for (Object obj : (Iterable) arg) {
                        if (obj instanceof Disposable) {
                            ((Disposable) obj).destroy();
                        }
                    }
                }
            }
        }
    }
}
