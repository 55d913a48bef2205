/*
 * Wraps a native sender object reached through a JNA pointer and exposes its queries: timing,
 * frame and packet counts, grid and QR sizes, a hash string and rendered frame pixels. Every query
 * follows one pattern: take a reference by raising the shared call counter with compare-and-set,
 * clone the native pointer, call the exported function with a fresh status record, check the
 * status, convert the raw result through an FfiConverter, then drop the reference in a finally
 * block. destroy and close drop the owner reference, and whichever decrement brings the counter to
 * zero calls clean() on the handle registered at construction. That runs UniffiCleanAction, which
 * frees the native object. Instances come from an existing pointer, from pack bytes and an
 * optional fps, or from the companion factories withSpeed and withScreen.
 */
package com.dornerix.core;


import com.sun.jna.Pointer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dornerix.link.BridgesKt;

public class LightSender implements Disposable, AutoCloseable, LightSenderInterface {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;
    /**
     * Makes destroy release the owner reference at most once, so repeated destroy or close calls
     * cannot pull the counter below the calls still in flight.
     */
    private final java.util.concurrent.atomic.AtomicBoolean wasDestroyed;
    // Starts at 1 for the owner reference; each call in flight adds one, and the native object is freed when it drops to 0.
    private final java.util.concurrent.atomic.AtomicLong callCounter;
    /**
     * Null only for an instance built from NoPointer; any query on such an instance then throws
     * inside uniffiClonePointer.
     */
    private final Pointer pointer;
    /**
     * Handle returned by the cleaner registration; calling clean() on it runs the
     * UniffiCleanAction that frees the native object.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Adopts a native pointer that was already created elsewhere, for example by the companion
     * factories through FfiConverterTypeLightSender.
     */
    public LightSender(Pointer pointer) {
        BridgesKt.checkNotNullParameter("pointer", pointer);
        this.wasDestroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.callCounter = new java.util.concurrent.atomic.AtomicLong(1L);
        this.pointer = pointer;
        this.cleanable = UniffiLib.Companion.getCLEANER$app_release().register(this, new UniffiCleanAction(pointer));
    }

    /**
     * Builds a wrapper with no native object; the clean action is registered with a null pointer,
     * so running it does nothing.
     */
    public LightSender(NoPointer noPointer) {
        BridgesKt.checkNotNullParameter("noPointer", noPointer);
        this.wasDestroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.callCounter = new java.util.concurrent.atomic.AtomicLong(1L);
        this.pointer = null;
        this.cleanable = UniffiLib.Companion.getCLEANER$app_release().register(this, new UniffiCleanAction(null));
    }

    /**
     * Creates the native sender from pack bytes; a null fps is passed on as an absent optional
     * value. A failed call status throws before the cleaner is registered, so no instance is
     * returned.
     */
    public LightSender(byte[] packBytes, Float fps) {
        BridgesKt.checkNotNullParameter("packBytes", packBytes);
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        this.wasDestroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.callCounter = new java.util.concurrent.atomic.AtomicLong(1L);
        // The native constructor receives the bytes lowered to a byte buffer and fps lowered as an
        // optional float; the pointer is assigned before the status check, but a failed check
        // throws out of the constructor.
        this.pointer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_constructor_lightsender_new(FfiConverterByteArray.INSTANCE.lower(packBytes), FfiConverterOptionalFloat.INSTANCE.lower(fps), _status);
        Airgap_coreKt.uniffiCheckCallStatus(errorHandler, _status);
        this.cleanable = UniffiLib.Companion.getCLEANER$app_release().register(this, new UniffiCleanAction(this.pointer));
    }

    /**
     * Static nested class, so it holds only the pointer and no reference to the LightSender that
     * registered it.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer pointer = this.pointer;
            // Skips the native free when the wrapper was built from NoPointer.
            if (pointer != null) {
                // The free call's status is checked with the null-status handler, like the plain
                // getters; renderFrame and the constructors use FfiException.ErrorHandler instead.
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus _status = new UniffiRustCallStatus();
                UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_free_lightsender(pointer, _status);
                Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final Pointer getPointer() {
        return this.pointer;
    }

    /**
     * Generic form of the reference-counting pattern that each query below writes out inline: take
     * a reference, run block with a freshly cloned pointer, release the reference in finally.
     * Example: count 1, CAS to 2, block runs; if destroy runs meanwhile it lowers the count to 1,
     * and this finally then drops it to 0 and frees the native object.
     */
    public final <R> R callWithPointer$app_release(Function1 block) {
        BridgesKt.checkNotNullParameter("block", block);
        while (true) {
            long count = this.callCounter.get();
            // Zero means the last reference is gone and the native object has been freed, so the
            // pointer must not be used.
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            // Refusing at Long.MAX_VALUE keeps the increment below from wrapping to a negative
            // count.
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            // A failed compareAndSet means another thread changed the count since the read, so the
            // loop reads it again and retries.
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    return (R) block.invoke(uniffiClonePointer());
                } finally {
                    // The call that drops the last reference frees the object, whether that is
                    // this call or a destroy that ran while it was in flight.
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Synchronized wrapper that lets the sender be used with try-with-resources; all the work is
     * in destroy, which relies on atomics.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // Both conditions are needed: the flag limits the owner release to one, and the decrement
        // frees only when no call is in flight. Example: two calls running give count 3; destroy
        // takes it to 2, and the second call to finish takes it to 0 and cleans.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            this.cleanable.clean();
        }
    }

