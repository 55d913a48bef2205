//! Password sealing through the public API.

use airgap_core::ffi::FfiError;
use airgap_core::{pack, seal};

#[test]
fn seal_unseal_and_wrong_password() {
    let p = pack::pack_text("text/plain", "meet at noon", true).unwrap();
    let sealed = seal::seal(&p.bytes, "blue canary 42").unwrap();
    assert!(seal::is_sealed(&sealed));
    assert!(!seal::is_sealed(&p.bytes));
    assert_ne!(
        sealed,
        seal::seal(&p.bytes, "blue canary 42").unwrap(),
        "fresh salt and nonce each time"
    );
    // A sealed payload is not a pack.
    assert!(pack::decode(&sealed).is_err());

    let opened = seal::unseal(&sealed, "blue canary 42").unwrap();
    assert_eq!(opened, p.bytes);
    assert_eq!(pack::decode(&opened).unwrap().payload, b"meet at noon");

    assert_eq!(
        seal::unseal(&sealed, "Blue canary 42"),
        Err(FfiError::WrongPassword)
    );
    let mut tampered = sealed.clone();
    *tampered.last_mut().unwrap() ^= 1;
    assert_eq!(
        seal::unseal(&tampered, "blue canary 42"),
        Err(FfiError::WrongPassword)
    );
    assert!(matches!(
        seal::unseal(&sealed[..30], "blue canary 42"),
        Err(FfiError::Failed(_))
    ));
    assert!(matches!(
        seal::unseal(b"not sealed", "blue canary 42"),
        Err(FfiError::Failed(_))
    ));
}

#[test]
fn short_password_refused() {
    let min = seal::MIN_PASSWORD_CHARS as usize;
    let short = "x".repeat(min - 1);
    match seal::seal(b"data", &short) {
        Err(FfiError::Failed(msg)) => assert!(msg.contains(&min.to_string()), "{msg}"),
        other => panic!("{other:?}"),
    }
    assert!(
        seal::seal(b"data", &"é".repeat(min)).is_ok(),
        "characters, not bytes"
    );
}
