/*
 * Declares, for JNA, argument-free native functions that each return a number: one contract
 * version and a 16-bit value for every constructor, free function and object method named in the
 * symbols. JNA binds each Java method to the exported symbol of exactly the same name, so names
 * and return types here must match the native library. Entries are grouped as constructors, free
 * functions, then methods, each group in alphabetical order.
 */
package com.dornerix.core;

import com.sun.jna.Library;

/**
 * A JNA Library to expose the extern-C FFI definitions.
 */
public interface IntegrityCheckingUniffiLib extends Library {
    /**
     * Returns a 32-bit int, unlike the short entries below; its declared type has to match the
     * native return width.
     */
    int ffi_airgap_core_uniffi_contract_version();

    /**
     * Constructor entries cover fastoffer, fountainpeel and lightsender; fountainpeel_new shares
     * its suffix with the constructor that FountainPeel calls in createPointer.
     */
    short uniffi_airgap_core_checksum_constructor_fastoffer_new();

    short uniffi_airgap_core_checksum_constructor_fountainpeel_new();

    short uniffi_airgap_core_checksum_constructor_lightsender_new();

    short uniffi_airgap_core_checksum_constructor_lightsender_with_screen();

    short uniffi_airgap_core_checksum_constructor_lightsender_with_speed();

    /**
     * Free-function entries, one per exported function, in alphabetical order by symbol name.
     */
    short uniffi_airgap_core_checksum_func_activate_api_url();

    short uniffi_airgap_core_checksum_func_activation_page_url();

    short uniffi_airgap_core_checksum_func_blake3_hex_bytes();

    short uniffi_airgap_core_checksum_func_decode_pack_bytes();

    short uniffi_airgap_core_checksum_func_decode_qr_luma();

    short uniffi_airgap_core_checksum_func_default_grid_h();

    short uniffi_airgap_core_checksum_func_default_grid_w();

    short uniffi_airgap_core_checksum_func_default_qr_version();

    short uniffi_airgap_core_checksum_func_default_unique_fps();

    short uniffi_airgap_core_checksum_func_device_id_for();

    short uniffi_airgap_core_checksum_func_encode_single_qr();

    short uniffi_airgap_core_checksum_func_estimate_send_path();

    short uniffi_airgap_core_checksum_func_fast_check_bind();

    short uniffi_airgap_core_checksum_func_fast_fetch();

    short uniffi_airgap_core_checksum_func_fast_is_allowed_ip();

    short uniffi_airgap_core_checksum_func_fast_max_uncompressed();

    short uniffi_airgap_core_checksum_func_fast_mdns_service();

    short uniffi_airgap_core_checksum_func_ffi_check_fast_cap();

    short uniffi_airgap_core_checksum_func_ffi_check_light_cap();

    short uniffi_airgap_core_checksum_func_generate_pin();

    short uniffi_airgap_core_checksum_func_help_topics();

    short uniffi_airgap_core_checksum_func_is_pro_speed();

    short uniffi_airgap_core_checksum_func_is_sealed_payload();

    short uniffi_airgap_core_checksum_func_legal_notice_text();

    short uniffi_airgap_core_checksum_func_license_key_in();

    short uniffi_airgap_core_checksum_func_light_default_max_uncompressed();

    short uniffi_airgap_core_checksum_func_light_eta_for_screen();

    short uniffi_airgap_core_checksum_func_light_eta_for_speed();

    short uniffi_airgap_core_checksum_func_light_raised_max_uncompressed();

    short uniffi_airgap_core_checksum_func_make_paper();

    short uniffi_airgap_core_checksum_func_min_password_chars();

    short uniffi_airgap_core_checksum_func_pack_auto_path();

    short uniffi_airgap_core_checksum_func_pack_file_path();

    short uniffi_airgap_core_checksum_func_pack_folder_path();

    short uniffi_airgap_core_checksum_func_pack_paste();

    short uniffi_airgap_core_checksum_func_paper_codes_for();

    short uniffi_airgap_core_checksum_func_paper_max_bytes();

    short uniffi_airgap_core_checksum_func_parse_ticket();

    short uniffi_airgap_core_checksum_func_preflight_for_pack();

    short uniffi_airgap_core_checksum_func_product_name();

    short uniffi_airgap_core_checksum_func_seal_payload();

    short uniffi_airgap_core_checksum_func_ticket_payload();

    short uniffi_airgap_core_checksum_func_unlock_qr_prefix();

    short uniffi_airgap_core_checksum_func_unpack_pack_to();

    short uniffi_airgap_core_checksum_func_unseal_payload();

    short uniffi_airgap_core_checksum_func_verify_unlock();

    /**
     * Method entries are named object first, then method, for fastoffer, fountainpeel and
     * lightsender.
     */
    short uniffi_airgap_core_checksum_method_fastoffer_accept_transfer();

    short uniffi_airgap_core_checksum_method_fastoffer_bind();

    short uniffi_airgap_core_checksum_method_fastoffer_device_name();

    short uniffi_airgap_core_checksum_method_fastoffer_pin();

    short uniffi_airgap_core_checksum_method_fastoffer_unbind();

    /**
     * These two share their suffixes with the push_luma and push_packet native calls that
     * FountainPeel makes.
     */
    short uniffi_airgap_core_checksum_method_fountainpeel_push_luma();

    short uniffi_airgap_core_checksum_method_fountainpeel_push_packet();

    short uniffi_airgap_core_checksum_method_lightsender_eta_secs();

    short uniffi_airgap_core_checksum_method_lightsender_frame_count();

    short uniffi_airgap_core_checksum_method_lightsender_grid_h();

    short uniffi_airgap_core_checksum_method_lightsender_grid_w();

    short uniffi_airgap_core_checksum_method_lightsender_hash_blake3();

    short uniffi_airgap_core_checksum_method_lightsender_packet_len();

    short uniffi_airgap_core_checksum_method_lightsender_qr_version();

    short uniffi_airgap_core_checksum_method_lightsender_render_frame();

    short uniffi_airgap_core_checksum_method_lightsender_unique_fps();

    /**
     * JNA looks up a symbol when its method is first invoked, so a Java method with no matching
     * export fails with UnsatisfiedLinkError only at that call, not when the interface loads.
     */
    short uniffi_airgap_core_checksum_method_lightsender_vsyncs_held();
}