    /**
     * Returns the native float result, converted through FfiConverterFloat; the status is checked
     * with the null-status handler.
     */
    @Override
    public float etaSecs() {
        FfiConverterFloat ffiConverterFloat = FfiConverterFloat.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // A clone is taken per call, and only after the counter was raised, so the
                    // native object cannot be freed while it is being cloned.
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    float result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_eta_secs(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterFloat.lift(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * The native int is lifted as an unsigned 32-bit value through FfiConverterUInt.
     */
    @Override
    public int frameCount_pVg5ArA() {
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    int result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_frame_count(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterUInt.lift_OGnWXxg(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * The native byte is lifted as an unsigned 8-bit value; gridW below follows the same steps
     * with its own native function.
     */
    @Override
    public byte gridH_w2LRezQ() {
        FfiConverterUByte ffiConverterUByte = FfiConverterUByte.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_grid_h(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterUByte.lift_Wa3L5BU(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Same as gridH but calls the grid_w native function.
     */
    @Override
    public byte gridW_w2LRezQ() {
        FfiConverterUByte ffiConverterUByte = FfiConverterUByte.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_grid_w(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterUByte.lift_Wa3L5BU(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * The native side returns a RustBuffer, which FfiConverterString lifts into a Java String.
     */
    @Override
    public String hashBlake3() {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_hash_blake3(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterString.lift(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Same steps as frameCount, calling the packet_len native function and lifting the result as
     * unsigned 32-bit.
     */
    @Override
    public int packetLen_pVg5ArA() {
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    int result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_packet_len(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterUInt.lift_OGnWXxg(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Lifts the native byte as an unsigned 8-bit value through FfiConverterUByte.
     */
    @Override
    public byte qrVersion_w2LRezQ() {
        FfiConverterUByte ffiConverterUByte = FfiConverterUByte.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_qr_version(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterUByte.lift_Wa3L5BU(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * The index is lowered as an unsigned 32-bit value, and the returned RustBuffer is lifted into
     * FramePixels; this is the only query whose status is checked with FfiException.ErrorHandler.
     */
    @Override
    public FramePixels renderFrame_WZ4Q5Ns(int index) {
        FfiConverterTypeFramePixels ffiConverterTypeFramePixels = FfiConverterTypeFramePixels.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_render_frame(clonedPointer, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(index), _status);
                    Airgap_coreKt.uniffiCheckCallStatus(errorHandler, _status);
                    return ffiConverterTypeFramePixels.lift(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Lifts the native short as an unsigned 16-bit value through FfiConverterUShort.
     */
    @Override
    public short uniqueFps_Mh2AYeg() {
        FfiConverterUShort ffiConverterUShort = FfiConverterUShort.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    short result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_unique_fps(clonedPointer, _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterUShort.lift_BwKQO78(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * refreshHz is lowered as unsigned 32-bit before the call, and the result is lifted the same
     * way.
     */
    @Override
    public int vsyncsHeld_IKrLr70(int refreshHz) {
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                throw new IllegalStateException(BridgesKt.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(BridgesKt.concat(this, " call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    Pointer clonedPointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    int result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_method_lightsender_vsyncs_held(clonedPointer, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(refreshHz), _status);
                    Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                    return ffiConverterUInt.lift_OGnWXxg(result);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Asks the native side for a clone of the held pointer. checkNotNull throws for an instance
     * built from NoPointer. Callers reach this only after raising the call counter.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.Companion.getINSTANCE$app_release();
        Pointer pointer = this.pointer;
        Intrinsics.checkNotNull(pointer);
        Pointer clonedPointer = lib.uniffi_airgap_core_fn_clone_lightsender(pointer, _status);
        Airgap_coreKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
        return clonedPointer;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker saveLicense) {
            this();
        }

        /**
         * Builds a sender from pack bytes, a speed string and screen dimensions, all lowered for
         * the native constructor. The dimensions are lowered as unsigned 32-bit values. A failed
         * status throws before lifting, so no wrapper is created, and on success the pointer is
         * lifted into a new LightSender.
         */
        public final LightSender withScreen_uqS13hg(byte[] packBytes, String speed, int screenWidth, int screenHeight) {
            BridgesKt.checkNotNullParameter("packBytes", packBytes);
            BridgesKt.checkNotNullParameter("speed", speed);
            FfiConverterTypeLightSender ffiConverterTypeLightSender = FfiConverterTypeLightSender.INSTANCE;
            FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
            Pointer pointer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_constructor_lightsender_with_screen(FfiConverterByteArray.INSTANCE.lower(packBytes), FfiConverterString.INSTANCE.lower(speed), ffiConverterUInt.lower_WZ4Q5Ns(screenWidth), ffiConverterUInt.lower_WZ4Q5Ns(screenHeight), _status);
            Airgap_coreKt.uniffiCheckCallStatus(errorHandler, _status);
            return ffiConverterTypeLightSender.lift(pointer);
        }

        /**
         * Same as withScreen without the screen dimensions.
         */
        public final LightSender withSpeed(byte[] packBytes, String speed) {
            BridgesKt.checkNotNullParameter("packBytes", packBytes);
            BridgesKt.checkNotNullParameter("speed", speed);
            FfiConverterTypeLightSender ffiConverterTypeLightSender = FfiConverterTypeLightSender.INSTANCE;
            FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            Pointer pointer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_constructor_lightsender_with_speed(FfiConverterByteArray.INSTANCE.lower(packBytes), FfiConverterString.INSTANCE.lower(speed), _status);
            Airgap_coreKt.uniffiCheckCallStatus(errorHandler, _status);
            return ffiConverterTypeLightSender.lift(pointer);
        }
    }
}
