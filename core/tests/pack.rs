//! Packs: folder with junk, text, decode errors, unpack safety.

use std::fs;
use std::path::PathBuf;

use airgap_core::ffi::FfiError;
use airgap_core::pack;

/// A fresh folder under the system temp dir, removed when dropped.
struct TempDir(PathBuf);

impl TempDir {
    fn new(tag: &str) -> Self {
        let nanos = std::time::SystemTime::now()
            .duration_since(std::time::UNIX_EPOCH)
            .unwrap()
            .as_nanos();
        let d =
            std::env::temp_dir().join(format!("airgap-test-{tag}-{}-{nanos}", std::process::id()));
        fs::create_dir_all(&d).unwrap();
        TempDir(d)
    }
    fn join(&self, p: &str) -> PathBuf {
        self.0.join(p)
    }
}

impl Drop for TempDir {
    fn drop(&mut self) {
        let _ = fs::remove_dir_all(&self.0);
    }
}

#[test]
fn folder_with_junk_round_trips() {
    let src = TempDir::new("src");
    let root = src.join("Holiday");
    fs::create_dir_all(root.join("sub/deeper")).unwrap();
    fs::create_dir_all(root.join(".git/objects")).unwrap();
    fs::create_dir_all(root.join("sub/node_modules/x")).unwrap();
    fs::write(root.join("a.txt"), b"alpha").unwrap();
    fs::write(root.join("sub/b.bin"), vec![7u8; 10_000]).unwrap();
    fs::write(root.join("sub/deeper/c.txt"), b"").unwrap();
    fs::write(root.join(".git/objects/o"), b"junk").unwrap();
    fs::write(root.join("sub/node_modules/x/y.js"), b"junk").unwrap();
    fs::write(root.join("Thumbs.db"), b"junk").unwrap();

    let p = pack::pack_folder(&root, true).unwrap();
    let m = &p.manifest;
    assert_eq!(m.kind, "tree");
    assert_eq!(m.name.as_deref(), Some("Holiday"));
    let paths: Vec<&str> = m.entries.iter().map(|e| e.path.as_str()).collect();
    assert_eq!(paths, ["a.txt", "sub/b.bin", "sub/deeper/c.txt"]);
    assert_eq!(m.uncompressed_len, 10_005);
    assert_eq!(m.codec, "zstd");
    assert!(m.payload_len < 10_005);
    assert_eq!(m.hash_blake3.len(), 64);
    assert!(m
        .hash_blake3
        .chars()
        .all(|c| c.is_ascii_digit() || ('a'..='f').contains(&c)));

    let est = pack::preflight(&p);
    assert_eq!(est.skipped_entries, 3);
    assert_eq!(est.file_count, 3);
    assert_eq!(est.uncompressed_bytes, 10_005);
    assert!(est.within_light_cap && est.within_fast_cap);
    assert!(est.light_eta_secs > 0.0 && est.fast_eta_secs > 0.0);

    let path_est = pack::estimate_path(&root).unwrap();
    assert_eq!(
        (
            path_est.file_count,
            path_est.skipped_entries,
            path_est.uncompressed_bytes
        ),
        (3, 3, 10_005)
    );

    let out = TempDir::new("dest");
    let dest = out.join("out");
    let um = pack::unpack_to(&p.bytes, &dest).unwrap();
    assert_eq!(&um, m);
    assert_eq!(fs::read(dest.join("a.txt")).unwrap(), b"alpha");
    assert_eq!(fs::read(dest.join("sub/b.bin")).unwrap(), vec![7u8; 10_000]);
    assert_eq!(fs::read(dest.join("sub/deeper/c.txt")).unwrap(), b"");
    assert!(!dest.join(".git").exists());

    let auto = pack::pack_auto(&root, true).unwrap();
    assert_eq!(auto.manifest, p.manifest);
}

#[test]
fn single_file_pack() {
    let dir = TempDir::new("file");
    let f = dir.join("notes.md");
    fs::write(&f, "# hi\n".repeat(100)).unwrap();
    let p = pack::pack_file(&f, true).unwrap();
    assert_eq!(p.manifest.kind, "file");
    assert_eq!(p.manifest.name.as_deref(), Some("notes.md"));
    assert_eq!(p.manifest.entries.len(), 1);
    assert_eq!(p.manifest.entries[0].path, "notes.md");
    let d = pack::decode(&p.bytes).unwrap();
    assert_eq!(d.payload, "# hi\n".repeat(100).as_bytes());
    assert!(pack::pack_file(&dir.join("missing"), true).is_err());
    assert!(pack::pack_folder(&f, true).is_err());
}

#[test]
fn text_pack() {
    let p = pack::pack_text(
        "text/uri-list",
        "https://example.org/a\nhttps://example.org/b",
        true,
    )
    .unwrap();
    assert_eq!(p.manifest.kind, "text/uri-list");
    assert_eq!(p.manifest.name, None);
    let d = pack::decode(&p.bytes).unwrap();
    assert_eq!(
        String::from_utf8(d.payload).unwrap(),
        "https://example.org/a\nhttps://example.org/b"
    );
    assert_eq!(
        pack::pack_text("", "x", true).unwrap().manifest.kind,
        "text/plain"
    );
    // Incompressible or tiny content is stored as it is.
    assert_eq!(
        pack::pack_text("text/plain", "x", true)
            .unwrap()
            .manifest
            .codec,
        "none"
    );
}

#[test]
fn corruption_and_garbage_are_errors() {
    let p = pack::pack_text("text/plain", &"lorem ipsum ".repeat(50), true).unwrap();
    for i in [0, 5, 12, p.bytes.len() / 2, p.bytes.len() - 1] {
        let mut b = p.bytes.clone();
        b[i] ^= 0x40;
        assert!(
            matches!(pack::decode(&b), Err(FfiError::Failed(_))),
            "flip at {i}"
        );
    }
    assert!(pack::decode(&[]).is_err());
    assert!(pack::decode(b"hello world, this is not a pack at all, not even close").is_err());
}

#[test]
fn unpack_refuses_escaping_paths() {
    for bad in ["../evil.txt", "/abs.txt", "ok/../../evil.txt", "a\\..\\b"] {
        let p = pack::pack_entries(
            "tree",
            Some("x".into()),
            vec![
                ("fine.txt".into(), b"1".to_vec()),
                (bad.into(), b"2".to_vec()),
            ],
            0,
            true,
        )
        .unwrap();
        let out = TempDir::new("evil");
        let dest = out.join("out");
        assert!(pack::unpack_to(&p.bytes, &dest).is_err(), "{bad}");
        // Nothing was written, not even the good entry.
        assert!(!dest.join("fine.txt").exists());
    }
}
