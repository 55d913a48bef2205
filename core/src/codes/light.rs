//! The light sender: bytes shown as an endless animation of frames, each a grid of QR codes
//! carrying fountain packets.
//!
//! Speeds (trimmed, case-insensitive; anything else falls back to `normal`). Only `max` is a
//! Pro speed (`limits::is_pro_speed`), so no other key may map to it:
//!
//! | key      | code       | codes per frame                        | frames/s |
//! |----------|------------|----------------------------------------|----------|
//! | `slow`   | v10, EC M  | 1                                      | 5        |
//! | `normal` | v16, EC M  | 1                                      | 8        |
//! | `fast`   | v16, EC M  | 2 (stacked along the screen's long side) | 10     |
//! | `max`    | v12, EC M  | as many as fit the screen at >= 6 px per module (Pro) | 10 |
//!
//! Frame `idx` shows stream packets `idx * n .. idx * n + n` (n = codes per frame): the `K`
//! systematic packets first, then fresh repair packets for ever, so any `idx` is valid.
//! `frame_count` is one pass over the data plus a quarter of repair, the cycle the ETA counts.

use qrcode::EcLevel;

use super::fountain::{Encoder, OVERHEAD};
use super::qr::{self, code_width, FramePixels, QUIET};

/// Screen assumed when none is given (a common portrait phone, in pixels).
pub const DEFAULT_SCREEN: (u32, u32) = (1080, 2000);
/// Screen pixels per module that `max` keeps at least.
pub const MAX_MIN_PX_PER_MODULE: u32 = 6;
/// Largest grid side for `max`.
pub const MAX_GRID_SIDE: u32 = 6;
/// Repair packets per pass, as a fraction of the source packets.
pub const REPAIR_MARGIN: f64 = 0.25;
/// Fixed start-up time in the ETA (pointing the camera, first focus).
pub const START_SECS: f32 = 1.0;

/// Parameters of one speed.
#[derive(Clone, Copy, Debug, PartialEq)]
pub struct Profile {
    pub speed: &'static str,
    pub version: u8,
    pub grid_w: u8,
    pub grid_h: u8,
    pub fps: u16,
}

impl Profile {
    pub const EC: EcLevel = EcLevel::M;

    /// The profile for `speed` on a `w` x `h` pixel screen (0 = unknown → default screen).
    pub fn for_speed(speed: &str, w: u32, h: u32) -> Profile {
        let (w, h) = if w == 0 || h == 0 { DEFAULT_SCREEN } else { (w, h) };
        let portrait = h >= w;
        match speed.trim().to_ascii_lowercase().as_str() {
            "slow" => Profile { speed: "slow", version: 10, grid_w: 1, grid_h: 1, fps: 5 },
            "fast" => {
                let (gw, gh) = if portrait { (1, 2) } else { (2, 1) };
                Profile { speed: "fast", version: 16, grid_w: gw, grid_h: gh, fps: 10 }
            }
            "max" => {
                let version = 12;
                let cell_px = (code_width(version) + 2 * QUIET) as u32 * MAX_MIN_PX_PER_MODULE;
                let gw = (w / cell_px).clamp(1, MAX_GRID_SIDE);
                let gh = (h / cell_px).clamp(1, MAX_GRID_SIDE);
                Profile { speed: "max", version, grid_w: gw as u8, grid_h: gh as u8, fps: 10 }
            }
            _ => Profile::normal(),
        }
    }

    pub fn normal() -> Profile {
        Profile { speed: "normal", version: 16, grid_w: 1, grid_h: 1, fps: 8 }
    }

    pub fn codes_per_frame(&self) -> u32 {
        self.grid_w as u32 * self.grid_h as u32
    }

    /// Bytes in one packet (one code).
    pub fn packet_len(&self) -> usize {
        qr::byte_capacity(self.version, Self::EC)
    }

    /// Data bytes carried by one packet.
    pub fn symbol_len(&self) -> usize {
        self.packet_len() - OVERHEAD
    }

    /// Frames in one pass for `k` source packets.
    pub fn frame_count(&self, k: u64) -> u32 {
        let packets = k + ((k as f64 * REPAIR_MARGIN).ceil() as u64).max(1);
        let n = self.codes_per_frame() as u64;
        ((packets + n - 1) / n).min(u32::MAX as u64) as u32
    }

    /// Seconds to show `len` bytes once through (with the repair margin).
    pub fn eta_secs(&self, len: u64) -> f32 {
        let k = super::fountain::symbols_for(len, self.symbol_len());
        START_SECS + self.frame_count(k) as f32 / self.fps as f32
    }
}

/// `light_eta_for_speed`: never fails, unknown speeds count as `normal`.
pub fn eta_for_speed(len: u64, speed: &str) -> f32 {
    Profile::for_speed(speed, 0, 0).eta_secs(len)
}

/// `light_eta_for_screen`.
pub fn eta_for_screen(len: u64, speed: &str, w: u32, h: u32) -> f32 {
    Profile::for_speed(speed, w, h).eta_secs(len)
}

/// The sender object behind `LightSender`. Immutable once built, so it can be shared.
pub struct LightSender {
    profile: Profile,
    enc: Encoder,
    hash: String,
    frame_count: u32,
}

impl LightSender {
    pub fn new(bytes: Vec<u8>, profile: Profile) -> Result<LightSender, String> {
        if bytes.is_empty() {
            return Err("Nothing to send.".into());
        }
        let hash = blake3::hash(&bytes).to_hex().to_string();
        let enc = Encoder::new(bytes, profile.symbol_len()).map_err(|_| "Too large to send as codes.".to_string())?;
        let frame_count = profile.frame_count(enc.k() as u64);
        Ok(LightSender { profile, enc, hash, frame_count })
    }

