//! Packs: decode errors, unpack safety.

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
