//! Packs: one file, a folder tree or a piece of text, compressed into one self-checking blob.
//!
//! Format (all integers big-endian):
//! ```text
//! "AGPK" 0x01                       magic + format version
//! u32 header_len, header            header = PackHeader in the ffi inner encoding
//! payload                           compressed (codec "zstd") or raw (codec "none") bytes
//! [32] BLAKE3 of everything above   trailer: detects any corruption of header or payload
//! ```
//! The uncompressed payload is the files' contents one after another in entry order (for text,
//! the UTF-8 text as one entry "text.txt"); `hash_blake3` in the manifest is the BLAKE3 of that
//! uncompressed payload. Junk entries (.git, node_modules, thumbs.db, ...) are left out of
//! folder packs and their count is kept in the header (`skipped`).

use std::fs;
use std::io::Read;
use std::path::{Component, Path, PathBuf};

use crate::ffi::{from_bytes, to_bytes, FfiError, FfiResult, Lift, Lower, Reader};
use crate::limits;
use crate::records::{FfiDecoded, FfiEntry, FfiEstimate, FfiManifest, FfiPack};

pub const MAGIC: &[u8; 4] = b"AGPK";
pub const VERSION: u8 = 1;
const TRAILER: usize = 32;
/// Entry name used for the text of a text pack.
pub const TEXT_ENTRY: &str = "text.txt";

/// Names left out of folder packs (compared case-insensitively). Each skipped file or folder
/// counts as one item.
pub const JUNK_NAMES: &[&str] = &[
    ".git",
    ".svn",
    ".hg",
    "node_modules",
    "thumbs.db",
    "ehthumbs.db",
    "desktop.ini",
    ".ds_store",
    "__macosx",
    ".spotlight-v100",
    ".trashes",
    ".thumbnails",
];

/// True for a file or folder name that is never worth sending.
pub fn is_junk_name(name: &str) -> bool {
    let lower = name.to_ascii_lowercase();
    JUNK_NAMES.contains(&lower.as_str()) || lower.starts_with("._")
}

/// Lowercase hex BLAKE3-256 of `data`.
pub fn blake3_hex(data: &[u8]) -> String {
    blake3::hash(data).to_hex().to_string()
}

/// The header stored inside a pack.
#[derive(Debug, Clone, PartialEq)]
struct PackHeader {
    kind: String,
    name: Option<String>,
    codec: String,
    uncompressed_len: u64,
    skipped: u64,
    hash_blake3: String,
    entries: Vec<FfiEntry>,
}

impl Lower for PackHeader {
    fn write(&self, w: &mut Vec<u8>) {
        self.kind.write(w);
        self.name.write(w);
        self.codec.write(w);
        self.uncompressed_len.write(w);
        self.skipped.write(w);
        self.hash_blake3.write(w);
        self.entries.write(w);
    }
}

impl Lift for PackHeader {
    fn read(r: &mut Reader<'_>) -> Result<Self, String> {
        Ok(PackHeader {
            kind: String::read(r)?,
            name: Option::<String>::read(r)?,
            codec: String::read(r)?,
            uncompressed_len: u64::read(r)?,
            skipped: u64::read(r)?,
            hash_blake3: String::read(r)?,
            entries: Vec::<FfiEntry>::read(r)?,
        })
    }
}

/// What a folder walk found.
#[derive(Debug, Default)]
pub struct Walk {
    /// (relative '/' path, absolute path, size), sorted by relative path.
    pub files: Vec<(String, PathBuf, u64)>,
    pub skipped: u64,
    pub total: u64,
}

fn io_err(what: &str, path: &Path, e: std::io::Error) -> FfiError {
    let name = path
        .file_name()
        .map(|n| n.to_string_lossy().into_owned())
        .unwrap_or_else(|| path.display().to_string());
    FfiError::Failed(format!("Can't {what} {name}: {e}"))
}

