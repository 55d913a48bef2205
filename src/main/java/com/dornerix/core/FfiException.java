/*
 * Checked exception family for errors raised by native calls, with two cases: Failed, which
 * carries a message, and WrongPassword, which carries none. ErrorHandler turns the error buffer
 * returned by a failed call into one of these by lifting it through FfiConverterTypeFfiError.
 */
package com.dornerix.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dornerix.link.BridgesKt;

public abstract class FfiException extends Exception {
    public static final ErrorHandler ErrorHandler = new ErrorHandler((DefaultConstructorMarker) null);
    public static final int $stable = 0;

    public FfiException(DefaultConstructorMarker marker) {
        // The marker argument is ignored; it only selects this public constructor, which defers to
        // the private one.
        this();
    }

    private FfiException() {
    }

    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<FfiException> {
        public ErrorHandler(DefaultConstructorMarker marker) {
            this();
        }

        private ErrorHandler() {
        }

        @Override
        public FfiException lift(RustBuffer.ByValue error_buf) {
            BridgesKt.checkNotNullParameter("error_buf", error_buf);
            return FfiConverterTypeFfiError.INSTANCE.lift(error_buf);
        }
    }

    public static final class Failed extends FfiException {
        public static final int $stable = 0;
        private final String msg;

        public Failed(String msg) {
            super(null);
            BridgesKt.checkNotNullParameter("msg", msg);
            this.msg = msg;
        }

        public final String getMsg() {
            return this.msg;
        }

        @Override
        public String getMessage() {
            return Intrinsics.stringPlus("msg=", this.msg);
        }
    }

    public static final class WrongPassword extends FfiException {
        public static final int $stable = 0;

        public WrongPassword() {
            super(null);
        }

        @Override
        public String getMessage() {
            return "";
        }
    }
}
