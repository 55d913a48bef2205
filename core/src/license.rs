//! Licence keys, unlock codes and the activation addresses.
//!
//! * Licence key: `AGP-AAAA-AAAA-AAAA-ACCC` — 16 Crockford base32 characters in groups of
//!   four, the last three a checksum (15 bits of BLAKE3 over the first 13). Recognised inside
//!   any text (a receipt URL, a pasted mail), case-insensitively, with or without dashes.
//! * Unlock code: `UL1-` + base32 of `serial u32 | flags u8 (bit 0 = Pro) | issued u32
//!   (yyyymmdd) | Ed25519 signature (64)`, the signature over
//!   `"dornerix-unlock-v1\0" | those 9 bytes | "\0" | device id`. Only the vendor's key can
//!   sign; the public key is built in and its private half was never kept, so every code is
//!   refused in practice.

use ring::signature::{UnparsedPublicKey, ED25519};

use crate::base32;
use crate::ffi::{FfiError, FfiResult};
use crate::records::FfiUnlock;

pub const KEY_PREFIX: &str = "AGP";
const KEY_CHARS: usize = 16;
const KEY_DATA_CHARS: usize = 13;
const KEY_GROUP: usize = 4;

pub const UNLOCK_PREFIX: &str = "UL1-";
/// Text at the start of a QR code that carries an unlock code.
pub const UNLOCK_QR_PREFIX: &str = "DORNERIX-UNLOCK:";
const UNLOCK_BODY_LEN: usize = 9;
const UNLOCK_SIG_LEN: usize = 64;
const UNLOCK_DOMAIN: &[u8] = b"dornerix-unlock-v1\0";

/// The vendor's Ed25519 public key for unlock codes.
pub const UNLOCK_PUBLIC_KEY: [u8; 32] = [
    0x56, 0xd0, 0x7f, 0x86, 0x33, 0xe4, 0xd9, 0x6c, 0x34, 0x8e, 0x87, 0xbf, 0xfa, 0x57, 0xae, 0xb9,
    0xb1, 0x79, 0xf7, 0x33, 0xb9, 0xe3, 0x8c, 0x87, 0x51, 0x89, 0xfd, 0x24, 0xc7, 0x92, 0x67, 0xfe,
];

/// Environment variable that points the app at another activation server (read at each call).
pub const ACTIVATE_URL_ENV: &str = "AIRGAP_ACTIVATE_URL";
pub const DEFAULT_ACTIVATE_URL: &str = "https://vendor.example/dornerix/api/activate";
pub const ACTIVATION_PAGE_URL: &str = "https://vendor.example/dornerix/activate";

const INVALID_CODE: &str = "This unlock code is not valid for this device.";

fn key_check(data: &str) -> String {
    let mut h = blake3::Hasher::new();
    h.update(b"dornerix-license-key-v1:");
    h.update(data.as_bytes());
    let d = h.finalize();
    let v = (u16::from_be_bytes([d.as_bytes()[0], d.as_bytes()[1]]) >> 1) as usize;
    [(v >> 10) & 31, (v >> 5) & 31, v & 31]
        .iter()
        .map(|&i| base32::ALPHABET[i] as char)
        .collect()
}

fn format_key(chars: &str) -> String {
    let c: Vec<char> = chars.chars().collect();
    let groups: Vec<String> = c.chunks(KEY_GROUP).map(|g| g.iter().collect()).collect();
    format!("{KEY_PREFIX}-{}", groups.join("-"))
}

/// Normalises 16 raw key characters (O→0 etc.) and checks the checksum.
fn check_key_chars(raw: &[char]) -> Option<String> {
    if raw.len() != KEY_CHARS {
        return None;
    }
    let norm: String = raw
        .iter()
        .map(|&c| base32::value(c).map(|v| base32::ALPHABET[v as usize] as char))
        .collect::<Option<String>>()?;
    if key_check(&norm[..KEY_DATA_CHARS]) == norm[KEY_DATA_CHARS..] {
        Some(format_key(&norm))
    } else {
        None
    }
}

