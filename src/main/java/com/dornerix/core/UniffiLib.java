/*
 * Binds the native airgap_core library through JNA: each abstract method stands for the exported C
 * function of the same name. Native objects are held as Pointers: the constructor and clone
 * functions return them, and the method and free functions take one as their first argument. Byte
 * data crosses as RustBuffer.ByValue, and every function except the future poll, cancel and free
 * ones ends with a UniffiRustCallStatus. Companion lazily loads the library after integrity
 * checks, and lazily builds a cleaner, each on first use.
 */
package com.dornerix.core;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * Extending Library lets Native.load build a proxy that implements every method here by calling
 * the native symbol with the same name.
 */
public interface UniffiLib extends Library {
    /**
     * Interface fields are implicitly public static final, so this constant gives callers
     * UniffiLib.Companion as the route to the loaded library and the cleaner.
     */
    Companion Companion = UniffiLib.Companion.$$INSTANCE;

    /**
     * The clone functions share one shape: an object Pointer and a status in, a Pointer out.
     */
    Pointer uniffi_airgap_core_fn_clone_fastoffer(Pointer ptr, UniffiRustCallStatus status);

    Pointer uniffi_airgap_core_fn_clone_fountainpeel(Pointer ptr, UniffiRustCallStatus status);

    Pointer uniffi_airgap_core_fn_clone_lightsender(Pointer ptr, UniffiRustCallStatus status);

    /**
     * Constructor functions take their arguments as RustBuffer.ByValue values plus the status and
     * return the new object as a Pointer; fountainpeel_new takes nothing but the status.
     */
    Pointer uniffi_airgap_core_fn_constructor_fastoffer_new(RustBuffer.ByValue buf_bytes, RustBuffer.ByValue buf_pin, RustBuffer.ByValue buf_device_name, UniffiRustCallStatus status);

    Pointer uniffi_airgap_core_fn_constructor_fountainpeel_new(UniffiRustCallStatus status);

    Pointer uniffi_airgap_core_fn_constructor_lightsender_new(RustBuffer.ByValue buf_data, RustBuffer.ByValue buf_fps, UniffiRustCallStatus status);

    /**
     * with_screen takes the same data and speed buffers as with_speed and adds the screen size as
     * two ints.
     */
    Pointer uniffi_airgap_core_fn_constructor_lightsender_with_screen(RustBuffer.ByValue buf_data, RustBuffer.ByValue buf_speed, int screen_width, int screen_height, UniffiRustCallStatus status);

    Pointer uniffi_airgap_core_fn_constructor_lightsender_with_speed(RustBuffer.ByValue buf_data, RustBuffer.ByValue buf_speed, UniffiRustCallStatus status);

