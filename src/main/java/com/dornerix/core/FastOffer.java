/*
 * Wraps a native FastOffer object, held as a JNA Pointer, and exposes its operations through
 * FastOfferInterface. Every method follows the same path: reserve a slot in callCounter, clone the
 * pointer through the native clone function, make the native call with a fresh call status, check
 * that status, convert the result back, then release the slot. The owner drops its own reference
 * through destroy() or close(). Whichever release brings the counter to zero runs
 * cleanable.clean(), which invokes UniffiCleanAction to free the native object, so freeing waits
 * for calls still in flight.
 */
package com.dornerix.core;

import com.sun.jna.Pointer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

public class FastOffer implements Disposable, AutoCloseable, FastOfferInterface {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Guards destroy() so the owner's single reference is released at most once, even if destroy
     * or close is called repeatedly or concurrently.
     */
    private final AtomicBoolean wasDestroyed;
    // Running calls plus one reference held by the owner; the native object is freed when it reaches zero.
    private final AtomicLong callCounter;
    /**
     * Null only when built with the NoPointer constructor; methods that clone it then fail in
     * Objects.requireNonNull.
     */
    private final Pointer pointer;
    /**
     * Registered at construction with a UniffiCleanAction capturing the same pointer; clean() is
     * reached from destroy() or from the last in-flight call.
     */
    private final UniffiCleaner.Cleanable cleanable;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Asks the native library for a clone of the handle and checks the status with the null-error
     * handler; every method passes this clone to native code, never this.pointer itself.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.Companion.getINSTANCE$app_release();
        Pointer pointer = this.pointer;
        Objects.requireNonNull(pointer);
        Pointer clonedPointer = uniffiLib.uniffi_airgap_core_fn_clone_fastoffer(pointer, uniffiRustCallStatus);
        Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return clonedPointer;
    }

    /**
     * Takes ownership of an already-created native object; the counter starts at 1 for the owner's
     * reference.
     */
    public FastOffer(Pointer pointer) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.pointer = pointer;
        this.cleanable = UniffiLib.Companion.getCLEANER$app_release().register(this, new UniffiCleanAction(pointer));
    }

    /**
     * Builds an instance without a native object; its clean action does nothing, and any method
     * call throws NullPointerException from uniffiClonePointer.
     */
    public FastOffer(NoPointer noPointer) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.pointer = null;
        this.cleanable = UniffiLib.Companion.getCLEANER$app_release().register(this, new UniffiCleanAction(null));
    }

    /**
     * Same effect as destroy(), which lets the object be used in try-with-resources.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // Example: with no calls running the counter is 1, so the first destroy drops it to 0 and
        // frees at once. If one call is running the counter is 2, so destroy leaves 1 and that
        // call's finally block frees instead. A second destroy fails the compareAndSet and does
        // nothing.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            this.cleanable.clean();
        }
    }

    public short bind_KH5fvcE(String ip, short port) {
        return bind(ip, port);
    }

    @Override
    public short bind(String ip, short port) {
        FfiConverterUShort ffiConverterUShort = FfiConverterUShort.INSTANCE;
        // Retry loop: a failed compareAndSet means another thread changed the counter, so the
        // value is reread and checked again.
        while (true) {
            long count = this.callCounter.get();
            // Zero means the native object was already freed, so calling into it is refused.
            if (count == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            // Incrementing past Long.MAX_VALUE would wrap negative, so the loop exits to the
            // overflow exception instead.
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // ip and port are lowered through the String and UShort converters; errors are
                    // checked against FfiException.ErrorHandler rather than the null handler.
                    short result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_fastoffer_bind(clonedPointer, FfiConverterString.INSTANCE.lower(ip), FfiConverterUShort.INSTANCE.lower_xj2QHRw(port), uniffiRustCallStatus);
                    Airgap_coreKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
                    return ffiConverterUShort.lift_BwKQO78(result);
                } finally {
                    // Releases this call's slot on both return and exception; if destroy() ran
                    // meanwhile, this is the release that frees the native object.
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Same counter protocol as bind; the native string arrives as a RustBuffer and is lifted by
     * FfiConverterString.
     */
    @Override
    public String deviceName() {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_fastoffer_device_name(clonedPointer, uniffiRustCallStatus);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterString.lift(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Same counter protocol as deviceName, returning the pin string lifted from a RustBuffer.
     */
    @Override
    public String pin() {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_fastoffer_pin(clonedPointer, uniffiRustCallStatus);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterString.lift(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Same counter protocol with no result; failures surface only through the null-error status
     * check.
     */
    @Override
    public void unbind() {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_fastoffer_unbind(clonedPointer, uniffiRustCallStatus);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Same counter protocol; the native long is lifted through FfiConverterULong, and errors use
     * FfiException.ErrorHandler like bind.
     */
    public long acceptTransfer_s_VKNKU() {
        return acceptTransfer();
    }

    @Override
    public long acceptTransfer() {
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    long result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_fastoffer_accept_transfer(clonedPointer, uniffiRustCallStatus);
                    Airgap_coreKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
                    return ffiConverterULong.lift_I7RO_PI(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Generic form of the counter protocol: block receives a freshly cloned pointer, and its
     * return value is cast unchecked to R, so a wrong R only fails where the caller uses the
     * result.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithPointer$app_release(Function1 block) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    return (R) block.invoke(uniffiClonePointer());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Builds the native object from packBytes, pin and deviceName, then adopts it through the
     * Pointer constructor.
     */
    public FastOffer(byte[] packBytes, String pin, String deviceName) {
        this(createPointer(packBytes, pin, deviceName));
    }

    /**
     * Returns the raw owned handle without touching callCounter, so it stays usable only until the
     * counter reaches zero and the native object is freed.
     */
    public final Pointer getPointer() {
        return this.pointer;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Captures only the pointer, so running it needs nothing from the FastOffer instance.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer pointer = this.pointer;
            // A null pointer, which comes from the NoPointer constructor, means there is nothing
            // to free.
            if (pointer != null) {
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_free_fastoffer(pointer, uniffiRustCallStatus);
                Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            }
        }
    }

    // Creates the native object before the constructor delegates to this(Pointer).
    private static Pointer createPointer(byte[] packBytes, String pin, String deviceName) {
        // packBytes are lowered as a length-prefixed RustBuffer, and both strings go through
        // FfiConverterString.
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.Companion.getINSTANCE$app_release();
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        Pointer newPointer = uniffiLib.uniffi_airgap_core_fn_constructor_fastoffer_new(FfiConverterByteArray.INSTANCE.lower(packBytes), ffiConverterString.lower(pin), ffiConverterString.lower(deviceName), uniffiRustCallStatus);
        // If the status reports an error this throws before a FastOffer exists, so no clean action
        // is registered for a failed construction.
        Airgap_coreKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return newPointer;
    }
}
