//! Light (animated codes) estimates shared by the preflight and the sender.
//! The codes module owns the real sender parameters and may replace these bodies.

/// The speed used when none is chosen (preflight estimates).
pub const DEFAULT_SPEED: &str = "normal";

/// Seconds to show a payload of `len` bytes at `speed` ("max" etc.); unknown speeds fall back
/// to the normal one. Monotonic in `len`, cheap, never fails.
pub fn light_eta_secs(len: u64, speed: &str) -> f32 {
    // Useful payload bytes per second at each speed, after fountain overhead.
    let rate: f32 = match speed {
        "slow" => 600.0,
        "fast" => 2400.0,
        "max" => 9000.0,
        _ => 1200.0,
    };
    // A small fixed start-up time plus the transfer itself, with ~10 % repair overhead.
    1.0 + (len as f32 * 1.1) / rate
}