/// Walks a folder without reading file contents. Symbolic links are not followed (and left
/// out); junk names are counted in `skipped`.
pub fn walk_folder(root: &Path) -> FfiResult<Walk> {
    let meta = fs::metadata(root).map_err(|e| io_err("open", root, e))?;
    if !meta.is_dir() {
        return Err(FfiError::failed(format!(
            "{} is not a folder",
            root.display()
        )));
    }
    let mut walk = Walk::default();
    let mut stack: Vec<(PathBuf, String)> = vec![(root.to_path_buf(), String::new())];
    while let Some((dir, rel)) = stack.pop() {
        let rd = fs::read_dir(&dir).map_err(|e| io_err("read the folder", &dir, e))?;
        for ent in rd {
            let ent = ent.map_err(|e| io_err("read the folder", &dir, e))?;
            let name = ent.file_name().to_string_lossy().into_owned();
            if is_junk_name(&name) {
                walk.skipped += 1;
                continue;
            }
            let ft = ent
                .file_type()
                .map_err(|e| io_err("read", &ent.path(), e))?;
            let child_rel = if rel.is_empty() {
                name.clone()
            } else {
                format!("{rel}/{name}")
            };
            if ft.is_dir() {
                stack.push((ent.path(), child_rel));
            } else if ft.is_file() {
                let size = ent
                    .metadata()
                    .map_err(|e| io_err("read", &ent.path(), e))?
                    .len();
                walk.total = walk.total.saturating_add(size);
                walk.files.push((child_rel, ent.path(), size));
            }
            // Symbolic links, sockets, devices: left out.
        }
    }
    walk.files.sort_by(|a, b| a.0.cmp(&b.0));
    Ok(walk)
}

fn display_name(path: &Path) -> Option<String> {
    path.file_name()
        .map(|n| n.to_string_lossy().into_owned())
        .filter(|n| !n.is_empty())
}

/// Builds the pack bytes and manifest from an uncompressed payload. `light` picks the fast
/// compression level (the app always passes true); otherwise a stronger, slower one.
fn build(
    kind: &str,
    name: Option<String>,
    entries: Vec<FfiEntry>,
    skipped: u64,
    payload: &[u8],
    light: bool,
) -> FfiResult<FfiPack> {
    let level = if light { 3 } else { 12 };
    let compressed = zstd::bulk::compress(payload, level)
        .map_err(|e| FfiError::failed(format!("Compression failed: {e}")))?;
    let (codec, body): (&str, &[u8]) = if compressed.len() < payload.len() {
        ("zstd", &compressed)
    } else {
        ("none", payload)
    };
    let header = PackHeader {
        kind: kind.to_string(),
        name,
        codec: codec.to_string(),
        uncompressed_len: payload.len() as u64,
        skipped,
        hash_blake3: blake3_hex(payload),
        entries,
    };
    let hb = to_bytes(&header);
    let mut out = Vec::with_capacity(9 + hb.len() + body.len() + TRAILER);
    out.extend_from_slice(MAGIC);
    out.push(VERSION);
    out.extend_from_slice(&(hb.len() as u32).to_be_bytes());
    out.extend_from_slice(&hb);
    out.extend_from_slice(body);
    let trailer = blake3::hash(&out);
    out.extend_from_slice(trailer.as_bytes());
    let manifest = manifest_of(&header, body.len() as u64);
    Ok(FfiPack {
        bytes: out,
        manifest,
    })
}

fn manifest_of(h: &PackHeader, payload_len: u64) -> FfiManifest {
    FfiManifest {
        kind: h.kind.clone(),
        name: h.name.clone(),
        uncompressed_len: h.uncompressed_len,
        payload_len,
        codec: h.codec.clone(),
        hash_blake3: h.hash_blake3.clone(),
        entries: h.entries.clone(),
    }
}

fn check_size(total: u64) -> FfiResult<()> {
    let max = limits::pack_max_uncompressed();
    if total > max {
        return Err(FfiError::failed(format!(
            "This is too big to send: {} (the most is {}).",
            limits::human_bytes(total),
            limits::human_bytes(max)
        )));
    }
    Ok(())
}

