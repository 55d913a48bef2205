//! The `extern "C"` exports of the codes part: `LightSender`, `FountainPeel`, the light
//! defaults and estimates, `decode_qr_luma`, `encode_single_qr` and paper.
//! Signatures follow `UniffiLib.java`; "Null" functions (no declared error) never set code 1.

use crate::ffi::{
    call, call_infallible, handle_arc, handle_clone, handle_free, handle_new, lift, lift_bool, lift_string, lower,
    lower_string, FfiResult, Handle, RustBuffer, RustCallStatus,
};
use crate::records::{FfiPaper, PeelEvent};

use super::light::{self, LightSender, Profile};
use super::peel::Peel;
use super::{paper, qr};

/// A top-level `bytes` argument (i32 length + bytes), taken without reading byte by byte.
/// Frees the buffer.
fn lift_bytes(buf: RustBuffer) -> Result<Vec<u8>, String> {
    let mut v = unsafe { buf.into_vec() };
    if v.len() < 4 {
        return Err("byte array argument too short".into());
    }
    let n = i32::from_be_bytes([v[0], v[1], v[2], v[3]]);
    if n < 0 || n as usize != v.len() - 4 {
        return Err("byte array length does not match".into());
    }
    v.drain(..4);
    Ok(v)
}

// ---------------------------------------------------------------------------------------------
// LightSender

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_constructor_lightsender_new(
    bytes: RustBuffer,
    fps: RustBuffer,
    status: *mut RustCallStatus,
) -> Handle {
    call(status, || {
        let bytes = lift_bytes(bytes)?;
        let fps: Option<f32> = lift(fps)?;
        Ok(handle_new(LightSender::with_fps(bytes, fps)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_constructor_lightsender_with_speed(
    bytes: RustBuffer,
    speed: RustBuffer,
    status: *mut RustCallStatus,
) -> Handle {
    call(status, || {
        let bytes = lift_bytes(bytes)?;
        let speed = lift_string(speed);
        Ok(handle_new(LightSender::with_screen(bytes, &speed, 0, 0)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_constructor_lightsender_with_screen(
    bytes: RustBuffer,
    speed: RustBuffer,
    screen_w: u32,
    screen_h: u32,
    status: *mut RustCallStatus,
) -> Handle {
    call(status, || {
        let bytes = lift_bytes(bytes)?;
        let speed = lift_string(speed);
        Ok(handle_new(LightSender::with_screen(bytes, &speed, screen_w, screen_h)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_clone_lightsender(h: Handle, status: *mut RustCallStatus) -> Handle {
    call_infallible(status, || unsafe { handle_clone::<LightSender>(h) })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_free_lightsender(h: Handle, status: *mut RustCallStatus) {
    call_infallible(status, || unsafe { handle_free::<LightSender>(h) })
}

/// A LightSender method without a declared error.
fn sender<R: crate::ffi::FfiReturn>(h: Handle, status: *mut RustCallStatus, f: impl FnOnce(&LightSender) -> R) -> R {
    call_infallible(status, || {
        let s = unsafe { handle_arc::<LightSender>(h) };
        f(&s)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_qr_version(h: Handle, status: *mut RustCallStatus) -> u8 {
    sender(h, status, |s| s.qr_version())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_grid_w(h: Handle, status: *mut RustCallStatus) -> u8 {
    sender(h, status, |s| s.grid_w())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_grid_h(h: Handle, status: *mut RustCallStatus) -> u8 {
    sender(h, status, |s| s.grid_h())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_packet_len(h: Handle, status: *mut RustCallStatus) -> u32 {
    sender(h, status, |s| s.packet_len())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_unique_fps(h: Handle, status: *mut RustCallStatus) -> u16 {
    sender(h, status, |s| s.unique_fps())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_frame_count(h: Handle, status: *mut RustCallStatus) -> u32 {
    sender(h, status, |s| s.frame_count())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_eta_secs(h: Handle, status: *mut RustCallStatus) -> f32 {
    sender(h, status, |s| s.eta_secs())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_hash_blake3(
    h: Handle,
    status: *mut RustCallStatus,
) -> RustBuffer {
    sender(h, status, |s| lower_string(s.hash_blake3()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_render_frame(
    h: Handle,
    idx: u32,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call(status, || {
        let s = unsafe { handle_arc::<LightSender>(h) };
        let f = s.render_frame(idx)?;
        FfiResult::Ok(lower(&f))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_lightsender_vsyncs_held(
    h: Handle,
    refresh_hz: u32,
    status: *mut RustCallStatus,
) -> u32 {
    sender(h, status, |s| s.vsyncs_held(refresh_hz))
}

// ---------------------------------------------------------------------------------------------
// Light defaults and estimates

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_default_qr_version(status: *mut RustCallStatus) -> u8 {
    call_infallible(status, || Profile::normal().version)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_default_grid_w(status: *mut RustCallStatus) -> u8 {
    call_infallible(status, || Profile::normal().grid_w)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_default_grid_h(status: *mut RustCallStatus) -> u8 {
    call_infallible(status, || Profile::normal().grid_h)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_default_unique_fps(status: *mut RustCallStatus) -> u16 {
    call_infallible(status, || Profile::normal().fps)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_light_eta_for_speed(
    len: u64,
    speed: RustBuffer,
    status: *mut RustCallStatus,
) -> f32 {
    call_infallible(status, || light::eta_for_speed(len, &lift_string(speed)))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_light_eta_for_screen(
    len: u64,
    speed: RustBuffer,
    screen_w: u32,
    screen_h: u32,
    status: *mut RustCallStatus,
) -> f32 {
    call_infallible(status, || light::eta_for_screen(len, &lift_string(speed), screen_w, screen_h))
}

// ---------------------------------------------------------------------------------------------
// FountainPeel and QR decoding

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_constructor_fountainpeel_new(status: *mut RustCallStatus) -> Handle {
    call_infallible(status, || handle_new(Peel::new(super::text_hooks())))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_clone_fountainpeel(h: Handle, status: *mut RustCallStatus) -> Handle {
    call_infallible(status, || unsafe { handle_clone::<Peel>(h) })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_free_fountainpeel(h: Handle, status: *mut RustCallStatus) {
    call_infallible(status, || unsafe { handle_free::<Peel>(h) })
}

/// An event for a push whose argument could not even be read.
fn unreadable(p: &Peel, why: String) -> PeelEvent {
    let mut e = p.push_packet(&[]);
    e.error_message = Some(why);
    e
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_fountainpeel_push_luma(
    h: Handle,
    width: u32,
    height: u32,
    stride: u32,
    luma: RustBuffer,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call_infallible(status, || {
        let p = unsafe { handle_arc::<Peel>(h) };
        let ev = match lift_bytes(luma) {
            Ok(luma) => p.push_luma(width, height, stride, &luma),
            Err(e) => unreadable(&p, format!("Unreadable camera frame: {e}.")),
        };
        lower(&ev)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_fountainpeel_push_packet(
    h: Handle,
    pkt: RustBuffer,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call_infallible(status, || {
        let p = unsafe { handle_arc::<Peel>(h) };
        let ev = match lift_bytes(pkt) {
            Ok(pkt) => p.push_packet(&pkt),
            Err(e) => unreadable(&p, format!("Unreadable packet: {e}.")),
        };
        lower(&ev)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_decode_qr_luma(
    width: u32,
    height: u32,
    stride: u32,
    luma: RustBuffer,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call_infallible(status, || {
        let found = match lift_bytes(luma) {
            Ok(luma) => super::zbar::decode_luma(width, height, stride, &luma),
            Err(_) => Vec::new(),
        };
        lower(&found)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_encode_single_qr(
    payload: RustBuffer,
    min_version: u8,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call(status, || {
        let payload = lift_bytes(payload)?;
        let f = qr::single_frame(&payload, min_version)?;
        FfiResult::Ok(lower(&f))
    })
}

// ---------------------------------------------------------------------------------------------
// Paper

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_paper_max_bytes(status: *mut RustCallStatus) -> u64 {
    call_infallible(status, paper::max_bytes)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_paper_codes_for(sealed_len: u64, status: *mut RustCallStatus) -> u32 {
    call_infallible(status, || paper::codes_for(sealed_len))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_make_paper(
    bytes: RustBuffer,
    title: RustBuffer,
    details: RustBuffer,
    date: RustBuffer,
    letter: i8,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call(status, || {
        let bytes = lift_bytes(bytes)?;
        let title = lift_string(title);
        let details: Vec<String> = lift(details)?;
        let date = lift_string(date);
        let sealed = super::is_sealed(&bytes);
        let p = paper::make_paper(&bytes, &title, &details, &date, lift_bool(letter), sealed)?;
        FfiResult::Ok(lower(&FfiPaper {
            pdf: p.pdf,
            codes: p.codes,
            spare: p.spare,
            fingerprint: p.fingerprint,
            sealed: p.sealed,
        }))
    })
}
