/*
 * Maps long handles to Java objects so that other code can refer to them by number. insert issues
 * the next counter value as a handle, get looks it up, and remove takes it out; get and remove
 * throw InternalException for an unknown handle. Both fields are concurrent types, so several
 * threads can use them without locking.
 */
package com.dornerix.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class UniffiHandleMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(0L);

    public final long insert(T obj) {
        // Handles run 0, 1, 2 and so on, and the counter only moves forward, so a removed handle
        // is not issued again unless the long wraps around.
        long handle = counter.getAndAdd(1L);
        map.put(handle, obj);
        return handle;
    }
    public final T get(long handle) throws InternalException {
        // ConcurrentHashMap holds no null values, so null here means the handle is absent.
        // insert(null) throws NullPointerException from put, after the counter has already
        // advanced.
        T value = map.get(handle);
        if (value == null) {
            throw new InternalException("UniffiHandleMap.get: Invalid handle");
        }
        return value;
    }
    public final T remove(long handle) throws InternalException {
        T value = map.remove(handle);
        if (value == null) {
            throw new InternalException("UniffiHandleMap: Invalid handle");
        }
        return value;
    }
    public final int getSize() {
        return map.size();
    }
}
