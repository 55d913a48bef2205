//! Paper: one printable PDF page with a title, detail lines, the date, a fingerprint and a
//! grid of QR codes that `FountainPeel` reads back in any order.
//!
//! The codes are fountain packets of version 15 (EC M): the `codes` systematic packets, then
//! `spare` interleaved parity packets (spare `j` is the XOR of every data code `i` with
//! `i % spare == j`), so one lost or unreadable code in each group is made up for. The PDF is
//! written by hand: Helvetica text and the modules of each code as filled rectangles, in one
//! Flate-compressed content stream.

use qrcode::EcLevel;

use super::fountain::{parity_id, symbols_for, Encoder, OVERHEAD};
use super::qr::{self, code_width, QUIET};

/// QR version of the codes on paper.
pub const VERSION: u8 = 15;
pub const EC: EcLevel = EcLevel::M;
/// Smallest and largest module size on the page, in points (1.2 pt = 0.42 mm).
pub const MIN_MODULE_PT: f64 = 1.2;
pub const MAX_MODULE_PT: f64 = 3.0;
/// Page margin, the room kept for the text above the codes and for the footer, in points.
pub const MARGIN: f64 = 40.0;
pub const HEADER_H: f64 = 130.0;
pub const FOOTER_H: f64 = 24.0;
/// Detail lines printed at most (the rest are dropped).
pub const MAX_DETAILS: usize = 6;

/// Page sizes in points.
pub const LETTER: (f64, f64) = (612.0, 792.0);
pub const A4: (f64, f64) = (595.0, 842.0);

/// Modules per grid cell (the code and its quiet zone).
fn cell_modules() -> f64 {
    (code_width(VERSION) + 2 * QUIET) as f64
}

/// Data bytes one code carries.
pub fn symbol_len() -> usize {
    qr::byte_capacity(VERSION, EC) - OVERHEAD
}

/// Spare (parity) codes printed along with `codes` data codes.
pub fn spare_for(codes: u32) -> u32 {
    ((codes + 3) / 4).max(1)
}

/// Data codes for `len` bytes.
pub fn codes_for(len: u64) -> u32 {
    symbols_for(len, symbol_len()).min(u32::MAX as u64) as u32
}

/// The code area of a page: (x, y of the bottom-left corner, width, height) in points.
fn code_area(page: (f64, f64)) -> (f64, f64, f64, f64) {
    let w = page.0 - 2.0 * MARGIN;
    let h = page.1 - 2.0 * MARGIN - HEADER_H - FOOTER_H;
    (MARGIN, MARGIN + FOOTER_H, w, h)
}

/// Best grid for `n` codes in the code area: (columns, rows, module size in points), the one
/// with the largest modules; `None` when even the smallest modules do not make room.
fn layout(n: u32, page: (f64, f64)) -> Option<(u32, u32, f64)> {
    let (_, _, w, h) = code_area(page);
    let cell = cell_modules();
    (1..=n.max(1))
        .map(|cols| {
            let rows = (n + cols - 1) / cols;
            let m = (w / (cols as f64 * cell)).min(h / (rows as f64 * cell)).min(MAX_MODULE_PT);
            (cols, rows, m)
        })
        .filter(|&(_, _, m)| m >= MIN_MODULE_PT)
        .max_by(|a, b| a.2.partial_cmp(&b.2).unwrap().then(b.0.cmp(&a.0)))
}

/// Largest number of codes (data + spare) on either page size.
fn max_cells() -> u32 {
    let cells = |page: (f64, f64)| {
        let (_, _, w, h) = code_area(page);
        let c = cell_modules() * MIN_MODULE_PT;
        (w / c).floor() as u32 * (h / c).floor() as u32
    };
    cells(LETTER).min(cells(A4))
}

/// Most data codes that fit one page together with their spares.
pub fn max_codes() -> u32 {
    let cells = max_cells();
    (1..=cells).rev().find(|&c| c + spare_for(c) <= cells).unwrap_or(0)
}

/// `paper_max_bytes`: the most bytes one page carries (on either paper size).
pub fn max_bytes() -> u64 {
    max_codes() as u64 * symbol_len() as u64
}

/// What `make_paper` returns.
#[derive(Clone, Debug, PartialEq)]
pub struct Paper {
    pub pdf: Vec<u8>,
    pub codes: u32,
    pub spare: u32,
    pub fingerprint: String,
    pub sealed: bool,
}

/// Fingerprint shown on the page: the first 16 hex digits of BLAKE3, in groups of four.
pub fn fingerprint(bytes: &[u8]) -> String {
    let hex = blake3::hash(bytes).to_hex();
    hex[..16].as_bytes().chunks(4).map(|c| std::str::from_utf8(c).unwrap()).collect::<Vec<_>>().join(" ")
}