fn read_file_into(path: &Path, expected: u64, out: &mut Vec<u8>) -> FfiResult<()> {
    let start = out.len();
    let f = fs::File::open(path).map_err(|e| io_err("read", path, e))?;
    // Read at most the size seen during the walk, so a growing file can't break the entry table.
    f.take(expected)
        .read_to_end(out)
        .map_err(|e| io_err("read", path, e))?;
    if (out.len() - start) as u64 != expected {
        return Err(FfiError::failed(format!(
            "{} changed while it was being packed. Try again.",
            display_name(path).unwrap_or_default()
        )));
    }
    Ok(())
}

/// Packs in-memory entries (relative '/' paths and contents) under `kind`. For callers that
/// already hold the content; the paths are checked only when unpacking.
pub fn pack_entries(
    kind: &str,
    name: Option<String>,
    files: Vec<(String, Vec<u8>)>,
    skipped: u64,
    light: bool,
) -> FfiResult<FfiPack> {
    let total = files.iter().map(|f| f.1.len() as u64).sum();
    check_size(total)?;
    let mut payload = Vec::with_capacity(total as usize);
    let mut entries = Vec::with_capacity(files.len());
    for (path, data) in files {
        entries.push(FfiEntry {
            path,
            size: data.len() as u64,
        });
        payload.extend_from_slice(&data);
    }
    build(kind, name, entries, skipped, &payload, light)
}

/// Packs one file (kind "file").
pub fn pack_file(path: &Path, light: bool) -> FfiResult<FfiPack> {
    let meta = fs::metadata(path).map_err(|e| io_err("open", path, e))?;
    if !meta.is_file() {
        return Err(FfiError::failed(format!(
            "{} is not a file",
            path.display()
        )));
    }
    check_size(meta.len())?;
    let name = display_name(path).unwrap_or_else(|| "file".to_string());
    let mut payload = Vec::with_capacity(meta.len() as usize);
    read_file_into(path, meta.len(), &mut payload)?;
    let entries = vec![FfiEntry {
        path: name.clone(),
        size: meta.len(),
    }];
    build("file", Some(name), entries, 0, &payload, light)
}

/// Packs a folder tree (kind "tree"), leaving junk out and counting it.
pub fn pack_folder(path: &Path, light: bool) -> FfiResult<FfiPack> {
    let walk = walk_folder(path)?;
    if walk.files.is_empty() {
        return Err(FfiError::failed("There is nothing to send in this folder."));
    }
    check_size(walk.total)?;
    let mut payload = Vec::with_capacity(walk.total as usize);
    let mut entries = Vec::with_capacity(walk.files.len());
    for (rel, abs, size) in &walk.files {
        read_file_into(abs, *size, &mut payload)?;
        entries.push(FfiEntry {
            path: rel.clone(),
            size: *size,
        });
    }
    let name = display_name(path).or_else(|| Some("folder".to_string()));
    build("tree", name, entries, walk.skipped, &payload, light)
}

/// Packs a file or a folder, whichever `path` is.
pub fn pack_auto(path: &Path, light: bool) -> FfiResult<FfiPack> {
    let meta = fs::metadata(path).map_err(|e| io_err("open", path, e))?;
    if meta.is_dir() {
        pack_folder(path, light)
    } else {
        pack_file(path, light)
    }
}

/// Packs text. `kind` is its MIME type ("text/plain", "text/uri-list", ...); anything that is
/// not a text type is stored as "text/plain".
pub fn pack_text(kind: &str, text: &str, light: bool) -> FfiResult<FfiPack> {
    let kind = kind.trim();
    let kind = if kind.to_ascii_lowercase().starts_with("text/") {
        kind.to_string()
    } else {
        "text/plain".to_string()
    };
    check_size(text.len() as u64)?;
    let entries = vec![FfiEntry {
        path: TEXT_ENTRY.to_string(),
        size: text.len() as u64,
    }];
    build(&kind, None, entries, 0, text.as_bytes(), light)
}

