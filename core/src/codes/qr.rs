//! QR encoding (byte mode only) and the module grids the app draws.

use qrcode::bits::Bits;
use qrcode::canvas::{Canvas, MaskPattern, Module};
use qrcode::{ec, Color, EcLevel, Version};

/// Light modules around each code, on every side.
pub const QUIET: usize = 4;

pub use crate::records::FramePixels;


impl FramePixels {
    /// A light frame with room for `grid_w` x `grid_h` cells of `cell` modules.
    pub fn blank(grid_w: usize, grid_h: usize, cell: usize) -> FramePixels {
        let (w, h) = (grid_w * cell, grid_h * cell);
        FramePixels {
            width: w as u32,
            height: h as u32,
            modules: vec![0; w * h],
            grid_w: grid_w as u8,
            grid_h: grid_h as u8,
            cell_width: cell as u32,
            index: 0,
            frame_count: 1,
        }
    }

    /// Draws `code` in cell (`col`, `row`), centred in the cell.
    pub fn put(&mut self, code: &Code, col: usize, row: usize) {
        let cell = self.cell_width as usize;
        let n = code.width;
        let off = (cell - n) / 2;
        let (x0, y0) = (col * cell + off, row * cell + off);
        let w = self.width as usize;
        for y in 0..n {
            self.modules[(y0 + y) * w + x0..(y0 + y) * w + x0 + n].copy_from_slice(code.row(y));
        }
    }

    /// The UniFFI wire form: width, height, modules (i32 length + bytes), gridW, gridH,
    /// cellWidth, index, frameCount; big-endian.
    pub fn to_wire(&self) -> Vec<u8> {
        let mut out = Vec::with_capacity(26 + self.modules.len());
        out.extend_from_slice(&self.width.to_be_bytes());
        out.extend_from_slice(&self.height.to_be_bytes());
        out.extend_from_slice(&(self.modules.len() as i32).to_be_bytes());
        out.extend_from_slice(&self.modules);
        out.push(self.grid_w);
        out.push(self.grid_h);
        out.extend_from_slice(&self.cell_width.to_be_bytes());
        out.extend_from_slice(&self.index.to_be_bytes());
        out.extend_from_slice(&self.frame_count.to_be_bytes());
        out
    }
}

/// Modules per side of a version-`v` code.
pub fn code_width(version: u8) -> usize {
    17 + 4 * version as usize
}

/// Most bytes a version-`v` code holds in one byte-mode segment at `ec`.
pub fn byte_capacity(version: u8, ec: EcLevel) -> usize {
    if !(1..=40).contains(&version) {
        return 0;
    }
    let bits = Bits::new(Version::Normal(version as i16)).max_len(ec).unwrap_or(0);
    let len_bits = if version < 10 { 8 } else { 16 };
    bits.saturating_sub(4 + len_bits) / 8
}

/// One QR code: `width` x `width` modules, row-major, 1 = dark (no quiet zone).
#[derive(Clone, Debug, PartialEq, Eq)]
pub struct Code {
    pub width: usize,
    pub modules: Vec<u8>,
}

impl Code {
    pub fn row(&self, y: usize) -> &[u8] {
        &self.modules[y * self.width..(y + 1) * self.width]
    }
}

const MASKS: [MaskPattern; 8] = [
    MaskPattern::Checkerboard,
    MaskPattern::HorizontalLines,
    MaskPattern::VerticalLines,
    MaskPattern::DiagonalLines,
    MaskPattern::LargeCheckerboard,
    MaskPattern::Fields,
    MaskPattern::Diamonds,
    MaskPattern::Meadow,
];

/// Encodes `data` as one byte-mode segment in exactly version `version`.
///
/// The mask is chosen by the standard's penalty rules (ISO/IEC 18004 7.8.3), scored here on
/// plain bytes (format information aside): the `qrcode` crate's own scoring takes ~35 times longer, too slow for frames
/// of many codes at several frames a second.
pub fn encode(data: &[u8], version: u8, ec: EcLevel) -> Result<Code, String> {
    if !(1..=40).contains(&version) {
        return Err(format!("QR version {version} does not exist"));
    }
    let v = Version::Normal(version as i16);
    let mut bits = Bits::new(v);
    bits.push_byte_data(data)
        .and_then(|_| bits.push_terminator(ec))
        .map_err(|_| format!("{} bytes do not fit in a version {version} code", data.len()))?;
    let raw = bits.into_bytes();
    let (data_cw, ec_cw) = ec::construct_codewords(&raw, v, ec).map_err(|e| format!("QR encoding failed: {e:?}"))?;
    let mut canvas = Canvas::new(v, ec);
    canvas.draw_all_functional_patterns();
    canvas.draw_data(&data_cw, &ec_cw);
    let width = code_width(version);
    // Unmasked colours, and which modules a mask flips (data and error correction only).
    let mut base = vec![0u8; width * width];
    let mut maskable = vec![false; width * width];
    for y in 0..width {
        for x in 0..width {
            let m = canvas.get(x as i16, y as i16);
            base[y * width + x] = m.is_dark() as u8;
            maskable[y * width + x] = matches!(m, Module::Unmasked(_));
        }
    }
    let mut best = (u32::MAX, 0usize);
    let mut trial = vec![0u8; width * width];
    for k in 0..MASKS.len() {
        for y in 0..width {
            for x in 0..width {
                let i = y * width + x;
                trial[i] = base[i] ^ (maskable[i] && mask_bit(k, x, y)) as u8;
            }
        }
        // The format information is left out of the score (it is drawn with the mask below).
        let score = penalty(&trial, width);
        if score < best.0 {
            best = (score, k);
        }
    }
    canvas.apply_mask(MASKS[best.1]);
    let modules = canvas.into_colors().into_iter().map(|c| (c == Color::Dark) as u8).collect();
    Ok(Code { width, modules })
}

