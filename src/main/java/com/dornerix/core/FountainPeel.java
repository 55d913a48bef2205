/*
 * Owns one native fountain peel object through a JNA Pointer and forwards packet bytes or luma
 * frames to it, returning the PeelEvent each push produces. Lifetime rests on callCounter, which
 * starts at 1 for the wrapper itself: every call adds one before touching native code and removes
 * one afterwards, and destroy removes the initial one. Whichever decrement reaches zero runs the
 * cleanable, which frees the native object through UniffiCleanAction; the cleaner also runs it if
 * the wrapper becomes unreachable first. Once the count is zero, every further call throws
 * IllegalStateException.
 */
package com.dornerix.core;

import com.sun.jna.Pointer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dornerix.link.BridgesKt;

/**
 * Handle to a native fountain peel object; received packets and luma frames are pushed into it.
 */
public class FountainPeel implements Disposable, AutoCloseable, FountainPeelInterface {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    private final UniffiCleaner.Cleanable cleanable;
    private final Pointer pointer;
    /**
     * Makes destroy run once: only the first compare-and-set wins and drops the counter's initial
     * 1; later calls, including through close, do nothing.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Example: with one call in progress the count is 2; destroy drops it to 1, and that call's
     * own decrement reaches 0 and frees the object.
     */
    private final AtomicLong callCounter = new AtomicLong(1);

    public FountainPeel(Pointer pointer) {
        BridgesKt.checkNotNullParameter("pointer", pointer);
        this.pointer = pointer;
        // The clean action captures only the pointer, not this wrapper; if it referenced the
        // wrapper, the wrapper would never become unreachable and the cleaner would never run.
        this.cleanable = UniffiLib.Companion.getCLEANER$app_release().register(this, new UniffiCleanAction(pointer));
    }

    public FountainPeel(NoPointer noPointer) {
        BridgesKt.checkNotNullParameter("noPointer", noPointer);
        // With a null pointer the registered clean action skips the native free call.
        this.pointer = null;
        this.cleanable = UniffiLib.Companion.getCLEANER$app_release().register(this, new UniffiCleanAction(null));
    }

    public FountainPeel() {
        this(createPointer());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public final Pointer getPointer() {
        return this.pointer;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    // The call counter keeps the native object alive until the block has finished.
    public final <R> R callWithPointer$app_release(Function1 block) {
        BridgesKt.checkNotNullParameter("block", block);
        long oldCount;
        // Compare-and-set loop: refuse if the count is 0 (already freed) or Long.MAX_VALUE (adding
        // would overflow), otherwise try to add 1 and retry if another thread changed it
        // meanwhile.
        do {
            oldCount = this.callCounter.get();
            if (oldCount == 0) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (oldCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(oldCount, 1 + oldCount));
        try {
            // The block receives a fresh clone of the pointer, not this.pointer; its result is
            // returned only after the finally releases this call's count.
            return (R) block.invoke(uniffiClonePointer());
        } finally {
            // If destroy ran while the block was executing, this decrement is the one that reaches
            // 0 and frees the native object.
            if (this.callCounter.decrementAndGet() == 0) {
                this.cleanable.clean();
            }
        }
    }

    @Override
    public void destroy() {
        // Frees at once only when no call is in progress; otherwise the last call to finish does
        // the clean.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            this.cleanable.clean();
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    private static Pointer createPointer() {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Pointer pointer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_constructor_fountainpeel_new(status);
        Airgap_coreKt.uniffiCheckCallStatus(errorHandler, status);
        return pointer;
    }

    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.Companion.getINSTANCE$app_release();
        Pointer pointer = this.pointer;
        Intrinsics.checkNotNull(pointer);
        // Each call obtains a new native clone, which is handed to one native method in place of
        // the shared pointer.
        Pointer clonedPointer = lib.uniffi_airgap_core_fn_clone_fountainpeel(pointer, status);
        Airgap_coreKt.uniffiCheckCallStatus(errorHandler, status);
        return clonedPointer;
    }

    @Override
    public PeelEvent pushLuma_qeJuyTQ(int width, int height, int stride, byte[] luma) {
        BridgesKt.checkNotNullParameter("luma", luma);
        FfiConverterTypePeelEvent peelEventConverter = FfiConverterTypePeelEvent.INSTANCE;
        long oldCount;
        do {
            oldCount = this.callCounter.get();
            if (oldCount == 0) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (oldCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(oldCount, 1 + oldCount));
        RustBuffer.ByValue value;
        try {
            Pointer clonedPointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.Companion.getINSTANCE$app_release();
            FfiConverterUInt uintConverter = FfiConverterUInt.INSTANCE;
            // Width, height and stride go through the unsigned-int converter and the luma bytes
            // through the byte-array converter into a RustBuffer; the returned buffer holds the
            // serialized PeelEvent.
            value = lib.uniffi_airgap_core_fn_method_fountainpeel_push_luma(clonedPointer, uintConverter.lower_WZ4Q5Ns(width),
                    uintConverter.lower_WZ4Q5Ns(height), uintConverter.lower_WZ4Q5Ns(stride),
                    FfiConverterByteArray.INSTANCE.lower(luma), status);
            Airgap_coreKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                this.cleanable.clean();
            }
        }
        // Lifting runs after the finally block, with the count already released; it reads only the
        // returned buffer, not the native object.
        return peelEventConverter.lift(value);
    }

    @Override
    public PeelEvent pushPacket(byte[] packet) {
        BridgesKt.checkNotNullParameter("packet", packet);
        FfiConverterTypePeelEvent peelEventConverter = FfiConverterTypePeelEvent.INSTANCE;
        // Same counting protocol as pushLuma_qeJuyTQ, with the packet bytes as the only argument
        // after the cloned pointer.
        long oldCount;
        do {
            oldCount = this.callCounter.get();
            if (oldCount == 0) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (oldCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(oldCount, 1 + oldCount));
        RustBuffer.ByValue value;
        try {
            Pointer clonedPointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion.getINSTANCE$app_release()
                    .uniffi_airgap_core_fn_method_fountainpeel_push_packet(clonedPointer,
                    FfiConverterByteArray.INSTANCE.lower(packet), status);
            Airgap_coreKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                this.cleanable.clean();
            }
        }
        return peelEventConverter.lift(value);
    }

    /**
     * Frees the native object once it is no longer referenced.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer pointer = this.pointer;
            // A null pointer, from the NoPointer constructor, leaves nothing to free.
            if (pointer != null) {
                UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_free_fountainpeel(pointer, status);
                Airgap_coreKt.uniffiCheckCallStatus(errorHandler, status);
            }
        }
    }
}
