/*
 * JNA structure pairing a long handle with a UniffiForeignFutureFree callback, laid out for native
 * code in the order given by FieldOrder. The no-argument constructors zero both fields, and
 * uniffiSetValue copies the fields from another instance in place. The nested UniffiByValue
 * subclass marks the structure to be passed by value.
 */
package com.dornerix.core;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dornerix.link.BridgesKt;

/**
 * JNA lays out the native struct in this field order, so it must match the native definition field
 * for field.
 */
@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFuture extends Structure {

    public static final int $stable = 8;
    public long handle;
    public UniffiForeignFutureFree free;

    public UniffiForeignFuture() {
        this(0L, (UniffiForeignFutureFree) null, 3, (DefaultConstructorMarker) null);
    }

    // Defaults constructor: mask bit 1 replaces handle with 0 and bit 2 replaces free with null.
    // The no-argument constructor passes 3, so both fields take their defaults.
    public /* synthetic */ UniffiForeignFuture(long handle, UniffiForeignFutureFree uniffiForeignFutureFree, int mask, DefaultConstructorMarker saveLicense) {
        this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : uniffiForeignFutureFree);
    }

    public UniffiForeignFuture(long handle, UniffiForeignFutureFree uniffiForeignFutureFree) {
        this.handle = handle;
        this.free = uniffiForeignFutureFree;
    }

    // Overwrites both fields in place rather than replacing the structure object.
    public final void uniffiSetValue$app_release(UniffiForeignFuture uniffiForeignFuture) {
        BridgesKt.checkNotNullParameter("other", uniffiForeignFuture);
        this.handle = uniffiForeignFuture.handle;
        this.free = uniffiForeignFuture.free;
    }

    // Implementing Structure.ByValue makes JNA pass this structure by value instead of by pointer.
    public static final class UniffiByValue extends UniffiForeignFuture implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue() {
            this(0L, (UniffiForeignFutureFree) null, 3, (DefaultConstructorMarker) null);
        }

        public /* synthetic */ UniffiByValue(long handle, UniffiForeignFutureFree uniffiForeignFutureFree, int mask, DefaultConstructorMarker saveLicense) {
            this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : uniffiForeignFutureFree);
        }

        public UniffiByValue(long handle, UniffiForeignFutureFree uniffiForeignFutureFree) {
            super(handle, uniffiForeignFutureFree);
        }
    }
}
