package com.dornerix.core;

/** Turns the error buffer of a failed call into the exception its function declares. */
public interface UniffiRustCallStatusErrorHandler<E extends Exception> {
    E lift(RustBuffer.ByValue error_buf);
}
