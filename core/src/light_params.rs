//! Light (animated codes) estimates shared by the preflight and the sender.
//! The figures come from the codes module, which owns the sender parameters.

/// The speed used when none is chosen (preflight estimates).
pub const DEFAULT_SPEED: &str = "normal";

/// Seconds to show a payload of `len` bytes at `speed` ("max" etc.); unknown speeds fall back
/// to the normal one. Monotonic in `len`, cheap, never fails.
pub fn light_eta_secs(len: u64, speed: &str) -> f32 {
    // The sender's own figure: one pass of its frames (data plus repair) at its frame rate.
    crate::codes::light_eta_for_speed(len, speed)
}