/// Checks the container and parses its header; returns (header, payload body).
fn open(bytes: &[u8]) -> FfiResult<(PackHeader, &[u8])> {
    let damaged = || FfiError::failed("This pack is damaged or incomplete.");
    if bytes.len() < 9 + TRAILER || &bytes[..4] != MAGIC {
        if crate::seal::is_sealed(bytes) {
            return Err(FfiError::failed(
                "This is protected with a password. Unlock it first.",
            ));
        }
        return Err(FfiError::failed("This is not a pack."));
    }
    if bytes[4] != VERSION {
        return Err(FfiError::failed(
            "This pack was made by a newer version. Update the app.",
        ));
    }
    let (content, trailer) = bytes.split_at(bytes.len() - TRAILER);
    if blake3::hash(content).as_bytes() != trailer {
        return Err(damaged());
    }
    let hlen = u32::from_be_bytes(content[5..9].try_into().unwrap()) as usize;
    if content.len() - 9 < hlen {
        return Err(damaged());
    }
    let header: PackHeader = from_bytes(&content[9..9 + hlen]).map_err(|_| damaged())?;
    let body = &content[9 + hlen..];
    let sum = header
        .entries
        .iter()
        .try_fold(0u64, |a, e| a.checked_add(e.size));
    if sum != Some(header.uncompressed_len) {
        return Err(damaged());
    }
    Ok((header, body))
}

/// Reads the manifest and the skipped count without decompressing (no checks beyond framing).
fn peek(bytes: &[u8]) -> Option<(PackHeader, u64)> {
    if bytes.len() < 9 + TRAILER || &bytes[..4] != MAGIC || bytes[4] != VERSION {
        return None;
    }
    let hlen = u32::from_be_bytes(bytes[5..9].try_into().unwrap()) as usize;
    let end = 9usize.checked_add(hlen)?;
    if end > bytes.len() - TRAILER {
        return None;
    }
    let header: PackHeader = from_bytes(&bytes[9..end]).ok()?;
    let payload_len = (bytes.len() - TRAILER - end) as u64;
    Some((header, payload_len))
}

/// Decodes a pack: verifies it, decompresses, checks the payload hash.
pub fn decode(bytes: &[u8]) -> FfiResult<FfiDecoded> {
    let (header, body) = open(bytes)?;
    let damaged = || FfiError::failed("This pack is damaged or incomplete.");
    if header.uncompressed_len > limits::pack_max_uncompressed() {
        return Err(FfiError::failed("This pack is too big to open."));
    }
    let payload = match header.codec.as_str() {
        "none" => body.to_vec(),
        "zstd" => {
            let p = zstd::bulk::decompress(body, header.uncompressed_len as usize)
                .map_err(|_| damaged())?;
            if p.len() as u64 != header.uncompressed_len {
                return Err(damaged());
            }
            p
        }
        other => {
            return Err(FfiError::failed(format!(
                "This pack uses an unknown format ({other})."
            )))
        }
    };
    if payload.len() as u64 != header.uncompressed_len || blake3_hex(&payload) != header.hash_blake3
    {
        return Err(FfiError::failed(
            "This pack is damaged: its fingerprint does not match.",
        ));
    }
    let manifest = manifest_of(&header, body.len() as u64);
    Ok(FfiDecoded { manifest, payload })
}

/// Checks one entry path and turns it into a relative path under the destination.
fn safe_relative(p: &str) -> FfiResult<PathBuf> {
    let bad = || FfiError::failed(format!("Refusing to write an unsafe path: {p}"));
    if p.is_empty() || p.starts_with('/') || p.contains('\\') || p.contains('\0') {
        return Err(bad());
    }
    let mut out = PathBuf::new();
    for part in p.split('/') {
        if part.is_empty() || part == "." || part == ".." || part.contains(':') {
            return Err(bad());
        }
        out.push(part);
    }
    // Belt and braces: only plain components may remain.
    if !out.components().all(|c| matches!(c, Component::Normal(_))) {
        return Err(bad());
    }
    Ok(out)
}