/// Reads up to 16 key characters from `chars`, allowing single '-' or ' ' separators.
/// Returns them when exactly 16 were read and no letter or digit follows.
fn read_key_body(chars: &[char]) -> Option<Vec<char>> {
    let mut out = Vec::with_capacity(KEY_CHARS);
    let mut i = 0;
    let mut last_sep = true;
    while i < chars.len() && out.len() < KEY_CHARS {
        let c = chars[i];
        if c.is_ascii_alphanumeric() {
            out.push(c);
            last_sep = false;
        } else if (c == '-' || c == ' ') && !last_sep {
            last_sep = true;
        } else {
            break;
        }
        i += 1;
    }
    if out.len() != KEY_CHARS || chars.get(i).is_some_and(|c| c.is_ascii_alphanumeric()) {
        return None;
    }
    Some(out)
}

/// Finds a licence key in `text` (by its syntax and checksum) and returns it normalised as
/// `AGP-XXXX-XXXX-XXXX-XXXX`, else None.
pub fn license_key_in(text: &str) -> Option<String> {
    let chars: Vec<char> = text.chars().collect();
    let upper: Vec<char> = chars.iter().map(|c| c.to_ascii_uppercase()).collect();
    // With the prefix, anywhere in the text.
    for i in 0..upper.len() {
        if upper[i..].starts_with(&['A', 'G', 'P'])
            && (i == 0 || !upper[i - 1].is_ascii_alphanumeric())
        {
            let mut j = i + 3;
            if matches!(upper.get(j), Some('-') | Some(' ') | Some(':') | Some('_')) {
                j += 1;
            }
            if let Some(body) = read_key_body(&upper[j..]) {
                if let Some(k) = check_key_chars(&body) {
                    return Some(k);
                }
            }
        }
    }
    // Without the prefix: the whole text is the key.
    let body: Vec<char> = text
        .trim()
        .chars()
        .filter(|c| *c != '-' && *c != ' ')
        .collect();
    check_key_chars(&body)
}

/// Makes a valid key from 13 data characters' worth of `seed` (for tests and the stand-in
/// server; a key only grants anything once the vendor activates it).
pub fn make_license_key(seed: u64) -> String {
    let h = blake3::hash(&seed.to_be_bytes());
    let data: String = base32::encode(h.as_bytes())
        .chars()
        .take(KEY_DATA_CHARS)
        .collect();
    format_key(&format!("{data}{}", key_check(&data)))
}

/// The activation API address: `AIRGAP_ACTIVATE_URL` if set (read at each call), else the
/// vendor's.
pub fn activate_api_url() -> String {
    match std::env::var(ACTIVATE_URL_ENV) {
        Ok(v) if !v.trim().is_empty() => v.trim().to_string(),
        _ => DEFAULT_ACTIVATE_URL.to_string(),
    }
}

/// Percent-encodes everything but RFC 3986 unreserved characters.
pub fn url_encode(s: &str) -> String {
    let mut out = String::with_capacity(s.len());
    for b in s.bytes() {
        if b.is_ascii_alphanumeric() || matches!(b, b'-' | b'.' | b'_' | b'~') {
            out.push(b as char);
        } else {
            out.push_str(&format!("%{b:02X}"));
        }
    }
    out
}

/// The page that activates `key` for `device` from another device's browser.
pub fn activation_page_url(key: &str, device: &str) -> String {
    format!(
        "{ACTIVATION_PAGE_URL}?key={}&device={}",
        url_encode(key.trim()),
        url_encode(device.trim())
    )
}

/// Normalises an unlock code: drops the QR prefix, whitespace and dashes, upper-cases.
/// Returns the base32 body after "UL1".
fn unlock_body(code: &str) -> Option<String> {
    let mut s = code.trim();
    if s.get(..UNLOCK_QR_PREFIX.len())
        .is_some_and(|h| h.eq_ignore_ascii_case(UNLOCK_QR_PREFIX))
    {
        s = &s[UNLOCK_QR_PREFIX.len()..];
    }
    let compact: String = s
        .chars()
        .filter(|c| !c.is_whitespace() && *c != '-')
        .map(|c| c.to_ascii_uppercase())
        .collect();
    compact.strip_prefix("UL1").map(str::to_string)
}

fn signed_message(body: &[u8], device: &str) -> Vec<u8> {
    let mut m = Vec::with_capacity(UNLOCK_DOMAIN.len() + body.len() + 1 + device.len());
    m.extend_from_slice(UNLOCK_DOMAIN);
    m.extend_from_slice(body);
    m.push(0);
    m.extend_from_slice(device.trim().as_bytes());
    m
}

