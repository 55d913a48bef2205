/*
 * Carries the status that a native call writes back. Each check compares code with a constant held
 * in Airgap_coreKt.
 */
package com.dornerix.core;

import com.sun.jna.Structure;

/** What a native call reports: 0 success, 1 a declared error in error_buf, 2 a panic. */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public byte code;
    // Starts as a new buffer struct, so the field is never null when the status is handed to a
    // call.
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    public static class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
    }

    public final boolean isSuccess() {
        return code == Airgap_coreKt.UNIFFI_CALL_SUCCESS;
    }

    public final boolean isError() {
        return code == Airgap_coreKt.UNIFFI_CALL_ERROR;
    }

    public final boolean isPanic() {
        return code == Airgap_coreKt.UNIFFI_CALL_UNEXPECTED_ERROR;
    }
}