/// Builds the page. `letter` picks US Letter (612 x 792 pt), otherwise A4 (595 x 842 pt).
pub fn make_paper(
    bytes: &[u8],
    title: &str,
    details: &[String],
    date: &str,
    letter: bool,
    sealed: bool,
) -> Result<Paper, String> {
    if bytes.is_empty() {
        return Err("Nothing to print.".into());
    }
    let max = max_bytes();
    if bytes.len() as u64 > max {
        return Err(format!(
            "Too much for one page: {} bytes, a page holds {} bytes. Send it as codes on screen or over Wi-Fi instead.",
            bytes.len(),
            max
        ));
    }
    let page = if letter { LETTER } else { A4 };
    let enc = Encoder::new(bytes.to_vec(), symbol_len())?;
    let codes = enc.k();
    let spare = spare_for(codes);
    let total = codes + spare;
    let (cols, _rows, module) = layout(total, page).ok_or_else(|| "The codes do not fit the page.".to_string())?;
    let fp = fingerprint(bytes);

    let mut c = String::new();
    // Text block.
    let left = MARGIN;
    let mut y = page.1 - MARGIN - 16.0;
    let text_w = page.0 - 2.0 * MARGIN;
    text(&mut c, "F2", 16.0, left, y, &fit(title, 16.0, text_w));
    y -= 22.0;
    for d in details.iter().take(MAX_DETAILS) {
        text(&mut c, "F1", 10.0, left, y, &fit(d, 10.0, text_w));
        y -= 13.0;
    }
    y -= 4.0;
    let mut line = String::new();
    if !date.trim().is_empty() {
        line.push_str(date.trim());
        line.push_str("    ");
    }
    line.push_str("Fingerprint ");
    line.push_str(&fp);
    text(&mut c, "F1", 10.0, left, y, &fit(&line, 10.0, text_w));
    // Footer.
    let footer = format!(
        "{codes} code{} and {spare} spare. Scan them in any order with DorneRix; a damaged code can be left out.",
        if codes == 1 { "" } else { "s" }
    );
    text(&mut c, "F1", 8.0, left, MARGIN + 6.0, &fit(&footer, 8.0, text_w));

    // Codes, centred in the code area, row by row from the top.
    let (ax, ay, aw, ah) = code_area(page);
    let cell_pt = cell_modules() * module;
    let gx = ax + (aw - cols as f64 * cell_pt) / 2.0;
    let gy_top = ay + ah;
    c.push_str("0 g\n");
    for n in 0..total {
        let id = if n < codes { n } else { parity_id(spare, n - codes) };
        let code = qr::encode(&enc.packet(0, id), VERSION, EC)?;
        let (col, row) = (n % cols, n / cols);
        let x = gx + col as f64 * cell_pt + QUIET as f64 * module;
        let y = gy_top - (row + 1) as f64 * cell_pt + QUIET as f64 * module;
        draw_code(&mut c, &code, x, y, module);
    }

    let pdf = write_pdf(page, c.as_bytes(), title);
    Ok(Paper { pdf, codes, spare, fingerprint: fp, sealed })
}

/// Appends the modules of `code` with its bottom-left corner at (x, y), `m` points per module.
fn draw_code(c: &mut String, code: &qr::Code, x: f64, y: f64, m: f64) {
    use std::fmt::Write;
    let n = code.width;
    let _ = writeln!(c, "q {m:.4} 0 0 {m:.4} {x:.3} {y:.3} cm");
    for row in 0..n {
        let line = code.row(row);
        let yy = n - 1 - row;
        let mut col = 0;
        while col < n {
            if line[col] == 1 {
                let start = col;
                while col < n && line[col] == 1 {
                    col += 1;
                }
                let _ = writeln!(c, "{start} {yy} {} 1 re", col - start);
            } else {
                col += 1;
            }
        }
    }
    c.push_str("f Q\n");
}

/// Appends one line of text.
fn text(c: &mut String, font: &str, size: f64, x: f64, y: f64, s: &str) {
    use std::fmt::Write;
    let _ = writeln!(c, "BT /{font} {size} Tf {x:.2} {y:.2} Td ({}) Tj ET", pdf_string(s));
}

/// Shortens `s` to about the width `w` at font `size` (Helvetica averages ~0.52 em).
fn fit(s: &str, size: f64, w: f64) -> String {
    let max = (w / (size * 0.52)).floor() as usize;
    let s: String = s.chars().map(|ch| if ch.is_control() { ' ' } else { ch }).collect();
    if s.chars().count() <= max {
        s
    } else {
        let mut t: String = s.chars().take(max.saturating_sub(3)).collect();
        t.push_str("...");
        t
    }
}