    /**
     * Free functions return nothing, so the status is their only report back.
     */
    void uniffi_airgap_core_fn_free_fastoffer(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_airgap_core_fn_free_fountainpeel(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_airgap_core_fn_free_lightsender(Pointer ptr, UniffiRustCallStatus status);

    /**
     * A function with no inputs still takes a status, and the status is always the last parameter
     * wherever one appears.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_activate_api_url(UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_activation_page_url(RustBuffer.ByValue buf_license_opt, RustBuffer.ByValue buf_device_id_opt, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_blake3_hex_bytes(RustBuffer.ByValue buf_data, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_decode_pack_bytes(RustBuffer.ByValue buf_bytes, UniffiRustCallStatus status);

    /**
     * stride is the number of bytes from one row of luma to the next.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_decode_qr_luma(int width, int height, int stride, RustBuffer.ByValue buf_luma, UniffiRustCallStatus status);

    /**
     * min_version crosses as a Java byte, which is signed: the cast (byte) 200 gives -56, with the
     * same eight bits as 200.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_encode_single_qr(RustBuffer.ByValue buf_payload, byte min_version, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_estimate_send_path(RustBuffer.ByValue buf_path, UniffiRustCallStatus status);

    /**
     * Check functions return void, so whether a check passed is seen only in the status.
     */
    void uniffi_airgap_core_fn_func_ffi_check_fast_cap(long uncompressed_len, UniffiRustCallStatus status);

    void uniffi_airgap_core_fn_func_ffi_check_light_cap(long cap, byte qr_version, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_generate_pin(UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_legal_notice_text(UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_license_key_in(RustBuffer.ByValue buf_text, UniffiRustCallStatus status);

    /**
     * accept_transfer returns a raw 64-bit long, while bind returns a short.
     */
    long uniffi_airgap_core_fn_method_fastoffer_accept_transfer(Pointer ptr, UniffiRustCallStatus status);

    /**
     * The port crosses as a signed Java short, so a port such as 50000 reads in Java as -15536;
     * Short.toUnsignedInt turns it back into 50000.
     */
    short uniffi_airgap_core_fn_method_fastoffer_bind(Pointer ptr, RustBuffer.ByValue buf_ip, short port, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_method_fastoffer_device_name(Pointer ptr, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_method_fastoffer_pin(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_airgap_core_fn_method_fastoffer_unbind(Pointer ptr, UniffiRustCallStatus status);

    /**
     * push_luma takes the same width, height, stride and luma buffer as decode_qr_luma, preceded
     * by the fountainpeel pointer.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_method_fountainpeel_push_luma(Pointer ptr, int width, int height, int stride, RustBuffer.ByValue buf_luma, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_method_fountainpeel_push_packet(Pointer ptr, RustBuffer.ByValue buf_pkt, UniffiRustCallStatus status);

    /**
     * Each lightsender getter takes only the object pointer and the status and returns a bare
     * primitive: a float, an int, a byte or a short.
     */
    float uniffi_airgap_core_fn_method_lightsender_eta_secs(Pointer ptr, UniffiRustCallStatus status);

    int uniffi_airgap_core_fn_method_lightsender_frame_count(Pointer ptr, UniffiRustCallStatus status);

    byte uniffi_airgap_core_fn_method_lightsender_grid_h(Pointer ptr, UniffiRustCallStatus status);

    byte uniffi_airgap_core_fn_method_lightsender_grid_w(Pointer ptr, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_method_lightsender_hash_blake3(Pointer ptr, UniffiRustCallStatus status);

    int uniffi_airgap_core_fn_method_lightsender_packet_len(Pointer ptr, UniffiRustCallStatus status);

    byte uniffi_airgap_core_fn_method_lightsender_qr_version(Pointer ptr, UniffiRustCallStatus status);

    /**
     * render_frame selects a frame by an int index and returns it in a RustBuffer.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_method_lightsender_render_frame(Pointer ptr, int idx, UniffiRustCallStatus status);

    short uniffi_airgap_core_fn_method_lightsender_unique_fps(Pointer ptr, UniffiRustCallStatus status);

    /**
     * refresh_hz is the display's refresh rate.
     */
    int uniffi_airgap_core_fn_method_lightsender_vsyncs_held(Pointer ptr, int refresh_hz, UniffiRustCallStatus status);

    /**
     * The default_* functions take only the status; the grid sizes and QR version come back as
     * bytes and unique_fps as a short.
     */
    byte uniffi_airgap_core_fn_func_default_grid_h(UniffiRustCallStatus status);

    byte uniffi_airgap_core_fn_func_default_grid_w(UniffiRustCallStatus status);

    byte uniffi_airgap_core_fn_func_default_qr_version(UniffiRustCallStatus status);

    short uniffi_airgap_core_fn_func_default_unique_fps(UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_device_id_for(RustBuffer.ByValue buf_license_id, UniffiRustCallStatus status);

    /**
     * Limits such as fast_max_uncompressed come back as a signed 64-bit Java long.
     */
    long uniffi_airgap_core_fn_func_fast_max_uncompressed(UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_fast_mdns_service(UniffiRustCallStatus status);

    /**
     * fast_check_bind takes the same ip buffer and short port as the fastoffer bind method but no
     * object pointer, and it reports only through the status.
     */
    void uniffi_airgap_core_fn_func_fast_check_bind(RustBuffer.ByValue buf_ip, short port, UniffiRustCallStatus status);

    /**
     * Results of the is_* calls, and flags such as light and letter, cross as a byte rather than
     * a Java boolean. The caller converts them.
     */
    byte uniffi_airgap_core_fn_func_fast_is_allowed_ip(RustBuffer.ByValue buf_ip, UniffiRustCallStatus status);

    /**
     * fast_fetch takes ip, port and pin, the same three values that ticket_payload takes after its
     * name buffer.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_fast_fetch(RustBuffer.ByValue buf_ip, short port, RustBuffer.ByValue buf_pin, UniffiRustCallStatus status);

    /**
     * The two light_eta functions mirror lightsender_with_screen and lightsender_with_speed, but
     * take a long payload_len where those take a data buffer, and they return a float.
     */
    float uniffi_airgap_core_fn_func_light_eta_for_screen(long payload_len, RustBuffer.ByValue buf_speed, int screen_width, int screen_height, UniffiRustCallStatus status);

    float uniffi_airgap_core_fn_func_light_eta_for_speed(long payload_len, RustBuffer.ByValue buf_speed, UniffiRustCallStatus status);

    long uniffi_airgap_core_fn_func_light_default_max_uncompressed(UniffiRustCallStatus status);

    long uniffi_airgap_core_fn_func_light_raised_max_uncompressed(UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_help_topics(UniffiRustCallStatus status);

    long uniffi_airgap_core_fn_func_paper_max_bytes(UniffiRustCallStatus status);

    int uniffi_airgap_core_fn_func_min_password_chars(UniffiRustCallStatus status);

    /**
     * make_paper takes four buffers and the letter flag as a byte.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_make_paper(RustBuffer.ByValue buf_bytes, RustBuffer.ByValue buf_title, RustBuffer.ByValue buf_details, RustBuffer.ByValue buf_date, byte letter, UniffiRustCallStatus status);

    /**
     * The three pack_*_path functions share one shape: a path buffer and a light flag byte.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_pack_auto_path(RustBuffer.ByValue buf_path, byte light, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_pack_file_path(RustBuffer.ByValue buf_path, byte light, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_pack_folder_path(RustBuffer.ByValue buf_path, byte light, UniffiRustCallStatus status);

    /**
     * pack_paste adds a kind buffer ahead of the text, and otherwise matches the path functions.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_pack_paste(RustBuffer.ByValue buf_kind, RustBuffer.ByValue buf_text, byte light, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_preflight_for_pack(RustBuffer.ByValue buf_pack, UniffiRustCallStatus status);

    /**
     * Takes a long byte count and returns an int.
     */
    int uniffi_airgap_core_fn_func_paper_codes_for(long sealed_len, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_parse_ticket(RustBuffer.ByValue buf_text, UniffiRustCallStatus status);

    /**
     * seal_payload and unseal_payload take the same two buffers, the bytes and the password.
     */
    RustBuffer.ByValue uniffi_airgap_core_fn_func_seal_payload(RustBuffer.ByValue buf_bytes, RustBuffer.ByValue buf_password, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_unseal_payload(RustBuffer.ByValue buf_bytes, RustBuffer.ByValue buf_password, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_ticket_payload(RustBuffer.ByValue buf_name, RustBuffer.ByValue buf_ip, short port, RustBuffer.ByValue buf_pin, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_unlock_qr_prefix(UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_unpack_pack_to(RustBuffer.ByValue buf_bytes, RustBuffer.ByValue buf_dir, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_verify_unlock(RustBuffer.ByValue buf_bytes, RustBuffer.ByValue buf_phrase, UniffiRustCallStatus status);

    byte uniffi_airgap_core_fn_func_is_pro_speed(RustBuffer.ByValue buf_bytes, UniffiRustCallStatus status);

    byte uniffi_airgap_core_fn_func_is_sealed_payload(RustBuffer.ByValue buf_bytes, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_airgap_core_fn_func_product_name(UniffiRustCallStatus status);

    /**
     * These four functions handle RustBuffers on the native side: alloc takes a long size, reserve
     * takes a buffer plus a long additional count, and from_bytes takes a ForeignBytes.ByValue,
     * while free takes one buffer and returns nothing.
     */
    RustBuffer.ByValue ffi_airgap_core_rustbuffer_alloc(long size, UniffiRustCallStatus status);

    void ffi_airgap_core_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus status);

    RustBuffer.ByValue ffi_airgap_core_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

    RustBuffer.ByValue ffi_airgap_core_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, UniffiRustCallStatus status);

    /**
     * Async results come in thirteen result kinds, and each kind has its own poll, complete,
     * cancel and free function keyed by a long handle.
     */
    void ffi_airgap_core_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long data);

    /**
     * poll takes a continuation callback and a long data value; like cancel and free, it has no
     * status parameter, so only the complete functions report errors.
     */
    void ffi_airgap_core_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_free_i64(long handle);

    /**
     * Signed and unsigned kinds share Java types: complete_u8 and complete_i8 both return byte,
     * the u16 and i16 kinds short, u32 and i32 int, and u64 and i64 long. A u8 of 255 therefore
     * arrives as -1 and must be read as unsigned.
     */
    byte ffi_airgap_core_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

    void ffi_airgap_core_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_cancel_f32(long handle);

    void ffi_airgap_core_rust_future_cancel_pointer(long handle);

    void ffi_airgap_core_rust_future_cancel_i32(long handle);

    long ffi_airgap_core_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

    void ffi_airgap_core_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_free_u64(long handle);

    long ffi_airgap_core_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

    int ffi_airgap_core_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

    short ffi_airgap_core_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

    void ffi_airgap_core_rust_future_cancel_u8(long handle);

    void ffi_airgap_core_rust_future_free_f32(long handle);

    void ffi_airgap_core_rust_future_cancel_i8(long handle);

    int ffi_airgap_core_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

    /**
     * complete_pointer hands back a native object as a Pointer, and complete_rust_buffer hands
     * back a RustBuffer.ByValue.
     */
    Pointer ffi_airgap_core_rust_future_complete_pointer(long handle, UniffiRustCallStatus status);

    void ffi_airgap_core_rust_future_free_i16(long handle);

    void ffi_airgap_core_rust_future_cancel_i16(long handle);

    void ffi_airgap_core_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_cancel_u16(long handle);

    void ffi_airgap_core_rust_future_free_i32(long handle);

    void ffi_airgap_core_rust_future_cancel_u32(long handle);

    void ffi_airgap_core_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long data);

    byte ffi_airgap_core_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

    RustBuffer.ByValue ffi_airgap_core_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

    void ffi_airgap_core_rust_future_free_u8(long handle);

    void ffi_airgap_core_rust_future_cancel_f64(long handle);

    void ffi_airgap_core_rust_future_cancel_i64(long handle);

    void ffi_airgap_core_rust_future_cancel_rust_buffer(long handle);

    void ffi_airgap_core_rust_future_cancel_u64(long handle);

    void ffi_airgap_core_rust_future_cancel_void(long handle);

    float ffi_airgap_core_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

    double ffi_airgap_core_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

    short ffi_airgap_core_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

    /**
     * complete_void returns nothing, so its outcome lies only in the status.
     */
    void ffi_airgap_core_rust_future_complete_void(long handle, UniffiRustCallStatus status);

    void ffi_airgap_core_rust_future_free_f64(long handle);

    void ffi_airgap_core_rust_future_free_i8(long handle);

    void ffi_airgap_core_rust_future_free_pointer(long handle);

    void ffi_airgap_core_rust_future_free_rust_buffer(long handle);

    void ffi_airgap_core_rust_future_free_u16(long handle);

    void ffi_airgap_core_rust_future_free_u32(long handle);

    void ffi_airgap_core_rust_future_free_void(long handle);

    void ffi_airgap_core_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_poll_pointer(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long data);

    void ffi_airgap_core_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long data);

    /**
     * Companion is the only instance, because the constructor is private.
     */
    final class Companion {
        /**
         * Created during Companion's class initialization, before either lazy value is computed.
         */
        static final Companion $$INSTANCE = new Companion();
        
        /**
         * Kotlin's lazy with no mode argument is synchronized, so the loader runs once even when
         * threads race. If the loader throws, nothing is cached and the next getValue runs it
         * again.
         */
        private static final Lazy INSTANCE$delegate = LazyKt.lazy(() -> INSTANCE_delegate$lambda$1());
        
        /**
         * Held in a lazy value separate from the library and computed on the first
         * getCLEANER$app_release call.
         */
        private static final Lazy CLEANER$delegate = LazyKt.lazy(() -> CLEANER_delegate$lambda$2());
        
        private Companion() {
        }
        
        // Loads the native library, first verifying its contract version and API checksums.
        private static final UniffiLib INSTANCE_delegate$lambda$1() {
            // The library is first loaded through IntegrityCheckingUniffiLib, the interface that
            // the two check calls take.
            Library load = Native.load(Airgap_coreKt.findLibraryName("airgap_core"), IntegrityCheckingUniffiLib.class);
            IntegrityCheckingUniffiLib integrityCheckingUniffiLib = (IntegrityCheckingUniffiLib) load;
            // The checks run before the UniffiLib proxy exists; if either throws, the second load
            // never runs and the exception reaches the first caller of getINSTANCE$app_release.
            Airgap_coreKt.uniffiCheckContractApiVersion(integrityCheckingUniffiLib);
            Airgap_coreKt.uniffiCheckApiChecksums(integrityCheckingUniffiLib);
            // findLibraryName resolves the same name again, and this second Native.load produces
            // the proxy that is cached and returned.
            Library load2 = Native.load(Airgap_coreKt.findLibraryName("airgap_core"), UniffiLib.class);
            return (UniffiLib) load2;
        }
        
        private static final UniffiCleaner CLEANER_delegate$lambda$2() {
            return Airgap_coreKt.create(UniffiCleaner.Companion);
        }
        
        /**
         * The first call triggers the checked load; later calls return the cached proxy.
         */
        public final UniffiLib getINSTANCE$app_release() {
            return (UniffiLib) INSTANCE$delegate.getValue();
        }
        
        /**
         * The cleaner is likewise built on the first call and reused afterwards.
         */
        public final UniffiCleaner getCLEANER$app_release() {
            return (UniffiCleaner) CLEANER$delegate.getValue();
        }
        
    }
}