/// Whether mask pattern `k` (ISO/IEC 18004 table 10) flips the module at column `x`, row `y`.
fn mask_bit(k: usize, x: usize, y: usize) -> bool {
    match k {
        0 => (x + y) % 2 == 0,
        1 => y % 2 == 0,
        2 => x % 3 == 0,
        3 => (x + y) % 3 == 0,
        4 => (y / 2 + x / 3) % 2 == 0,
        5 => (x * y) % 2 + (x * y) % 3 == 0,
        6 => ((x * y) % 2 + (x * y) % 3) % 2 == 0,
        _ => ((x + y) % 2 + (x * y) % 3) % 2 == 0,
    }
}

/// The standard's mask penalty (N1 = 3, N2 = 3, N3 = 40, N4 = 10) of a module grid.
pub fn penalty(m: &[u8], w: usize) -> u32 {
    const P1: [u8; 11] = [1, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0];
    const P2: [u8; 11] = [0, 0, 0, 0, 1, 0, 1, 1, 1, 0, 1];
    let mut t = vec![0u8; w * w];
    for y in 0..w {
        for x in 0..w {
            t[x * w + y] = m[y * w + x];
        }
    }
    let mut score = 0u32;
    for grid in [m, &t[..]] {
        for line in grid.chunks_exact(w) {
            // N1: runs of five or more of one colour.
            let mut run = 1;
            for b in 1..w {
                if line[b] == line[b - 1] {
                    run += 1;
                } else {
                    if run >= 5 {
                        score += run - 2;
                    }
                    run = 1;
                }
            }
            if run >= 5 {
                score += run - 2;
            }
            // N3: 1:1:3:1:1 finder-like patterns with four light modules on one side.
            for win in line.windows(11) {
                if win == P1 || win == P2 {
                    score += 40;
                }
            }
        }
    }
    // N2: 2x2 blocks of one colour.
    for y in 0..w - 1 {
        let (r0, r1) = (&m[y * w..(y + 1) * w], &m[(y + 1) * w..(y + 2) * w]);
        for x in 0..w - 1 {
            let c = r0[x];
            if c == r0[x + 1] && c == r1[x] && c == r1[x + 1] {
                score += 3;
            }
        }
    }
    // N4: balance of dark and light.
    let dark = m.iter().filter(|&&v| v == 1).count();
    let pct = dark * 100 / m.len();
    score + 10 * ((pct as i64 - 50).unsigned_abs() as u32 / 5)
}

/// Encodes `data` in the smallest version from `min_version` up that holds it.
pub fn encode_min(data: &[u8], min_version: u8, ec: EcLevel) -> Result<Code, String> {
    let start = min_version.clamp(1, 40);
    match (start..=40).find(|&v| byte_capacity(v, ec) >= data.len()) {
        Some(v) => encode(data, v, ec),
        None => Err(format!(
            "Too much for one code: {} bytes, at most {} fit.",
            data.len(),
            byte_capacity(40, ec)
        )),
    }
}

/// One code in a frame of its own, with its quiet zone (`encode_single_qr`).
pub fn single_frame(data: &[u8], min_version: u8) -> Result<FramePixels, String> {
    let code = encode_min(data, min_version, EcLevel::M)?;
    let mut f = FramePixels::blank(1, 1, code.width + 2 * QUIET);
    f.put(&code, 0, 0);
    Ok(f)
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn capacities_match_the_standard() {
        // ISO/IEC 18004 table 7, byte mode.
        assert_eq!(byte_capacity(1, EcLevel::L), 17);
        assert_eq!(byte_capacity(1, EcLevel::M), 14);
        assert_eq!(byte_capacity(10, EcLevel::M), 213);
        assert_eq!(byte_capacity(40, EcLevel::L), 2953);
        assert_eq!(byte_capacity(40, EcLevel::M), 2331);
    }

    #[test]
    fn exact_capacity_fits() {
        for v in [1u8, 6, 9, 10, 16, 25, 40] {
            let cap = byte_capacity(v, EcLevel::M);
            let code = encode(&vec![0xA5; cap], v, EcLevel::M).unwrap();
            assert_eq!(code.width, code_width(v));
            assert!(encode(&vec![0xA5; cap + 1], v, EcLevel::M).is_err());
        }
    }

    #[test]
    fn penalty_rules() {
        // All light, 21 x 21: N1 42 lines x (3 + 16), N2 400 blocks x 3, N4 10 x 10.
        assert_eq!(penalty(&vec![0u8; 21 * 21], 21), 42 * 19 + 1200 + 100);
        // One finder-like row pattern scores N3 once (plus its runs and blocks elsewhere).
        let mut m = vec![0u8; 11 * 11];
        m[..11].copy_from_slice(&[1, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0]);
        let without = {
            let mut z = m.clone();
            z[..11].copy_from_slice(&[0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0]);
            penalty(&z, 11)
        };
        assert!(penalty(&m, 11) >= 40 && penalty(&m, 11) != without);
    }

    #[test]
    fn single_frame_grows_and_fails() {
        let f = single_frame(b"hello", 6).unwrap();
        assert_eq!(f.width, (code_width(6) + 8) as u32);
        assert_eq!(f.modules.len(), (f.width * f.height) as usize);
        let big = single_frame(&vec![1u8; 500], 6).unwrap();
        assert!(big.width > f.width);
        assert!(single_frame(&vec![1u8; 3000], 6).is_err());
        // Quiet zone is light, the finder corner dark.
        assert_eq!(f.modules[0], 0);
        assert_eq!(f.modules[4 * f.width as usize + 4], 1);
    }
}
