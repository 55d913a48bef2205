//! Codes: moving bytes as QR codes, on screen ("light") and on paper.
//!
//! * [`fountain`]: the rateless packet format (LT code in source blocks, interleaved parity)
//!   and its decoder.
//! * [`qr`]: byte-mode QR encoding and the module grids (`FramePixels`) the app draws.
//! * [`zbar`]: reading every QR code in a grey camera image through libzbar.
//! * [`light`]: the sender (`LightSender`), its speeds, defaults and time estimates.
//! * [`peel`]: the receiver (`FountainPeel`).
//! * [`paper`]: the printable PDF page of codes.
//!
//! The `extern "C"` exports are in [`ffi_exports`].

pub mod ffi_exports;
pub mod fountain;
pub mod light;
pub mod paper;
pub mod peel;
pub mod qr;
pub mod zbar;

use crate::license;

/// `light_eta_for_speed`: seconds to send `len` bytes at `speed`; cheap, monotonic in `len`,
/// unknown speeds count as "normal".
pub fn light_eta_for_speed(len: u64, speed: &str) -> f32 {
    light::eta_for_speed(len, speed)
}

/// `light_eta_for_screen`: as [`light_eta_for_speed`] on a `w` x `h` pixel screen.
pub fn light_eta_for_screen(len: u64, speed: &str, w: u32, h: u32) -> f32 {
    light::eta_for_screen(len, speed, w, h)
}

/// The unlock code in a scanned code's text: what follows `license::UNLOCK_QR_PREFIX`, or the
/// whole text when it is a bare `UL1-…` code. Not checked here (`verify_unlock` does that).
pub fn unlock_code_in(text: &str) -> Option<String> {
    let t = text.trim();
    let head = |p: &str| t.get(..p.len()).is_some_and(|h| h.eq_ignore_ascii_case(p));
    if head(license::UNLOCK_QR_PREFIX) {
        let code = t[license::UNLOCK_QR_PREFIX.len()..].trim();
        return (!code.is_empty()).then(|| code.to_string());
    }
    if head(license::UNLOCK_PREFIX) && t.len() > license::UNLOCK_PREFIX.len() {
        return Some(t.to_string());
    }
    None
}

/// How the receiver recognises unlock codes and licence keys.
pub(crate) fn text_hooks() -> peel::TextHooks {
    peel::TextHooks { unlock_code_in, license_key_in: license::license_key_in }
}

/// Whether `bytes` is a sealed (password-protected) payload.
pub(crate) fn is_sealed(bytes: &[u8]) -> bool {
    crate::seal::is_sealed(bytes)
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn unlock_texts() {
        let qr = format!("{}UL1-ABCDE", license::UNLOCK_QR_PREFIX);
        assert_eq!(unlock_code_in(&qr).as_deref(), Some("UL1-ABCDE"));
        assert_eq!(unlock_code_in(&qr.to_lowercase()).as_deref(), Some("ul1-abcde"));
        assert_eq!(unlock_code_in(" UL1-XYZ ").as_deref(), Some("UL1-XYZ"));
        assert_eq!(unlock_code_in(license::UNLOCK_QR_PREFIX), None);
        assert_eq!(unlock_code_in("https://example.com"), None);
    }
}
