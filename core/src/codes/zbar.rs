//! Finds and reads every QR code in a grey image, through the system's libzbar (Debian
//! libzbar-dev). The scanner is set to QR only and to ZBAR_CFG_BINARY, so byte-mode data comes
//! back as the exact bytes, not transcoded to text.

use std::os::raw::{c_char, c_int, c_uint, c_ulong, c_void};

#[allow(non_camel_case_types)]
type zbar_image_scanner_t = c_void;
#[allow(non_camel_case_types)]
type zbar_image_t = c_void;
#[allow(non_camel_case_types)]
type zbar_symbol_t = c_void;

const ZBAR_NONE: c_int = 0;
const ZBAR_QRCODE: c_int = 64;
const ZBAR_CFG_ENABLE: c_int = 0;
const ZBAR_CFG_BINARY: c_int = 4;
const ZBAR_CFG_POSITION: c_int = 0x80;
const ZBAR_CFG_X_DENSITY: c_int = 0x100;
const ZBAR_CFG_Y_DENSITY: c_int = 0x101;

#[link(name = "zbar")]
extern "C" {
    fn zbar_image_scanner_create() -> *mut zbar_image_scanner_t;
    fn zbar_image_scanner_destroy(scanner: *mut zbar_image_scanner_t);
    fn zbar_image_scanner_set_config(
        scanner: *mut zbar_image_scanner_t,
        symbology: c_int,
        config: c_int,
        value: c_int,
    ) -> c_int;
    fn zbar_scan_image(scanner: *mut zbar_image_scanner_t, image: *mut zbar_image_t) -> c_int;
    fn zbar_image_create() -> *mut zbar_image_t;
    fn zbar_image_destroy(image: *mut zbar_image_t);
    fn zbar_image_set_format(image: *mut zbar_image_t, format: c_ulong);
    fn zbar_image_set_size(image: *mut zbar_image_t, width: c_uint, height: c_uint);
    fn zbar_image_set_data(
        image: *mut zbar_image_t,
        data: *const c_void,
        data_byte_length: c_ulong,
        cleanup: Option<unsafe extern "C" fn(*mut zbar_image_t)>,
    );
    fn zbar_image_first_symbol(image: *const zbar_image_t) -> *const zbar_symbol_t;
    fn zbar_symbol_next(symbol: *const zbar_symbol_t) -> *const zbar_symbol_t;
    fn zbar_symbol_get_type(symbol: *const zbar_symbol_t) -> c_int;
    fn zbar_symbol_get_data(symbol: *const zbar_symbol_t) -> *const c_char;
    fn zbar_symbol_get_data_length(symbol: *const zbar_symbol_t) -> c_uint;
}

const fn fourcc(a: u8, b: u8, c: u8, d: u8) -> c_ulong {
    (a as c_ulong) | (b as c_ulong) << 8 | (c as c_ulong) << 16 | (d as c_ulong) << 24
}

/// Why an image could not be scanned at all.
#[derive(Debug, PartialEq, Eq)]
pub enum LumaError {
    /// Width, height or stride make no sense, or the buffer is too short for them.
    BadShape(String),
    /// libzbar could not set up.
    Scanner,
}

impl std::fmt::Display for LumaError {
    fn fmt(&self, f: &mut std::fmt::Formatter<'_>) -> std::fmt::Result {
        match self {
            LumaError::BadShape(s) => write!(f, "{s}"),
            LumaError::Scanner => write!(f, "The QR reader could not start."),
        }
    }
}

/// A QR-only zbar scanner. Not shared between threads; make one per call or per owner.
pub struct Scanner {
    raw: *mut zbar_image_scanner_t,
}

// The scanner is only used through &mut self, so moving it between threads is sound.
unsafe impl Send for Scanner {}

impl Scanner {
    pub fn new() -> Result<Scanner, LumaError> {
        let raw = unsafe { zbar_image_scanner_create() };
        if raw.is_null() {
            return Err(LumaError::Scanner);
        }
        unsafe {
            zbar_image_scanner_set_config(raw, ZBAR_NONE, ZBAR_CFG_ENABLE, 0);
            zbar_image_scanner_set_config(raw, ZBAR_QRCODE, ZBAR_CFG_ENABLE, 1);
            zbar_image_scanner_set_config(raw, ZBAR_QRCODE, ZBAR_CFG_BINARY, 1);
            zbar_image_scanner_set_config(raw, ZBAR_NONE, ZBAR_CFG_POSITION, 0);
        }
        Ok(Scanner { raw })
    }

    /// Payloads of every QR code found in a grey image (`luma` rows `stride` bytes apart),
    /// looking along every line.
    pub fn scan(&mut self, width: u32, height: u32, stride: u32, luma: &[u8]) -> Result<Vec<Vec<u8>>, LumaError> {
        self.scan_lines(width, height, stride, luma, 1)
    }

