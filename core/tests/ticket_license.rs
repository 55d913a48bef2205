//! Tickets, licence keys and unlock codes.

use airgap_core::ffi::FfiError;
use airgap_core::{info, license, ticket};

#[test]
fn ticket_round_trip() {
    let name = "Kim's | 100% \"phone\"\n";
    let t = ticket::ticket_payload(name, "192.168.43.1", 41234, "0907");
    assert!(t.starts_with("AGTK1|"));
    let p = ticket::parse_ticket(&t).unwrap();
    assert_eq!(p.name, name);
    assert_eq!(p.ip, "192.168.43.1");
    assert_eq!(p.port, 41234);
    assert_eq!(p.pin, "0907");
    assert!(ticket::parse_ticket("https://example.org").is_err());
    assert!(ticket::parse_ticket("AGTK1|x|y|z").is_err());
}

#[test]
fn unlock_refused() {
    let device = info::device_id_for("android:0123456789abcdef");
    for code in [
        "",
        "hello",
        "UL1-AAAA",
        license::make_license_key(1).as_str(),
    ] {
        match license::verify_unlock(code, &device) {
            Err(FfiError::Failed(msg)) => assert!(msg.contains("not valid"), "{msg}"),
            other => panic!("{code}: {other:?}"),
        }
    }
}

#[test]
fn license_keys() {
    let key = license::make_license_key(99);
    assert_eq!(
        license::license_key_in(&format!("Thanks!\nKey: {key}\n")),
        Some(key.clone())
    );
    assert_eq!(license::license_key_in("DRX-AAAAA-AAAAA-AAAAA-AAAAA"), None);
    let url = license::activation_page_url(&key, "AB CD&");
    assert!(
        url.starts_with("https://") && url.ends_with("device=AB%20CD%26"),
        "{url}"
    );
}