/// Checks an unlock code for `device` against `public_key`.
pub fn verify_unlock_with_key(code: &str, device: &str, public_key: &[u8]) -> FfiResult<FfiUnlock> {
    let invalid = || FfiError::failed(INVALID_CODE);
    let body = unlock_body(code).ok_or_else(invalid)?;
    let raw = base32::decode(&body, UNLOCK_BODY_LEN + UNLOCK_SIG_LEN).ok_or_else(invalid)?;
    let (fields, sig) = raw.split_at(UNLOCK_BODY_LEN);
    UnparsedPublicKey::new(&ED25519, public_key)
        .verify(&signed_message(fields, device), sig)
        .map_err(|_| invalid())?;
    let serial = u32::from_be_bytes(fields[0..4].try_into().unwrap());
    let pro = fields[4] & 1 != 0;
    let d = u32::from_be_bytes(fields[5..9].try_into().unwrap());
    let issued = format!("{:04}-{:02}-{:02}", d / 10000, (d / 100) % 100, d % 100);
    Ok(FfiUnlock {
        serial,
        pro,
        issued,
        code: format!("{UNLOCK_PREFIX}{}", base32::encode(&raw)),
    })
}

/// Checks an unlock code for this device with the vendor's key.
pub fn verify_unlock(code: &str, device: &str) -> FfiResult<FfiUnlock> {
    verify_unlock_with_key(code, device, &UNLOCK_PUBLIC_KEY)
}

/// Builds an unlock code with a signing function (for tests of the checking side).
pub fn make_unlock_code(
    serial: u32,
    pro: bool,
    issued_yyyymmdd: u32,
    device: &str,
    sign: impl Fn(&[u8]) -> Vec<u8>,
) -> String {
    let mut fields = Vec::with_capacity(UNLOCK_BODY_LEN + UNLOCK_SIG_LEN);
    fields.extend_from_slice(&serial.to_be_bytes());
    fields.push(pro as u8);
    fields.extend_from_slice(&issued_yyyymmdd.to_be_bytes());
    let sig = sign(&signed_message(&fields, device));
    fields.extend_from_slice(&sig);
    format!("{UNLOCK_PREFIX}{}", base32::encode(&fields))
}

#[cfg(test)]
mod tests {
    use super::*;
    use ring::signature::{Ed25519KeyPair, KeyPair};

    #[test]
    fn keys_found_in_text() {
        let k = make_license_key(42);
        assert!(k.starts_with("AGP-") && k.len() == 4 + 19);
        assert_eq!(license_key_in(&k).as_deref(), Some(k.as_str()));
        assert_eq!(
            license_key_in(&format!("Your key: {} thanks", k.to_lowercase())).as_deref(),
            Some(k.as_str())
        );
        let url = format!("https://vendor.example/dornerix/activate?key={k}&x=1");
        assert_eq!(license_key_in(&url).as_deref(), Some(k.as_str()));
        let bare: String = k[4..].replace('-', "");
        assert_eq!(license_key_in(&bare).as_deref(), Some(k.as_str()));
        // One changed character breaks the checksum.
        let mut bad: Vec<char> = k.chars().collect();
        bad[5] = if bad[5] == 'A' { 'B' } else { 'A' };
        assert_eq!(license_key_in(&bad.iter().collect::<String>()), None);
        assert_eq!(license_key_in("hello"), None);
        assert_eq!(license_key_in(""), None);
    }

    #[test]
    fn unlock_codes_signed_and_bound_to_device() {
        let rng = ring::rand::SystemRandom::new();
        let pkcs8 = Ed25519KeyPair::generate_pkcs8(&rng).unwrap();
        let kp = Ed25519KeyPair::from_pkcs8(pkcs8.as_ref()).unwrap();
        let code = make_unlock_code(7, true, 20250102, "DEV-1", |m| kp.sign(m).as_ref().to_vec());
        let pk = kp.public_key().as_ref();
        let u = verify_unlock_with_key(
            &format!("{UNLOCK_QR_PREFIX}{}", code.to_lowercase()),
            "DEV-1",
            pk,
        )
        .unwrap();
        assert_eq!(
            (u.serial, u.pro, u.issued.as_str()),
            (7, true, "2025-01-02")
        );
        assert_eq!(u.code, code);
        assert!(verify_unlock_with_key(&code, "DEV-2", pk).is_err());
        // The vendor key never signed this.
        assert_eq!(
            verify_unlock(&code, "DEV-1"),
            Err(FfiError::failed(INVALID_CODE))
        );
        assert!(verify_unlock("garbage", "DEV-1").is_err());
    }
}
