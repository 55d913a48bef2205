/*
 * Exposes native airgap_core functions to Java through JNA as static wrappers. Each wrapper
 * null-checks its reference arguments, creates a fresh UniffiRustCallStatus, fetches the shared
 * instance from UniffiLib.Companion, lowers arguments with FfiConverter singletons, calls native
 * code, checks the status and only then lifts the result. The chosen handler, the null one or
 * FfiException.ErrorHandler, decides whether a native error becomes a typed FfiException.
 * uniffiCheckCallStatus and sneakyThrow turn failure codes into exceptions, the checksum and
 * contract checks compare the loaded library against built-in constants, and the trait-interface
 * helpers serve calls running from native code into Java.
 */
package com.dornerix.core;

import com.sun.jna.Library;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import com.dornerix.link.BridgesKt;

/**
 * Holds only static members; apart from the constants it keeps no state, and every wrapper reaches
 * the native library through the instance returned by UniffiLib.Companion.
 */
public final class Airgap_coreKt {

    /**
     * These status codes are part of the call-status contract with the native library and must
     * keep these values.
     */
    public static final byte UNIFFI_CALL_ERROR = 1;

    public static final byte UNIFFI_CALL_SUCCESS = 0;

    /**
     * uniffiTraitInterfaceCall stores this code when the Java side of a native-to-Java call
     * throws, so the native caller sees an unexpected failure rather than a typed error.
     */
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    /**
     * Shows the pattern the wrappers below share: with no arguments the native call takes only the
     * status object, and the null handler is passed, so no typed error is lifted for this call.
     */
    public static final String activateApiUrl() {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        // A new status object is made for every call and handed to the native function, which
        // records the outcome in it for the check that follows.
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // Every wrapper goes through the companion getter rather than a field of its own, so all
        // of them share the library object the companion hands out.
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_activate_api_url(status);
        // The status is checked before lift, so a failed call throws before the returned buffer is
        // ever decoded as a string.
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Both strings are null-checked in Java before any native work, so a null key or device fails
     * here before any status object is created.
     */
    public static final String activationPageUrl(String key, String device) {
        BridgesKt.checkNotNullParameter("key", key);
        BridgesKt.checkNotNullParameter("device", device);
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // One string converter lowers both arguments and later lifts the result, so a single
        // converter instance serves the whole call.
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_activation_page_url(converter.lower(key), converter.lower(device), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Only the byte array crosses into native code; the content of the returned string is decided
     * there, and this wrapper just lifts it as a String.
     */
    public static final String blake3HexBytes(byte[] data) {
        BridgesKt.checkNotNullParameter("data", data);
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The input is lowered by FfiConverterByteArray while the result is lifted by the string
        // converter, so input and output converters differ in this call.
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_blake3_hex_bytes(FfiConverterByteArray.INSTANCE.lower(data), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    // Prefers java.lang.ref.Cleaner when the runtime provides it, else falls back to the JNA cleaner.
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        UniffiCleaner cleaner;
        try {
            // Only whether the lookup succeeds matters; the returned Class object is discarded.
            Class.forName("java.lang.ref.Cleaner");
            cleaner = new JavaLangRefCleaner();
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException selects the fallback; any other failure from the lookup
            // propagates to the caller.
            cleaner = new UniffiJnaCleaner();
        }
        return cleaner;
    }

    /**
     * A typed error reported by native code is lifted by FfiException.ErrorHandler and thrown
     * through sneakyThrow, so it can escape this method without a throws clause; callers wanting
     * to catch it must do so explicitly.
     */
    public static final FfiDecoded decodePackBytes(byte[] bytes) {
        BridgesKt.checkNotNullParameter("bytes", bytes);
        FfiConverterTypeFfiDecoded converter = FfiConverterTypeFfiDecoded.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_decode_pack_bytes(FfiConverterByteArray.INSTANCE.lower(bytes), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * w, h and stride are Java ints lowered as unsigned 32-bit values, the same signed-holder
     * convention the encodeSingleQr comment gives for bytes: a negative int carries a value of
     * 2147483648 or more, so -1 reaches native code as 4294967295.
     */
    public static final List<byte[]> decodeQrLuma_qeJuyTQ(int w, int h, int stride, byte[] luma) {
        // Only luma is null-checked, since the three sizes are primitives and cannot be null.
        BridgesKt.checkNotNullParameter("luma", luma);
        FfiConverterSequenceByteArray converter = FfiConverterSequenceByteArray.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_decode_qr_luma(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(w), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(h), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(stride), FfiConverterByteArray.INSTANCE.lower(luma), status);
        uniffiCheckCallStatus(errorHandler, status);
        // The result is lifted as a list of byte arrays; how many entries it holds, including
        // none, is decided by native code.
        return converter.lift(result);
    }

    /**
     * The unsigned 8-bit result comes back in a signed byte, so values above 127 read as negative
     * in Java; for example 200 arrives as 200 - 256 = -56, and Byte.toUnsignedInt recovers 200.
     */
    public static final byte defaultGridH() {
        FfiConverterUByte converter = FfiConverterUByte.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_default_grid_h(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_Wa3L5BU(result);
    }

    /**
     * Same unsigned 8-bit return as defaultGridH; widen with Byte.toUnsignedInt before comparing
     * or doing arithmetic.
     */
    public static final byte defaultGridW() {
        FfiConverterUByte converter = FfiConverterUByte.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_default_grid_w(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_Wa3L5BU(result);
    }

    /**
     * Also an unsigned 8-bit value in a signed byte; since encodeSingleQr takes minVersion in the
     * same byte form, the value can be passed there without conversion.
     */
    public static final byte defaultQrVersion() {
        FfiConverterUByte converter = FfiConverterUByte.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_default_qr_version(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_Wa3L5BU(result);
    }

    /**
     * The unsigned 16-bit result is held in a short, so values above 32767 read as negative; 40000
     * arrives as 40000 - 65536 = -25536, and Short.toUnsignedInt gives 40000 back.
     */
    public static final short defaultUniqueFps() {
        FfiConverterUShort converter = FfiConverterUShort.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        short result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_default_unique_fps(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_BwKQO78(result);
    }

    /**
     * Lowers raw and lifts the string result with the same converter instance; the null handler is
     * passed, so no typed error is lifted.
     */
    public static final String deviceIdFor(String raw) {
        BridgesKt.checkNotNullParameter("raw", raw);
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_device_id_for(converter.lower(raw), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * minVersion is lowered as an unsigned 8-bit value, so values 128 to 255 must be passed as
     * their negative byte form. Failures are thrown through FfiException.ErrorHandler.
     */
    public static final FramePixels encodeSingleQr_EK_6454(byte[] payload, byte minVersion) {
        // payload is the only reference argument, so it is the only one null-checked; minVersion
        // is a primitive byte.
        BridgesKt.checkNotNullParameter("payload", payload);
        FfiConverterTypeFramePixels converter = FfiConverterTypeFramePixels.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_encode_single_qr(FfiConverterByteArray.INSTANCE.lower(payload), FfiConverterUByte.INSTANCE.lower_7apg3OU(minVersion), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Only the path string is lowered; a typed native error is lifted by FfiException.ErrorHandler
     * and rethrown unchecked instead of an FfiEstimate being returned.
     */
    public static final FfiEstimate estimateSendPath(String path) {
        BridgesKt.checkNotNullParameter("path", path);
        FfiConverterTypeFfiEstimate converter = FfiConverterTypeFfiEstimate.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_estimate_send_path(FfiConverterString.INSTANCE.lower(path), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Returns nothing, so its whole result is whether it throws: a typed failure comes back as
     * FfiException. port is an unsigned 16-bit value in a short, so ports above 32767 are passed
     * in negative form; 50000 is written as (short) 50000, which is -15536.
     */
    public static final void fastCheckBind_i8woANY(String ip, short port) {
        BridgesKt.checkNotNullParameter("ip", ip);
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_fast_check_bind(FfiConverterString.INSTANCE.lower(ip), FfiConverterUShort.INSTANCE.lower_xj2QHRw(port), status);
        uniffiCheckCallStatus(errorHandler, status);
    }

    /**
     * Same ip and port handling as fastCheckBind, plus pin; the fetched bytes are lifted into a
     * byte array only after the status check passes.
     */
    public static final byte[] fastFetch_qEOnv9Y(String ip, short port, String pin) {
        BridgesKt.checkNotNullParameter("ip", ip);
        BridgesKt.checkNotNullParameter("pin", pin);
        FfiConverterByteArray converter = FfiConverterByteArray.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_fast_fetch(FfiConverterString.INSTANCE.lower(ip), FfiConverterUShort.INSTANCE.lower_xj2QHRw(port), FfiConverterString.INSTANCE.lower(pin), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * The native boolean arrives as a byte and is lifted by FfiConverterBoolean; because
     * FfiException.ErrorHandler is used, an error is thrown and no boolean is returned at all.
     */
    public static final boolean fastIsAllowedIp(String ip) {
        BridgesKt.checkNotNullParameter("ip", ip);
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_fast_is_allowed_ip(FfiConverterString.INSTANCE.lower(ip), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Unsigned 64-bit result in a signed long: a value of 2^63 or more reads as negative, so
     * compare it with Long.compareUnsigned rather than with < or >.
     */
    public static final long fastMaxUncompressed() {
        FfiConverterULong converter = FfiConverterULong.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_fast_max_uncompressed(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_I7RO_PI(result);
    }

    /**
     * Takes no arguments and lifts the returned buffer as a String.
     */
    public static final String fastMdnsService() {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_fast_mdns_service(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * uncompressedLen is lowered as unsigned 64-bit; the method returns nothing, so a length that
     * native code rejects can only be signalled by an FfiException thrown from the status check.
     */
    public static final void ffiCheckFastCap_VKZWuLQ(long uncompressedLen) {
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_ffi_check_fast_cap(FfiConverterULong.INSTANCE.lower_VKZWuLQ(uncompressedLen), status);
        uniffiCheckCallStatus(errorHandler, status);
    }

    /**
     * Same unsigned length rule as ffiCheckFastCap; the pro flag is lowered by FfiConverterBoolean
     * and sent after the length.
     */
    public static final void ffiCheckLightCap_4PLdz1A(long uncompressedLen, boolean pro) {
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_ffi_check_light_cap(FfiConverterULong.INSTANCE.lower_VKZWuLQ(uncompressedLen), FfiConverterBoolean.INSTANCE.lower(pro), status);
        uniffiCheckCallStatus(errorHandler, status);
    }

    // A system property can override the native library name for a component.
    static final synchronized String findLibraryName(String componentName) {
        // The key is built from the component name; for a component named demo, the property read
        // is uniffi.component.demo.libraryOverride.
        String property = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        if (property != null) {
            return property;
        }
        // Without an override every component name resolves to this same default, so the name
        // passed in only matters for the property lookup.
        return "airgap_core";
    }

    private static final <Lib extends Library> Lib loadIndirect(String componentName) {
        findLibraryName(componentName);
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Takes no input and returns the string native code produces; nothing is cached here, so each
     * call crosses into native code again.
     */
    public static final String generatePin() {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_generate_pin(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * The returned buffer holds a sequence, which the sequence converter lifts into a List of
     * FfiHelpTopic.
     */
    public static final List<FfiHelpTopic> helpTopics() {
        FfiConverterSequenceTypeFfiHelpTopic converter = FfiConverterSequenceTypeFfiHelpTopic.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_help_topics(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * speed is sent as a string and the byte answer is lifted to boolean; unlike fastIsAllowedIp,
     * this one passes the null handler.
     */
    public static final boolean isProSpeed(String speed) {
        BridgesKt.checkNotNullParameter("speed", speed);
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_is_pro_speed(FfiConverterString.INSTANCE.lower(speed), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Inspects the given bytes natively and answers with a boolean; unlike sealPayload and
     * unsealPayload it passes the null handler rather than FfiException.ErrorHandler.
     */
    public static final boolean isSealedPayload(byte[] bytes) {
        BridgesKt.checkNotNullParameter("bytes", bytes);
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_is_sealed_payload(FfiConverterByteArray.INSTANCE.lower(bytes), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Sends no arguments and lifts the native buffer into a Java String.
     */
    public static final String legalNoticeText() {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_legal_notice_text(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * The declared return type is String, but FfiConverterOptionalString can lift an absent value,
     * so this may return null; callers must check before use.
     */
    public static final String licenseKeyIn(String text) {
        BridgesKt.checkNotNullParameter("text", text);
        FfiConverterOptionalString converter = FfiConverterOptionalString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_license_key_in(FfiConverterString.INSTANCE.lower(text), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Unsigned 64-bit like fastMaxUncompressed; compare it against lightRaisedMaxUncompressed with
     * Long.compareUnsigned if either could reach 2^63.
     */
    public static final long lightDefaultMaxUncompressed() {
        FfiConverterULong converter = FfiConverterULong.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_light_default_max_uncompressed(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_I7RO_PI(result);
    }

    /**
     * Mixes three unsigned conversions: uncompressedLen as 64-bit, and w and h as 32-bit. The
     * float result crosses as a plain float and FfiConverterFloat lifts it; the null handler means
     * no typed error is lifted.
     */
    public static final float lightEtaForScreen_5abEEE4(long uncompressedLen, String speed, int w, int h) {
        BridgesKt.checkNotNullParameter("speed", speed);
        FfiConverterFloat converter = FfiConverterFloat.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        float result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_light_eta_for_screen(FfiConverterULong.INSTANCE.lower_VKZWuLQ(uncompressedLen), FfiConverterString.INSTANCE.lower(speed), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(w), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(h), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Takes the same length and speed arguments as lightEtaForScreen but sends no w or h; both
     * share the same unsigned length conversion.
     */
    public static final float lightEtaForSpeed_4PLdz1A(long uncompressedLen, String speed) {
        BridgesKt.checkNotNullParameter("speed", speed);
        FfiConverterFloat converter = FfiConverterFloat.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        float result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_light_eta_for_speed(FfiConverterULong.INSTANCE.lower_VKZWuLQ(uncompressedLen), FfiConverterString.INSTANCE.lower(speed), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Another unsigned 64-bit limit, read the same way as lightDefaultMaxUncompressed.
     */
    public static final long lightRaisedMaxUncompressed() {
        FfiConverterULong converter = FfiConverterULong.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_light_raised_max_uncompressed(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_I7RO_PI(result);
    }

    /**
     * Four reference arguments are null-checked, but for details only the list itself; entries
     * inside it are not checked here and go straight to FfiConverterSequenceString when lowered.
     */
    public static final FfiPaper makePaper(byte[] bytes, String title, List<String> details, String date, boolean letter) {
        BridgesKt.checkNotNullParameter("bytes", bytes);
        BridgesKt.checkNotNullParameter("title", title);
        BridgesKt.checkNotNullParameter("details", details);
        BridgesKt.checkNotNullParameter("date", date);
        FfiConverterTypeFfiPaper converter = FfiConverterTypeFfiPaper.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // Arguments are lowered in the order bytes, title, details, date, letter, the order the
        // native function takes them; reordering them would pass values into the wrong slots.
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_make_paper(FfiConverterByteArray.INSTANCE.lower(bytes), FfiConverterString.INSTANCE.lower(title), FfiConverterSequenceString.INSTANCE.lower(details), FfiConverterString.INSTANCE.lower(date), FfiConverterBoolean.INSTANCE.lower(letter), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Unsigned 32-bit in an int; values from 2^31 up read as negative, so Integer.toUnsignedLong
     * gives the true count.
     */
    public static final int minPasswordChars() {
        FfiConverterUInt converter = FfiConverterUInt.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        int result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_min_password_chars(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_OGnWXxg(result);
    }

    /**
     * packAutoPath, packFilePath and packFolderPath have the same shape: a path and a light flag
     * lowered, FfiException for native errors, and an FfiPack lifted from the result. They differ
     * only in which native function they call.
     */
    public static final FfiPack packAutoPath(String path, boolean light) {
        BridgesKt.checkNotNullParameter("path", path);
        FfiConverterTypeFfiPack converter = FfiConverterTypeFfiPack.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_pack_auto_path(FfiConverterString.INSTANCE.lower(path), FfiConverterBoolean.INSTANCE.lower(light), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * The returned FfiPack uses the same converter that preflightForPack lowers with, so it can be
     * passed there unchanged.
     */
    public static final FfiPack packFilePath(String path, boolean light) {
        BridgesKt.checkNotNullParameter("path", path);
        FfiConverterTypeFfiPack converter = FfiConverterTypeFfiPack.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_pack_file_path(FfiConverterString.INSTANCE.lower(path), FfiConverterBoolean.INSTANCE.lower(light), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * The path is sent as text; what it must point to is decided by native code, and a rejection
     * comes back as FfiException.
     */
    public static final FfiPack packFolderPath(String path, boolean light) {
        BridgesKt.checkNotNullParameter("path", path);
        FfiConverterTypeFfiPack converter = FfiConverterTypeFfiPack.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_pack_folder_path(FfiConverterString.INSTANCE.lower(path), FfiConverterBoolean.INSTANCE.lower(light), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Takes two strings, kind and text, instead of a path; both are null-checked and lowered
     * before the light flag.
     */
    public static final FfiPack packPaste(String kind, String text, boolean light) {
        BridgesKt.checkNotNullParameter("kind", kind);
        BridgesKt.checkNotNullParameter("text", text);
        FfiConverterTypeFfiPack converter = FfiConverterTypeFfiPack.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_pack_paste(FfiConverterString.INSTANCE.lower(kind), FfiConverterString.INSTANCE.lower(text), FfiConverterBoolean.INSTANCE.lower(light), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Maps an unsigned 64-bit byte count to an unsigned 32-bit result; widen the int with
     * Integer.toUnsignedLong if it may exceed 2147483647.
     */
    public static final int paperCodesFor_VKZWuLQ(long sealedBytes) {
        FfiConverterUInt converter = FfiConverterUInt.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        int result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_paper_codes_for(FfiConverterULong.INSTANCE.lower_VKZWuLQ(sealedBytes), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_OGnWXxg(result);
    }

    /**
     * Unsigned 64-bit limit lifted into a long; read it with the unsigned helpers of Long when it
     * may reach 2^63.
     */
    public static final long paperMaxBytes() {
        FfiConverterULong converter = FfiConverterULong.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_paper_max_bytes(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift_I7RO_PI(result);
    }

    /**
     * The payload string is lowered and handled natively; a typed failure comes back as
     * FfiException and no FfiTicket is returned.
     */
    public static final FfiTicket parseTicket(String payload) {
        BridgesKt.checkNotNullParameter("payload", payload);
        FfiConverterTypeFfiTicket converter = FfiConverterTypeFfiTicket.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_parse_ticket(FfiConverterString.INSTANCE.lower(payload), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Lowers a whole FfiPack through FfiConverterTypeFfiPack, the converter the pack functions
     * lift with; it passes the null handler, unlike estimateSendPath, which returns the same
     * FfiEstimate type but uses FfiException.ErrorHandler.
     */
    public static final FfiEstimate preflightForPack(FfiPack pack) {
        BridgesKt.checkNotNullParameter("pack", pack);
        FfiConverterTypeFfiEstimate converter = FfiConverterTypeFfiEstimate.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_preflight_for_pack(FfiConverterTypeFfiPack.INSTANCE.lower(pack), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Each call crosses into native code; nothing is cached on the Java side.
     */
    public static final String productName() {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_product_name(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * bytes and password are both lowered and sent; a typed failure is thrown as FfiException,
     * otherwise the returned buffer is lifted as a byte array.
     */
    public static final byte[] sealPayload(byte[] bytes, String password) {
        BridgesKt.checkNotNullParameter("bytes", bytes);
        BridgesKt.checkNotNullParameter("password", password);
        FfiConverterByteArray converter = FfiConverterByteArray.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_seal_payload(FfiConverterByteArray.INSTANCE.lower(bytes), FfiConverterString.INSTANCE.lower(password), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * One string converter lowers name, ip and pin and also lifts the result; port is an unsigned
     * 16-bit value held in a short, so 50000 is passed as -15536.
     */
    public static final String ticketPayload_DZ5xr6s(String name, String ip, short port, String pin) {
        BridgesKt.checkNotNullParameter("name", name);
        BridgesKt.checkNotNullParameter("ip", ip);
        BridgesKt.checkNotNullParameter("pin", pin);
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_ticket_payload(converter.lower(name), converter.lower(ip), FfiConverterUShort.INSTANCE.lower_xj2QHRw(port), converter.lower(pin), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Compares, one by one, the checksum the loaded library reports for each function, object
     * method and constructor against a built-in constant, throwing RuntimeException at the first
     * mismatch. A mismatch means the library's signatures differ from what these bindings expect,
     * so the constants must not be edited by hand.
     */
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
        // The checks run in a fixed order and stop at the first failure, so a mismatch later in
        // the list is only reported once the earlier ones pass.
        if (lib.uniffi_airgap_core_checksum_func_activate_api_url() != -25571) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_activation_page_url() != -7668) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_blake3_hex_bytes() != -5752) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_decode_pack_bytes() != -23658) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_decode_qr_luma() != 9626) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_default_grid_h() != -318) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_default_grid_w() != -10284) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_default_qr_version() != -13460) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_default_unique_fps() != -10134) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_device_id_for() != 2667) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_encode_single_qr() != -6479) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_estimate_send_path() != 25945) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_fast_check_bind() != 31262) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_fast_fetch() != -26183) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_fast_is_allowed_ip() != -7897) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_fast_max_uncompressed() != 19028) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_fast_mdns_service() != 4526) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_ffi_check_fast_cap() != -29037) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_ffi_check_light_cap() != -12906) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_generate_pin() != 31706) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_help_topics() != 10803) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_is_pro_speed() != -18483) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_is_sealed_payload() != 1423) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_legal_notice_text() != 32299) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_license_key_in() != -25659) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_light_default_max_uncompressed() != -1577) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_light_eta_for_screen() != -11209) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_light_eta_for_speed() != -29184) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_light_raised_max_uncompressed() != 5451) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_make_paper() != -26431) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_min_password_chars() != -8389) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_pack_auto_path() != -19132) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_pack_file_path() != -12321) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_pack_folder_path() != -53) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_pack_paste() != 27310) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_paper_codes_for() != 11446) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_paper_max_bytes() != -15552) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_parse_ticket() != 32443) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_preflight_for_pack() != 2732) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_product_name() != 17635) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_seal_payload() != 6186) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_ticket_payload() != -21) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_unlock_qr_prefix() != -19648) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_unpack_pack_to() != -9835) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_unseal_payload() != -29717) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_func_verify_unlock() != -19904) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        // From here the checks move from free functions to methods on the fastoffer, fountainpeel
        // and lightsender objects.
        if (lib.uniffi_airgap_core_checksum_method_fastoffer_accept_transfer() != 20466) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_fastoffer_bind() != -21927) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_fastoffer_device_name() != 1357) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_fastoffer_pin() != -6429) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_fastoffer_unbind() != 12058) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_fountainpeel_push_luma() != 18406) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_fountainpeel_push_packet() != 4575) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_eta_secs() != 7650) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_frame_count() != 11373) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_grid_h() != -12840) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_grid_w() != 32512) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_hash_blake3() != -28405) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_packet_len() != 28857) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_qr_version() != 13140) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_render_frame() != -10682) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_unique_fps() != 27338) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_method_lightsender_vsyncs_held() != 32037) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        // Constructor checksums come last; a library whose constructors changed is rejected here
        // even if every function and method matched.
        if (lib.uniffi_airgap_core_checksum_constructor_fastoffer_new() != 23518) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_constructor_fountainpeel_new() != -7117) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_constructor_lightsender_new() != -15319) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_constructor_lightsender_with_screen() != -21031) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_airgap_core_checksum_constructor_lightsender_with_speed() != -28049) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Decides by status code: success returns, a declared error is lifted by the supplied handler,
     * a panic becomes InternalException, and any other code also becomes InternalException.
     * sneakyThrow lets a checked E leave through callers that declare no throws clause.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, UniffiRustCallStatus uniffiRustCallStatus) {
        if (uniffiRustCallStatus.isSuccess()) {
            return;
        }
        // Only this branch consults the handler; with FfiException.ErrorHandler the error buffer
        // is lifted into a typed FfiException.
        if (uniffiRustCallStatus.isError()) {
            // sneakyThrow throws by itself and never returns; the outer throw only tells the
            // compiler that control stops here.
            throw Airgap_coreKt.<RuntimeException>sneakyThrow(uniffiRustCallStatusErrorHandler.lift(uniffiRustCallStatus.error_buf));
        }
        if (uniffiRustCallStatus.isPanic()) {
            // An empty buffer carries no message to decode, so a fixed text is used; for example a
            // panic with len 0 yields an InternalException whose message is Rust panic.
            if (uniffiRustCallStatus.error_buf.len <= 0) {
                throw Airgap_coreKt.<RuntimeException>sneakyThrow(new InternalException("Rust panic"));
            }
            // A non-empty buffer is lifted as the panic message string.
            throw Airgap_coreKt.<RuntimeException>sneakyThrow(new InternalException(FfiConverterString.INSTANCE.lift(uniffiRustCallStatus.error_buf)));
        }
        throw Airgap_coreKt.<RuntimeException>sneakyThrow(new InternalException("Unknown rust call status: " + uniffiRustCallStatus + ".code"));
    }

    /**
     * Compares the library's contract version with 29; any other value means these bindings and
     * the library disagree on the binding contract, and RuntimeException is thrown.
     */
    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        if (29 != lib.ffi_airgap_core_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Calling the instance getter is enough; the returned object is discarded, so the call exists
     * only for whatever setup obtaining the instance performs.
     */
    public static final void uniffiEnsureInitialized() {
        UniffiLib.Companion.getINSTANCE$app_release();
    }

    /**
     * Generic form of the pattern the wrappers spell out: fn gets the status, the null handler
     * checks it, and the raw result is returned. The cast to U is unchecked because of erasure, so
     * a wrong type only fails where the caller uses the value.
     */
    private static final <U> U uniffiRustCall(Function1 fn) {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object result = fn.invoke(status);
        uniffiCheckCallStatus(errorHandler, status);
        return (U) result;
    }

    /**
     * Same as uniffiRustCall but with a caller-supplied handler, so typed errors lifted by that
     * handler are thrown.
     */
    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, Function1 fn) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object result = fn.invoke(status);
        uniffiCheckCallStatus(uniffiRustCallStatusErrorHandler, status);
        return (U) result;
    }

    /**
     * Handles the reverse direction, a native call into Java: makeCall produces the value and
     * writeReturn stores it. On success the status is left as it came in.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus uniffiRustCallStatus, Function0 makeCall, Function1 writeReturn) {
        BridgesKt.checkNotNullParameter("callStatus", uniffiRustCallStatus);
        BridgesKt.checkNotNullParameter("makeCall", makeCall);
        BridgesKt.checkNotNullParameter("writeReturn", writeReturn);
        // writeReturn runs inside the try as well, so an exception while storing the result is
        // reported the same way as one from makeCall. Only Exception is caught; an Error passes
        // through uncaught.
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            // The native side receives only e.toString(), not the exception object or its stack
            // trace.
            uniffiRustCallStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR;
            uniffiRustCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus uniffiRustCallStatus, Function0 makeCall, Function1 writeReturn, Function1 lowerError) {
        BridgesKt.checkNotNullParameter("callStatus", uniffiRustCallStatus);
        BridgesKt.checkNotNullParameter("makeCall", makeCall);
        BridgesKt.checkNotNullParameter("writeReturn", writeReturn);
        BridgesKt.checkNotNullParameter("lowerError", lowerError);
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    /**
     * Takes no input and lifts a string; its native checksum is verified in
     * uniffiCheckApiChecksums like the rest.
     */
    public static final String unlockQrPrefix() {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_unlock_qr_prefix(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * bytes and destDir are lowered as byte array and string; the result is lifted as an
     * FfiManifest, and a typed failure is thrown as FfiException instead.
     */
    public static final FfiManifest unpackPackTo(byte[] bytes, String destDir) {
        BridgesKt.checkNotNullParameter("bytes", bytes);
        BridgesKt.checkNotNullParameter("destDir", destDir);
        FfiConverterTypeFfiManifest converter = FfiConverterTypeFfiManifest.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_unpack_pack_to(FfiConverterByteArray.INSTANCE.lower(bytes), FfiConverterString.INSTANCE.lower(destDir), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    /**
     * Takes the same bytes-and-password shape as sealPayload and likewise throws FfiException on a
     * typed native failure.
     */
    public static final byte[] unsealPayload(byte[] bytes, String password) {
        BridgesKt.checkNotNullParameter("bytes", bytes);
        BridgesKt.checkNotNullParameter("password", password);
        FfiConverterByteArray converter = FfiConverterByteArray.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_unseal_payload(FfiConverterByteArray.INSTANCE.lower(bytes), FfiConverterString.INSTANCE.lower(password), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    // Runs the block, then always destroys the object, ignoring any error from destroy().
    public static final <T extends Disposable, R> R use(T disposable, Function1 block) {
        BridgesKt.checkNotNullParameter("block", block);
        try {
            // If block throws, the finally still destroys the object and the original exception
            // propagates; a failure in destroy is swallowed so it cannot replace it.
            return (R) block.invoke(disposable);
        } finally {
            // A null disposable is allowed: block still runs with null and no destroy is
            // attempted.
            if (disposable != null) {
                try {
                    disposable.destroy();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Lowers code and device as strings and lifts an FfiUnlock; a typed native failure is thrown
     * as FfiException rather than returned.
     */
    public static final FfiUnlock verifyUnlock(String code, String device) {
        BridgesKt.checkNotNullParameter("code", code);
        BridgesKt.checkNotNullParameter("device", device);
        FfiConverterTypeFfiUnlock converter = FfiConverterTypeFfiUnlock.INSTANCE;
        FfiException.ErrorHandler errorHandler = FfiException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.Companion.getINSTANCE$app_release().uniffi_airgap_core_fn_func_verify_unlock(FfiConverterString.INSTANCE.lower(code), FfiConverterString.INSTANCE.lower(device), status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(result);
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no runtime check occurs and the original throwable is thrown
        // unchanged; the declared RuntimeException return value is never produced, which lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