    /// `LightSender::new(bytes, fps)`: the normal speed, at `fps` frames per second if given.
    pub fn with_fps(bytes: Vec<u8>, fps: Option<f32>) -> Result<LightSender, String> {
        let mut p = Profile::normal();
        if let Some(f) = fps.filter(|f| f.is_finite() && *f > 0.0) {
            p.fps = f.round().clamp(1.0, 30.0) as u16;
        }
        LightSender::new(bytes, p)
    }

    pub fn with_screen(bytes: Vec<u8>, speed: &str, w: u32, h: u32) -> Result<LightSender, String> {
        LightSender::new(bytes, Profile::for_speed(speed, w, h))
    }

    pub fn profile(&self) -> &Profile {
        &self.profile
    }
    pub fn qr_version(&self) -> u8 {
        self.profile.version
    }
    pub fn grid_w(&self) -> u8 {
        self.profile.grid_w
    }
    pub fn grid_h(&self) -> u8 {
        self.profile.grid_h
    }
    pub fn packet_len(&self) -> u32 {
        self.enc.packet_len() as u32
    }
    pub fn unique_fps(&self) -> u16 {
        self.profile.fps
    }
    pub fn frame_count(&self) -> u32 {
        self.frame_count
    }
    pub fn source_packets(&self) -> u32 {
        self.enc.k()
    }
    pub fn eta_secs(&self) -> f32 {
        START_SECS + self.frame_count as f32 / self.profile.fps as f32
    }
    pub fn hash_blake3(&self) -> &str {
        &self.hash
    }

    /// Display refreshes each frame stays up at `refresh_hz` (0 or nonsense → 60 Hz).
    pub fn vsyncs_held(&self, refresh_hz: u32) -> u32 {
        let hz = if refresh_hz == 0 || refresh_hz > 1000 { 60 } else { refresh_hz };
        ((hz as f32 / self.profile.fps as f32).round() as u32).max(1)
    }

    /// The packets frame `idx` carries, cell by cell (row-major).
    pub fn frame_packets(&self, idx: u32) -> Vec<Vec<u8>> {
        let n = self.profile.codes_per_frame() as u64;
        (0..n).map(|j| self.enc.stream_packet(idx as u64 * n + j)).collect()
    }

    /// Frame `idx` (any index: the stream never ends).
    pub fn render_frame(&self, idx: u32) -> Result<FramePixels, String> {
        let p = &self.profile;
        let cell = code_width(p.version) + 2 * QUIET;
        let mut f = FramePixels::blank(p.grid_w as usize, p.grid_h as usize, cell);
        for (j, pkt) in self.frame_packets(idx).iter().enumerate() {
            let code = qr::encode(pkt, p.version, Profile::EC)?;
            f.put(&code, j % p.grid_w as usize, j / p.grid_w as usize);
        }
        f.index = idx;
        f.frame_count = self.frame_count;
        Ok(f)
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn speeds_and_fallback() {
        assert_eq!(Profile::for_speed("nonsense", 0, 0), Profile::normal());
        assert_eq!(Profile::for_speed("", 0, 0), Profile::normal());
        assert_eq!(Profile::for_speed("MAX", 0, 0).speed, "max");
        let max = Profile::for_speed("max", 1080, 2000);
        assert!(max.codes_per_frame() >= 6, "{max:?}");
        let small = Profile::for_speed("max", 300, 300);
        assert_eq!(small.codes_per_frame(), 1);
        let fast_land = Profile::for_speed("fast", 2000, 1080);
        assert_eq!((fast_land.grid_w, fast_land.grid_h), (2, 1));
        for s in ["slow", "normal", "fast", "max"] {
            let p = Profile::for_speed(s, 0, 0);
            assert!(p.symbol_len() > 100);
        }
    }

    #[test]
    fn eta_monotonic_and_ordered() {
        let mut last = 0.0;
        for len in (0..2_000_000u64).step_by(9_973) {
            let e = eta_for_speed(len, "normal");
            assert!(e >= last);
            last = e;
        }
        let len = 300_000;
        assert!(eta_for_speed(len, "slow") > eta_for_speed(len, "normal"));
        assert!(eta_for_speed(len, "normal") > eta_for_speed(len, "fast"));
        assert!(eta_for_speed(len, "fast") > eta_for_speed(len, "max"));
        assert_eq!(eta_for_speed(len, "what"), eta_for_speed(len, "normal"));
        assert!(eta_for_screen(len, "max", 2160, 4000) < eta_for_screen(len, "max", 1080, 2000));
    }

    #[test]
    fn sender_basics() {
        let s = LightSender::with_screen(vec![7u8; 50_000], "max", 1080, 2000).unwrap();
        let f = s.render_frame(3).unwrap();
        assert_eq!(f.width, f.grid_w as u32 * f.cell_width);
        assert_eq!(f.height, f.grid_h as u32 * f.cell_width);
        assert_eq!(f.modules.len() as u32, f.width * f.height);
        assert_eq!((f.index, f.frame_count), (3, s.frame_count()));
        assert!(s.render_frame(u32::MAX).is_ok());
        assert_eq!(s.eta_secs(), s.profile().eta_secs(50_000));
        assert_eq!(s.vsyncs_held(60), 6);
        assert_eq!(s.vsyncs_held(0), 6);
        assert_eq!(s.vsyncs_held(1), 1);
        assert_eq!(s.hash_blake3().len(), 64);
        assert!(LightSender::with_fps(Vec::new(), None).is_err());
        assert_eq!(LightSender::with_fps(vec![1], Some(12.4)).unwrap().unique_fps(), 12);
        assert_eq!(LightSender::with_fps(vec![1], Some(f32::NAN)).unwrap().unique_fps(), 8);
    }
}
