//! Password sealing of a payload (usually pack bytes).
//!
//! Format (integers big-endian):
//! ```text
//! "AGSEAL" 0x01        magic + version
//! u8  kdf              1 = PBKDF2-HMAC-SHA256
//! u32 iterations
//! [16] salt
//! [12] nonce
//! ciphertext + 16-byte tag   ChaCha20-Poly1305, key = KDF(password UTF-8, salt),
//!                            associated data = every header byte above
//! ```
//! A failed authentication is reported as `WrongPassword` (a wrong password and tampering can't
//! be told apart); a header that can't be read is `Failed`.

use std::num::NonZeroU32;

use ring::aead::{Aad, LessSafeKey, Nonce, UnboundKey, CHACHA20_POLY1305};
use ring::pbkdf2;

use crate::ffi::{FfiError, FfiResult};

pub const MAGIC: &[u8; 6] = b"AGSEAL";
pub const VERSION: u8 = 1;
const KDF_PBKDF2_SHA256: u8 = 1;
/// Iterations used when sealing.
pub const ITERATIONS: u32 = 200_000;
/// Most iterations accepted when unsealing (guards against a crafted header that would hang).
const MAX_ITERATIONS: u32 = 5_000_000;
const SALT_LEN: usize = 16;
const NONCE_LEN: usize = 12;
const TAG_LEN: usize = 16;
const HEADER_LEN: usize = 6 + 1 + 1 + 4 + SALT_LEN + NONCE_LEN;

/// Fewest characters a password may have.
pub const MIN_PASSWORD_CHARS: u32 = 8;

/// True when `bytes` starts with the sealed-payload magic.
pub fn is_sealed(bytes: &[u8]) -> bool {
    bytes.len() >= 7 && &bytes[..6] == MAGIC
}

fn derive_key(password: &str, salt: &[u8], iterations: u32) -> LessSafeKey {
    let mut key = [0u8; 32];
    pbkdf2::derive(
        pbkdf2::PBKDF2_HMAC_SHA256,
        NonZeroU32::new(iterations).expect("iterations > 0"),
        salt,
        password.as_bytes(),
        &mut key,
    );
    let k = LessSafeKey::new(UnboundKey::new(&CHACHA20_POLY1305, &key).expect("key length"));
    key.fill(0);
    k
}

/// Seals `data` with `password`.
pub fn seal(data: &[u8], password: &str) -> FfiResult<Vec<u8>> {
    if (password.chars().count() as u32) < MIN_PASSWORD_CHARS {
        return Err(FfiError::Failed(format!(
            "The password is too short. Use at least {MIN_PASSWORD_CHARS} characters."
        )));
    }
    let mut salt = [0u8; SALT_LEN];
    let mut nonce = [0u8; NONCE_LEN];
    getrandom::getrandom(&mut salt)
        .map_err(|e| FfiError::failed(format!("No random numbers: {e}")))?;
    getrandom::getrandom(&mut nonce)
        .map_err(|e| FfiError::failed(format!("No random numbers: {e}")))?;
    seal_with(data, password, ITERATIONS, salt, nonce)
}

fn seal_with(
    data: &[u8],
    password: &str,
    iterations: u32,
    salt: [u8; SALT_LEN],
    nonce: [u8; NONCE_LEN],
) -> FfiResult<Vec<u8>> {
    let mut out = Vec::with_capacity(HEADER_LEN + data.len() + TAG_LEN);
    out.extend_from_slice(MAGIC);
    out.push(VERSION);
    out.push(KDF_PBKDF2_SHA256);
    out.extend_from_slice(&iterations.to_be_bytes());
    out.extend_from_slice(&salt);
    out.extend_from_slice(&nonce);
    let key = derive_key(password, &salt, iterations);
    let mut body = data.to_vec();
    key.seal_in_place_append_tag(
        Nonce::assume_unique_for_key(nonce),
        Aad::from(&out[..]),
        &mut body,
    )
    .map_err(|_| FfiError::failed("Sealing failed."))?;
    out.extend_from_slice(&body);
    Ok(out)
}

/// Opens a sealed payload. `WrongPassword` when the password (or the data) doesn't match.
pub fn unseal(sealed: &[u8], password: &str) -> FfiResult<Vec<u8>> {
    if !is_sealed(sealed) {
        return Err(FfiError::failed("This is not protected with a password."));
    }
    if sealed[6] != VERSION {
        return Err(FfiError::failed(
            "This was protected by a newer version. Update the app.",
        ));
    }
    if sealed.len() < HEADER_LEN + TAG_LEN {
        return Err(FfiError::failed("The protected data is incomplete."));
    }
    if sealed[7] != KDF_PBKDF2_SHA256 {
        return Err(FfiError::failed(
            "The protected data uses an unknown format.",
        ));
    }
    let iterations = u32::from_be_bytes(sealed[8..12].try_into().unwrap());
    if iterations == 0 || iterations > MAX_ITERATIONS {
        return Err(FfiError::failed(
            "The protected data uses an unknown format.",
        ));
    }
    let salt = &sealed[12..12 + SALT_LEN];
    let nonce: [u8; NONCE_LEN] = sealed[12 + SALT_LEN..HEADER_LEN].try_into().unwrap();
    let key = derive_key(password, salt, iterations);
    let mut body = sealed[HEADER_LEN..].to_vec();
    let plain = key
        .open_in_place(
            Nonce::assume_unique_for_key(nonce),
            Aad::from(&sealed[..HEADER_LEN]),
            &mut body,
        )
        .map_err(|_| FfiError::WrongPassword)?;
    Ok(plain.to_vec())
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn round_trip_and_wrong_password() {
        let s = seal_with(b"secret data", "correct horse", 1000, [7; 16], [9; 12]).unwrap();
        assert!(is_sealed(&s));
        assert_eq!(unseal(&s, "correct horse").unwrap(), b"secret data");
        assert_eq!(unseal(&s, "Correct horse"), Err(FfiError::WrongPassword));
        assert!(matches!(
            unseal(&s[..20], "correct horse"),
            Err(FfiError::Failed(_))
        ));
        assert!(matches!(seal(b"x", "short"), Err(FfiError::Failed(_))));
        assert!(!is_sealed(b"AGPK\x01"));
    }
}