    /// As [`Scanner::scan`], looking along every `step`-th row and column only (2 halves the
    /// time and still finds codes of three or more pixels per module).
    pub fn scan_lines(
        &mut self,
        width: u32,
        height: u32,
        stride: u32,
        luma: &[u8],
        step: u32,
    ) -> Result<Vec<Vec<u8>>, LumaError> {
        let (w, h, s) = (width as usize, height as usize, stride as usize);
        if w == 0 || h == 0 {
            return Err(LumaError::BadShape(format!("Empty image ({width}x{height}).")));
        }
        if s < w {
            return Err(LumaError::BadShape(format!("Row stride {stride} is less than the width {width}.")));
        }
        let need = s.checked_mul(h - 1).and_then(|v| v.checked_add(w));
        if need.map_or(true, |n| luma.len() < n) {
            return Err(LumaError::BadShape(format!(
                "Image data too short: {} bytes for {width}x{height} with stride {stride}.",
                luma.len()
            )));
        }
        // zbar wants tightly packed rows.
        let packed: std::borrow::Cow<[u8]> = if s == w {
            std::borrow::Cow::Borrowed(&luma[..w * h])
        } else {
            let mut v = Vec::with_capacity(w * h);
            for y in 0..h {
                v.extend_from_slice(&luma[y * s..y * s + w]);
            }
            std::borrow::Cow::Owned(v)
        };
        let mut out = Vec::new();
        unsafe {
            let step = step.clamp(1, 4) as c_int;
            zbar_image_scanner_set_config(self.raw, ZBAR_NONE, ZBAR_CFG_X_DENSITY, step);
            zbar_image_scanner_set_config(self.raw, ZBAR_NONE, ZBAR_CFG_Y_DENSITY, step);
            let img = zbar_image_create();
            if img.is_null() {
                return Err(LumaError::Scanner);
            }
            zbar_image_set_format(img, fourcc(b'Y', b'8', b'0', b'0'));
            zbar_image_set_size(img, width, height);
            zbar_image_set_data(img, packed.as_ptr() as *const c_void, (w * h) as c_ulong, None);
            let n = zbar_scan_image(self.raw, img);
            if n > 0 {
                let mut sym = zbar_image_first_symbol(img);
                while !sym.is_null() {
                    if zbar_symbol_get_type(sym) == ZBAR_QRCODE {
                        let p = zbar_symbol_get_data(sym) as *const u8;
                        let len = zbar_symbol_get_data_length(sym) as usize;
                        out.push(if p.is_null() { Vec::new() } else { std::slice::from_raw_parts(p, len).to_vec() });
                    }
                    sym = zbar_symbol_next(sym);
                }
            }
            zbar_image_destroy(img);
        }
        Ok(out)
    }
}

impl Drop for Scanner {
    fn drop(&mut self) {
        unsafe { zbar_image_scanner_destroy(self.raw) }
    }
}

/// Payloads of all QR codes in one grey image; an empty list when the shape is unusable.
pub fn decode_luma(width: u32, height: u32, stride: u32, luma: &[u8]) -> Vec<Vec<u8>> {
    Scanner::new()
        .and_then(|mut s| s.scan(width, height, stride, luma))
        .unwrap_or_default()
}

#[cfg(test)]
mod tests {
    use super::*;
    use crate::codes::qr;

    /// Draws a module grid into a grey image, `scale` pixels per module, at (`x0`, `y0`), on white.
    pub fn rasterize(
        modules: &[u8],
        mw: usize,
        mh: usize,
        scale: f64,
        img_w: usize,
        img_h: usize,
        x0: f64,
        y0: f64,
    ) -> Vec<u8> {
        let mut img = vec![235u8; img_w * img_h];
        for py in 0..img_h {
            let my = ((py as f64 + 0.5 - y0) / scale).floor();
            if my < 0.0 || my >= mh as f64 {
                continue;
            }
            let row = &modules[my as usize * mw..(my as usize + 1) * mw];
            for px in 0..img_w {
                let mx = ((px as f64 + 0.5 - x0) / scale).floor();
                if mx < 0.0 || mx >= mw as f64 {
                    continue;
                }
                if row[mx as usize] == 1 {
                    img[py * img_w + px] = 25;
                }
            }
        }
        img
    }


    #[test]
    fn binary_bytes_survive() {
        let payload: Vec<u8> = (0..=255u8).chain(0..=255u8).collect();
        let f = qr::single_frame(&payload, 10).unwrap();
        let (w, h) = (f.width as usize, f.height as usize);
        let img = rasterize(&f.modules, w, h, 4.0, w * 4 + 40, h * 4 + 40, 20.0, 20.0);
        let got = decode_luma((w * 4 + 40) as u32, (h * 4 + 40) as u32, (w * 4 + 40) as u32, &img);
        assert_eq!(got, vec![payload]);
    }

    #[test]
    fn utf8_text_and_stride() {
        let payload = "Grüße, ünïcödé — 日本".as_bytes().to_vec();
        let f = qr::single_frame(&payload, 6).unwrap();
        let (w, h) = (f.width as usize, f.height as usize);
        let (iw, ih, stride) = (w * 3 + 10, h * 3 + 10, w * 3 + 64);
        let img = rasterize(&f.modules, w, h, 3.0, iw, ih, 5.0, 5.0);
        let mut padded = vec![0u8; stride * ih];
        for y in 0..ih {
            padded[y * stride..y * stride + iw].copy_from_slice(&img[y * iw..(y + 1) * iw]);
        }
        let got = decode_luma(iw as u32, ih as u32, stride as u32, &padded[..stride * (ih - 1) + iw]);
        assert_eq!(got, vec![payload]);
    }

    #[test]
    fn blank_and_bad_shapes() {
        assert!(decode_luma(64, 64, 64, &vec![200u8; 64 * 64]).is_empty());
        let mut s = Scanner::new().unwrap();
        assert!(matches!(s.scan(64, 64, 64, &[0u8; 10]), Err(LumaError::BadShape(_))));
        assert!(matches!(s.scan(64, 64, 32, &[0u8; 64 * 64]), Err(LumaError::BadShape(_))));
        assert!(matches!(s.scan(0, 64, 64, &[]), Err(LumaError::BadShape(_))));
    }
}