/// The WinAnsi byte for `ch`, or `?` when the standard fonts cannot show it.
fn win_ansi(ch: char) -> u8 {
    match ch as u32 {
        0x20..=0x7e | 0xa0..=0xff => ch as u32 as u8,
        _ => match ch {
            '€' => 0x80,
            '‚' => 0x82,
            '„' => 0x84,
            '…' => 0x85,
            '‘' => 0x91,
            '’' => 0x92,
            '“' => 0x93,
            '”' => 0x94,
            '•' => 0x95,
            '–' => 0x96,
            '—' => 0x97,
            '™' => 0x99,
            _ => b'?',
        },
    }
}

/// A PDF literal string body (without the parentheses) in WinAnsi.
fn pdf_string(s: &str) -> String {
    let mut out = String::new();
    for ch in s.chars() {
        let b = win_ansi(ch);
        match b {
            b'(' | b')' | b'\\' => {
                out.push('\\');
                out.push(b as char);
            }
            0x20..=0x7e => out.push(b as char),
            _ => out.push_str(&format!("\\{:03o}", b)),
        }
    }
    out
}

/// A one-page PDF with Helvetica and Helvetica-Bold and one compressed content stream.
fn write_pdf(page: (f64, f64), content: &[u8], title: &str) -> Vec<u8> {
    let z = miniz_oxide::deflate::compress_to_vec_zlib(content, 6);
    let mut out: Vec<u8> = Vec::with_capacity(z.len() + 2048);
    out.extend_from_slice(b"%PDF-1.4\n%\xE2\xE3\xCF\xD3\n");
    let mut offsets = Vec::new();
    let mut obj = |out: &mut Vec<u8>, body: &[u8]| {
        offsets.push(out.len());
        out.extend_from_slice(format!("{} 0 obj\n", offsets.len()).as_bytes());
        out.extend_from_slice(body);
        out.extend_from_slice(b"\nendobj\n");
    };
    obj(&mut out, b"<< /Type /Catalog /Pages 2 0 R >>");
    obj(&mut out, b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
    obj(
        &mut out,
        format!(
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 {} {}] /Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>",
            page.0, page.1
        )
        .as_bytes(),
    );
    obj(&mut out, b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
    obj(&mut out, b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
    let mut stream = format!("<< /Length {} /Filter /FlateDecode >>\nstream\n", z.len()).into_bytes();
    stream.extend_from_slice(&z);
    stream.extend_from_slice(b"\nendstream");
    obj(&mut out, &stream);
    obj(&mut out, format!("<< /Title ({}) /Producer (DorneRix) >>", pdf_string(title)).as_bytes());
    let xref = out.len();
    out.extend_from_slice(format!("xref\n0 {}\n0000000000 65535 f \n", offsets.len() + 1).as_bytes());
    for o in &offsets {
        out.extend_from_slice(format!("{o:010} 00000 n \n").as_bytes());
    }
    out.extend_from_slice(
        format!("trailer\n<< /Size {} /Root 1 0 R /Info 7 0 R >>\nstartxref\n{xref}\n%%EOF\n", offsets.len() + 1).as_bytes(),
    );
    out
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn capacity_and_counts() {
        assert!(max_bytes() >= 6_000, "{}", max_bytes());
        assert_eq!(codes_for(1), 1);
        assert_eq!(codes_for(symbol_len() as u64 + 1), 2);
        assert_eq!(codes_for(max_bytes()), max_codes());
        for page in [LETTER, A4] {
            let n = max_codes() + spare_for(max_codes());
            assert!(layout(n, page).is_some());
        }
    }

    #[test]
    fn pdf_shape() {
        let p = make_paper(b"hello paper", "A (note) \\ é€✓", &["one".into(), "two".into()], "2024-05-01", true, false).unwrap();
        assert_eq!((p.codes, p.spare), (1, 1));
        assert!(p.pdf.starts_with(b"%PDF-1.4"));
        assert!(p.pdf.ends_with(b"%%EOF\n"));
        let s = String::from_utf8_lossy(&p.pdf);
        assert!(s.contains("/MediaBox [0 0 612 792]"));
        assert!(s.contains("(A \\(note\\) \\\\ \\351\\200?)"));
        let a4 = make_paper(b"x", "t", &[], "", false, true).unwrap();
        assert!(String::from_utf8_lossy(&a4.pdf).contains("/MediaBox [0 0 595 842]"));
        assert!(a4.sealed);
        assert!(make_paper(&vec![0u8; max_bytes() as usize + 1], "t", &[], "", false, false).is_err());
        assert!(make_paper(&vec![0u8; max_bytes() as usize], "t", &[], "", false, false).is_ok());
        assert!(make_paper(b"", "t", &[], "", false, false).is_err());
        assert_eq!(p.fingerprint.len(), 19);
    }
}
