//! `extern "C"` exports of the free functions (all but the codes, paper and Wi-Fi transfer
//! ones, which live with their modules). Handlers as in the Java binding: `call` where Java
//! uses `FfiException.ErrorHandler`, `call_infallible` where it uses the Null handler.

use std::path::Path;

use crate::ffi::{
    call, call_infallible, lift, lift_bool, lift_or_panic, lift_string, lower, lower_bool,
    lower_bytes, lower_string, RustBuffer, RustCallStatus,
};
use crate::records::FfiPack;
use crate::{info, lan, license, limits, pack, seal, ticket};

type St = *mut RustCallStatus;

// ---- product, help, device -------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_product_name(st: St) -> RustBuffer {
    call_infallible(st, || lower_string(info::product_name()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_legal_notice_text(st: St) -> RustBuffer {
    call_infallible(st, || lower_string(info::legal_notice_text()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_help_topics(st: St) -> RustBuffer {
    call_infallible(st, || lower(&info::help_topics()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_generate_pin(st: St) -> RustBuffer {
    call_infallible(st, || lower_string(info::generate_pin()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_device_id_for(raw: RustBuffer, st: St) -> RustBuffer {
    call_infallible(st, || lower_string(info::device_id_for(&lift_string(raw))))
}

// ---- packs -----------------------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_pack_file_path(
    path: RustBuffer,
    light: i8,
    st: St,
) -> RustBuffer {
    call(st, || {
        Ok(lower(&pack::pack_file(
            Path::new(&lift_string(path)),
            lift_bool(light),
        )?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_pack_folder_path(
    path: RustBuffer,
    light: i8,
    st: St,
) -> RustBuffer {
    call(st, || {
        Ok(lower(&pack::pack_folder(
            Path::new(&lift_string(path)),
            lift_bool(light),
        )?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_pack_auto_path(
    path: RustBuffer,
    light: i8,
    st: St,
) -> RustBuffer {
    call(st, || {
        Ok(lower(&pack::pack_auto(
            Path::new(&lift_string(path)),
            lift_bool(light),
        )?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_pack_paste(
    kind: RustBuffer,
    text: RustBuffer,
    light: i8,
    st: St,
) -> RustBuffer {
    call(st, || {
        let kind = lift_string(kind);
        let text = lift_string(text);
        Ok(lower(&pack::pack_text(&kind, &text, lift_bool(light))?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_decode_pack_bytes(
    bytes: RustBuffer,
    st: St,
) -> RustBuffer {
    call(st, || {
        let bytes: Vec<u8> = lift(bytes)?;
        Ok(lower(&pack::decode(&bytes)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_unpack_pack_to(
    bytes: RustBuffer,
    dest: RustBuffer,
    st: St,
) -> RustBuffer {
    call(st, || {
        // Lift every argument before `?`, so no buffer is left unfreed.
        let (bytes, dest) = (lift::<Vec<u8>>(bytes), lift_string(dest));
        let bytes = bytes?;
        Ok(lower(&pack::unpack_to(&bytes, Path::new(&dest))?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_preflight_for_pack(
    p: RustBuffer,
    st: St,
) -> RustBuffer {
    call_infallible(st, || {
        let p: FfiPack = lift_or_panic(p);
        lower(&pack::preflight(&p))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_estimate_send_path(
    path: RustBuffer,
    st: St,
) -> RustBuffer {
    call(st, || {
        Ok(lower(&pack::estimate_path(Path::new(&lift_string(path)))?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_blake3_hex_bytes(
    data: RustBuffer,
    st: St,
) -> RustBuffer {
    call_infallible(st, || {
        let data: Vec<u8> = lift_or_panic(data);
        lower_string(pack::blake3_hex(&data))
    })
}

// ---- sealing ---------------------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_seal_payload(
    bytes: RustBuffer,
    password: RustBuffer,
    st: St,
) -> RustBuffer {
    call(st, || {
        let (bytes, password) = (lift::<Vec<u8>>(bytes), lift_string(password));
        let bytes = bytes?;
        Ok(lower_bytes(&seal::seal(&bytes, &password)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_unseal_payload(
    bytes: RustBuffer,
    password: RustBuffer,
    st: St,
) -> RustBuffer {
    call(st, || {
        let (bytes, password) = (lift::<Vec<u8>>(bytes), lift_string(password));
        let bytes = bytes?;
        Ok(lower_bytes(&seal::unseal(&bytes, &password)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_is_sealed_payload(bytes: RustBuffer, st: St) -> i8 {
    call_infallible(st, || {
        let bytes: Vec<u8> = lift_or_panic(bytes);
        lower_bool(seal::is_sealed(&bytes))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_min_password_chars(st: St) -> u32 {
    call_infallible(st, || seal::MIN_PASSWORD_CHARS)
}

// ---- caps and speeds -------------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_is_pro_speed(speed: RustBuffer, st: St) -> i8 {
    call_infallible(st, || lower_bool(limits::is_pro_speed(&lift_string(speed))))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_light_default_max_uncompressed(st: St) -> u64 {
    call_infallible(st, || limits::LIGHT_DEFAULT_MAX_UNCOMPRESSED)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_light_raised_max_uncompressed(st: St) -> u64 {
    call_infallible(st, || limits::LIGHT_RAISED_MAX_UNCOMPRESSED)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_fast_max_uncompressed(st: St) -> u64 {
    call_infallible(st, || limits::FAST_MAX_UNCOMPRESSED)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_ffi_check_light_cap(len: u64, pro: i8, st: St) {
    call(st, || limits::check_light_cap(len, lift_bool(pro)))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_ffi_check_fast_cap(len: u64, st: St) {
    call(st, || limits::check_fast_cap(len))
}

// ---- Wi-Fi addresses and tickets -------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_fast_is_allowed_ip(ip: RustBuffer, st: St) -> i8 {
    call(st, || Ok(lower_bool(lan::is_allowed_ip(&lift_string(ip))?)))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_fast_check_bind(ip: RustBuffer, port: u16, st: St) {
    call(st, || lan::check_bind(&lift_string(ip), port))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_fast_mdns_service(st: St) -> RustBuffer {
    call_infallible(st, || lower_string(lan::MDNS_SERVICE))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_ticket_payload(
    name: RustBuffer,
    ip: RustBuffer,
    port: u16,
    pin: RustBuffer,
    st: St,
) -> RustBuffer {
    call_infallible(st, || {
        let name = lift_string(name);
        let ip = lift_string(ip);
        let pin = lift_string(pin);
        lower_string(ticket::ticket_payload(&name, &ip, port, &pin))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_parse_ticket(text: RustBuffer, st: St) -> RustBuffer {
    call(st, || Ok(lower(&ticket::parse_ticket(&lift_string(text))?)))
}

// ---- licence ---------------------------------------------------------------------------------

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_license_key_in(
    text: RustBuffer,
    st: St,
) -> RustBuffer {
    call_infallible(st, || lower(&license::license_key_in(&lift_string(text))))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_unlock_qr_prefix(st: St) -> RustBuffer {
    call_infallible(st, || lower_string(license::UNLOCK_QR_PREFIX))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_activate_api_url(st: St) -> RustBuffer {
    call_infallible(st, || lower_string(license::activate_api_url()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_activation_page_url(
    key: RustBuffer,
    device: RustBuffer,
    st: St,
) -> RustBuffer {
    call_infallible(st, || {
        let key = lift_string(key);
        let device = lift_string(device);
        lower_string(license::activation_page_url(&key, &device))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_verify_unlock(
    code: RustBuffer,
    device: RustBuffer,
    st: St,
) -> RustBuffer {
    call(st, || {
        let code = lift_string(code);
        let device = lift_string(device);
        Ok(lower(&license::verify_unlock(&code, &device)?))
    })
}
