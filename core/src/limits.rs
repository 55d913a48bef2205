//! Size caps, Pro speeds and the Wi-Fi time estimate.

use crate::ffi::{FfiError, FfiResult};

/// Largest content (uncompressed) sent as codes on screen without Pro: 2 MiB.
pub const LIGHT_DEFAULT_MAX_UNCOMPRESSED: u64 = 2 * 1024 * 1024;
/// Largest content sent as codes with Pro: 16 MiB.
pub const LIGHT_RAISED_MAX_UNCOMPRESSED: u64 = 16 * 1024 * 1024;
/// Largest content sent over Wi-Fi: 512 MiB (a pack is built in memory).
pub const FAST_MAX_UNCOMPRESSED: u64 = 512 * 1024 * 1024;
/// Typical Wi-Fi throughput on a phone hotspot or home LAN, bytes per second.
const FAST_BYTES_PER_SEC: f32 = 6.0 * 1024.0 * 1024.0;

/// Largest content any pack may hold (the largest of all caps).
pub fn pack_max_uncompressed() -> u64 {
    FAST_MAX_UNCOMPRESSED.max(LIGHT_RAISED_MAX_UNCOMPRESSED)
}

/// Speeds that need Pro. Only "max" (the whole screen becomes code); unknown keys are not Pro.
pub fn is_pro_speed(speed: &str) -> bool {
    speed.trim().eq_ignore_ascii_case("max")
}

/// "1.5 MB"-style size for messages (decimal units, as Android shows sizes).
pub fn human_bytes(n: u64) -> String {
    const UNITS: [&str; 5] = ["bytes", "kB", "MB", "GB", "TB"];
    if n < 1000 {
        return format!("{n} bytes");
    }
    let mut v = n as f64;
    let mut i = 0;
    while v >= 1000.0 && i < UNITS.len() - 1 {
        v /= 1000.0;
        i += 1;
    }
    if v < 10.0 {
        format!("{v:.1} {}", UNITS[i])
    } else {
        format!("{v:.0} {}", UNITS[i])
    }
}

/// Ok when `len` bytes may go as codes on screen; `pro` raises the cap.
pub fn check_light_cap(len: u64, pro: bool) -> FfiResult<()> {
    let cap = if pro {
        LIGHT_RAISED_MAX_UNCOMPRESSED
    } else {
        LIGHT_DEFAULT_MAX_UNCOMPRESSED
    };
    if len <= cap {
        return Ok(());
    }
    let mut msg = format!(
        "This is too big to send as codes: {} (the most is {}).",
        human_bytes(len),
        human_bytes(cap)
    );
    if !pro && len <= LIGHT_RAISED_MAX_UNCOMPRESSED {
        msg.push_str(" Pro raises the limit to ");
        msg.push_str(&human_bytes(LIGHT_RAISED_MAX_UNCOMPRESSED));
        msg.push_str(", or send it over Wi-Fi.");
    } else {
        msg.push_str(" Send it over Wi-Fi instead.");
    }
    Err(FfiError::Failed(msg))
}

/// Ok when `len` bytes may go over Wi-Fi.
pub fn check_fast_cap(len: u64) -> FfiResult<()> {
    if len <= FAST_MAX_UNCOMPRESSED {
        Ok(())
    } else {
        Err(FfiError::Failed(format!(
            "This is too big to send over Wi-Fi: {} (the most is {}).",
            human_bytes(len),
            human_bytes(FAST_MAX_UNCOMPRESSED)
        )))
    }
}

/// Seconds to send `len` bytes over Wi-Fi (connection set-up plus transfer).
pub fn fast_eta_secs(len: u64) -> f32 {
    0.5 + len as f32 / FAST_BYTES_PER_SEC
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn caps() {
        assert!(check_light_cap(LIGHT_DEFAULT_MAX_UNCOMPRESSED, false).is_ok());
        assert!(check_light_cap(LIGHT_DEFAULT_MAX_UNCOMPRESSED + 1, false).is_err());
        assert!(check_light_cap(LIGHT_DEFAULT_MAX_UNCOMPRESSED + 1, true).is_ok());
        assert!(check_fast_cap(FAST_MAX_UNCOMPRESSED + 1).is_err());
        assert!(is_pro_speed("max"));
        assert!(!is_pro_speed("normal"));
        assert!(!is_pro_speed("whatever"));
        assert_eq!(human_bytes(1_500_000), "1.5 MB");
    }
}
