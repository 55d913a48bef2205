//! Product texts, help topics, PINs and device ids.

use crate::base32;
use crate::records::FfiHelpTopic;

pub const PRODUCT_NAME: &str = "DorneRix";

/// Display name of the product.
pub fn product_name() -> String {
    PRODUCT_NAME.to_string()
}

/// Legal notice and third-party licences of the native core.
pub fn legal_notice_text() -> String {
    format!(
        "{PRODUCT_NAME}\n\
         Moves files and text between devices as codes on the screen, over local Wi-Fi or on \
         paper. Nothing you send passes through a server.\n\
         \n\
         This software is provided \"as is\", without warranty of any kind. You are responsible \
         for what you send and for keeping your passwords.\n\
         \n\
         Password protection uses PBKDF2-HMAC-SHA256 and ChaCha20-Poly1305. A forgotten \
         password cannot be recovered by anyone.\n\
         \n\
         Third-party software in the native core:\n\
         - BLAKE3 (the BLAKE3 authors), CC0 1.0 or Apache License 2.0.\n\
         - Zstandard (Meta Platforms, Inc. and affiliates), BSD licence.\n\
         - zstd-rs (Alexandre Bury), MIT licence.\n\
         - ring (Brian Smith and contributors), ISC-style licence; portions from BoringSSL and \
           OpenSSL under the OpenSSL and ISC licences.\n\
         - getrandom (the Rand project developers), MIT or Apache License 2.0.\n\
         - Further Rust crates by their authors, under the MIT or Apache License 2.0.\n\
         \n\
         QR Code is a registered trademark of DENSO WAVE INCORPORATED.\n"
    )
}

fn topic(id: &str, title: &str, body: &str) -> FfiHelpTopic {
    FfiHelpTopic {
        id: id.to_string(),
        title: title.to_string(),
        body: body.to_string(),
    }
}

/// The help topics, each with a unique id.
pub fn help_topics() -> Vec<FfiHelpTopic> {
    vec![
        topic(
            "codes",
            "Sending as codes",
            "Codes on the screen need no network at all. Choose what to send, then hold the \
             screen in front of the other device's camera. The codes change many times a \
             second; the receiver collects them in any order and finishes as soon as it has \
             enough, so missed codes don't matter. Keep the screen bright, avoid reflections and \
             hold both devices still about 20-30 cm apart. Faster speeds show more per second \
             but need a steadier hand and a good camera; Max speed (Pro) fills the whole screen \
             with codes.",
        ),
        topic(
            "wifi",
            "Sending over Wi-Fi",
            "Over Wi-Fi both devices must be on the same local network, such as a home router or \
             a phone's hotspot; nothing goes over the internet. The sender shows a 4-digit PIN \
             and a ticket code. On the receiver, pick the sender from the list and type the PIN, \
             or scan the ticket. Wi-Fi is much faster than codes and suits large files and \
             folders. If the sender does not appear, check that both are on the same network and \
             that the network lets devices see each other (guest networks often don't).",
        ),
        topic(
            "paper",
            "Printing on paper",
            "Paper keeps a copy with no device at all: the app prints one page of codes with a \
             title, the date and a fingerprint. To read it back, choose Receive and point the \
             camera at the page; spare codes on the page let it finish even if a few are \
             smudged or torn. One page holds a limited amount, so paper suits text, keys and \
             small files. Protect the page with a password if it holds secrets.",
        ),
        topic(
            "passwords",
            "Passwords",
            "A password seals what you send before it leaves the device; only someone who knows \
             the password can open it, whether it travels as codes, over Wi-Fi or on paper. Use \
             at least 8 characters; a few unrelated words are easy to say and hard to guess. \
             Passwords are case sensitive. Tell the password to the receiver another way, not \
             in the same message. A forgotten password cannot be recovered.",
        ),
        topic(
            "photos",
            "Photos",
            "Photos from modern cameras are large, which makes them slow to send as codes. The \
             app can send a smaller copy instead: it shows the original and the smaller size and \
             how long each takes, and you choose. The smaller copy keeps the picture but lowers \
             the resolution; over Wi-Fi the original is usually quick enough. Your original photo \
             is never changed.",
        ),
        topic(
            "receiving",
            "Receiving",
            "To receive, choose Receive and allow the camera. Point it at the codes on the other \
             screen or on paper; the progress bar fills as codes arrive, and codes can be read \
             in any order. For Wi-Fi, pick the sender and type its PIN, or scan its ticket. Text \
             can be copied right away; files and folders are saved where you choose. If what \
             arrives is protected, the app asks for the password.",
        ),
        topic(
            "fingerprint",
            "Fingerprints",
            "Every transfer has a fingerprint, a long string of letters and digits computed from \
             its content. If the fingerprints on both devices match, the content arrived exactly \
             as it was sent.",
        ),
        topic(
            "pro",
            "Pro",
            "Pro adds Max speed, password protection and printing on paper, and raises the size \
             limit for codes. Buy it in the app, or enter a license key from your receipt; an \
             unlock code works without a network.",
        ),
    ]
}

/// A random 4-digit PIN from the system's CSPRNG (uniform over 0000-9999).
pub fn generate_pin() -> String {
    loop {
        let mut b = [0u8; 2];
        getrandom::getrandom(&mut b).expect("system random numbers unavailable");
        let v = u16::from_be_bytes(b);
        // Rejection sampling: 65536 - 65536 % 10000 = 60000.
        if v < 60000 {
            return format!("{:04}", v % 10000);
        }
    }
}

/// A stable, non-reversible device id for `raw` (e.g. "android:<ANDROID_ID>"): 16 base32
/// characters in groups of four. Never fails, same input → same id.
pub fn device_id_for(raw: &str) -> String {
    let key = blake3::derive_key("dornerix 2024-01 device id v1", raw.trim().as_bytes());
    let s = base32::encode(&key[..10]);
    let c: Vec<char> = s.chars().collect();
    c.chunks(4)
        .map(|g| g.iter().collect::<String>())
        .collect::<Vec<_>>()
        .join("-")
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn topics_unique_with_photos() {
        let t = help_topics();
        let mut ids: Vec<&str> = t.iter().map(|t| t.id.as_str()).collect();
        assert!(ids.contains(&"photos"));
        ids.sort();
        ids.dedup();
        assert_eq!(ids.len(), t.len());
    }

    #[test]
    fn pins_and_ids() {
        for _ in 0..50 {
            let p = generate_pin();
            assert!(p.len() == 4 && p.chars().all(|c| c.is_ascii_digit()));
        }
        let a = device_id_for("android:abc");
        assert_eq!(a, device_id_for("android:abc"));
        assert_ne!(a, device_id_for("android:abd"));
        assert_eq!(a.len(), 19);
        assert_eq!(device_id_for("").len(), 19);
    }
}