/// Writes a pack's entries under `dest` (created if needed) and returns the manifest.
/// Absolute paths and `..` are refused before anything is written.
pub fn unpack_to(bytes: &[u8], dest: &Path) -> FfiResult<FfiManifest> {
    let decoded = decode(bytes)?;
    let rels = decoded
        .manifest
        .entries
        .iter()
        .map(|e| safe_relative(&e.path))
        .collect::<FfiResult<Vec<_>>>()?;
    fs::create_dir_all(dest).map_err(|e| io_err("create", dest, e))?;
    let mut off = 0usize;
    for (entry, rel) in decoded.manifest.entries.iter().zip(rels) {
        let target = dest.join(&rel);
        if let Some(parent) = target.parent() {
            fs::create_dir_all(parent).map_err(|e| io_err("create", parent, e))?;
        }
        let end = off + entry.size as usize;
        fs::write(&target, &decoded.payload[off..end]).map_err(|e| io_err("write", &target, e))?;
        off = end;
    }
    Ok(decoded.manifest)
}

fn estimate(file_count: u64, uncompressed: u64, skipped: u64, send_len: u64) -> FfiEstimate {
    FfiEstimate {
        file_count,
        uncompressed_bytes: uncompressed,
        skipped_entries: skipped,
        within_light_cap: uncompressed <= limits::LIGHT_DEFAULT_MAX_UNCOMPRESSED,
        within_fast_cap: uncompressed <= limits::FAST_MAX_UNCOMPRESSED,
        light_eta_secs: crate::light_params::light_eta_secs(
            send_len,
            crate::light_params::DEFAULT_SPEED,
        ),
        fast_eta_secs: limits::fast_eta_secs(send_len),
    }
}

/// Estimate for a pack already made. Never fails: a pack whose bytes can't be read falls back
/// to its manifest, with no skipped entries.
pub fn preflight(pack: &FfiPack) -> FfiEstimate {
    let skipped = peek(&pack.bytes).map(|(h, _)| h.skipped).unwrap_or(0);
    let m = &pack.manifest;
    estimate(
        m.entries.len() as u64,
        m.uncompressed_len,
        skipped,
        pack.bytes.len() as u64,
    )
}

/// Estimate for a file or folder before packing it (sizes only; ETAs assume no compression).
pub fn estimate_path(path: &Path) -> FfiResult<FfiEstimate> {
    let meta = fs::metadata(path).map_err(|e| io_err("open", path, e))?;
    if meta.is_dir() {
        let w = walk_folder(path)?;
        Ok(estimate(w.files.len() as u64, w.total, w.skipped, w.total))
    } else {
        Ok(estimate(1, meta.len(), 0, meta.len()))
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn text_round_trip_and_corruption() {
        let p = pack_text("text/plain", "hello hello hello hello", true).unwrap();
        assert_eq!(p.manifest.kind, "text/plain");
        assert_eq!(p.manifest.name, None);
        assert_eq!(p.manifest.hash_blake3.len(), 64);
        let d = decode(&p.bytes).unwrap();
        assert_eq!(d.payload, b"hello hello hello hello");
        assert_eq!(d.manifest, p.manifest);
        let mut bad = p.bytes.clone();
        let mid = bad.len() / 2;
        bad[mid] ^= 1;
        assert!(decode(&bad).is_err());
        assert!(decode(&p.bytes[..p.bytes.len() - 1]).is_err());
        assert!(decode(b"").is_err());
    }

    #[test]
    fn unsafe_paths_refused() {
        for p in [
            "/etc/passwd",
            "../x",
            "a/../../x",
            "a//b",
            "",
            "a\\b",
            "C:x",
            "./a",
        ] {
            assert!(safe_relative(p).is_err(), "{p}");
        }
        assert!(safe_relative("a/b c/d.txt").is_ok());
    }

    #[test]
    fn preflight_never_fails() {
        let p = pack_text("text/uri-list", "https://a.example", true).unwrap();
        let mut q = p.clone();
        q.bytes = vec![1, 2, 3];
        let e = preflight(&q);
        assert_eq!(e.skipped_entries, 0);
        assert_eq!(preflight(&p).file_count, 1);
    }
}
