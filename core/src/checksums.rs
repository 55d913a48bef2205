//! The 68 API checksum exports the Java binding compares at load (`Airgap_coreKt.uniffiCheckApiChecksums`).
//! Java declares them `short` and compares with signed literals; the C side returns `uint16_t` with
//! the same bit pattern. Opaque constants of the original interface, copied from the binding.

macro_rules! checksums {
    ($($name:ident = $v:expr;)*) => {
        $(
            #[no_mangle]
            pub extern "C" fn $name() -> u16 {
                ($v as i16) as u16
            }
        )*
        /// Every checksum export with the value Java expects (signed) and the export itself.
        pub const ALL: &[(&str, i16, extern "C" fn() -> u16)] = &[$((stringify!($name), $v, $name)),*];
    };
}

checksums! {
    uniffi_airgap_core_checksum_func_activate_api_url = -25571;
    uniffi_airgap_core_checksum_func_activation_page_url = -7668;
    uniffi_airgap_core_checksum_func_blake3_hex_bytes = -5752;
    uniffi_airgap_core_checksum_func_decode_pack_bytes = -23658;
    uniffi_airgap_core_checksum_func_decode_qr_luma = 9626;
    uniffi_airgap_core_checksum_func_default_grid_h = -318;
    uniffi_airgap_core_checksum_func_default_grid_w = -10284;
    uniffi_airgap_core_checksum_func_default_qr_version = -13460;
    uniffi_airgap_core_checksum_func_default_unique_fps = -10134;
    uniffi_airgap_core_checksum_func_device_id_for = 2667;
    uniffi_airgap_core_checksum_func_encode_single_qr = -6479;
    uniffi_airgap_core_checksum_func_estimate_send_path = 25945;
    uniffi_airgap_core_checksum_func_fast_check_bind = 31262;
    uniffi_airgap_core_checksum_func_fast_fetch = -26183;
    uniffi_airgap_core_checksum_func_fast_is_allowed_ip = -7897;
    uniffi_airgap_core_checksum_func_fast_max_uncompressed = 19028;
    uniffi_airgap_core_checksum_func_fast_mdns_service = 4526;
    uniffi_airgap_core_checksum_func_ffi_check_fast_cap = -29037;
    uniffi_airgap_core_checksum_func_ffi_check_light_cap = -12906;
    uniffi_airgap_core_checksum_func_generate_pin = 31706;
    uniffi_airgap_core_checksum_func_help_topics = 10803;
    uniffi_airgap_core_checksum_func_is_pro_speed = -18483;
    uniffi_airgap_core_checksum_func_is_sealed_payload = 1423;
    uniffi_airgap_core_checksum_func_legal_notice_text = 32299;
    uniffi_airgap_core_checksum_func_license_key_in = -25659;
    uniffi_airgap_core_checksum_func_light_default_max_uncompressed = -1577;
    uniffi_airgap_core_checksum_func_light_eta_for_screen = -11209;
    uniffi_airgap_core_checksum_func_light_eta_for_speed = -29184;
    uniffi_airgap_core_checksum_func_light_raised_max_uncompressed = 5451;
    uniffi_airgap_core_checksum_func_make_paper = -26431;
    uniffi_airgap_core_checksum_func_min_password_chars = -8389;
    uniffi_airgap_core_checksum_func_pack_auto_path = -19132;
    uniffi_airgap_core_checksum_func_pack_file_path = -12321;
    uniffi_airgap_core_checksum_func_pack_folder_path = -53;
    uniffi_airgap_core_checksum_func_pack_paste = 27310;
    uniffi_airgap_core_checksum_func_paper_codes_for = 11446;
    uniffi_airgap_core_checksum_func_paper_max_bytes = -15552;
    uniffi_airgap_core_checksum_func_parse_ticket = 32443;
    uniffi_airgap_core_checksum_func_preflight_for_pack = 2732;
    uniffi_airgap_core_checksum_func_product_name = 17635;
    uniffi_airgap_core_checksum_func_seal_payload = 6186;
    uniffi_airgap_core_checksum_func_ticket_payload = -21;
    uniffi_airgap_core_checksum_func_unlock_qr_prefix = -19648;
    uniffi_airgap_core_checksum_func_unpack_pack_to = -9835;
    uniffi_airgap_core_checksum_func_unseal_payload = -29717;
    uniffi_airgap_core_checksum_func_verify_unlock = -19904;
    uniffi_airgap_core_checksum_method_fastoffer_accept_transfer = 20466;
    uniffi_airgap_core_checksum_method_fastoffer_bind = -21927;
    uniffi_airgap_core_checksum_method_fastoffer_device_name = 1357;
    uniffi_airgap_core_checksum_method_fastoffer_pin = -6429;
    uniffi_airgap_core_checksum_method_fastoffer_unbind = 12058;
    uniffi_airgap_core_checksum_method_fountainpeel_push_luma = 18406;
    uniffi_airgap_core_checksum_method_fountainpeel_push_packet = 4575;
    uniffi_airgap_core_checksum_method_lightsender_eta_secs = 7650;
    uniffi_airgap_core_checksum_method_lightsender_frame_count = 11373;
    uniffi_airgap_core_checksum_method_lightsender_grid_h = -12840;
    uniffi_airgap_core_checksum_method_lightsender_grid_w = 32512;
    uniffi_airgap_core_checksum_method_lightsender_hash_blake3 = -28405;
    uniffi_airgap_core_checksum_method_lightsender_packet_len = 28857;
    uniffi_airgap_core_checksum_method_lightsender_qr_version = 13140;
    uniffi_airgap_core_checksum_method_lightsender_render_frame = -10682;
    uniffi_airgap_core_checksum_method_lightsender_unique_fps = 27338;
    uniffi_airgap_core_checksum_method_lightsender_vsyncs_held = 32037;
    uniffi_airgap_core_checksum_constructor_fastoffer_new = 23518;
    uniffi_airgap_core_checksum_constructor_fountainpeel_new = -7117;
    uniffi_airgap_core_checksum_constructor_lightsender_new = -15319;
    uniffi_airgap_core_checksum_constructor_lightsender_with_screen = -21031;
    uniffi_airgap_core_checksum_constructor_lightsender_with_speed = -28049;
}
