//! Licence keys.

use airgap_core::license;

#[test]
fn license_keys() {
    let key = license::make_license_key(99);
    assert_eq!(
        license::license_key_in(&format!("Thanks!\nKey: {key}\n")),
        Some(key.clone())
    );
    assert_eq!(license::license_key_in("AGP-AAAA-AAAA-AAAA-AAAA"), None);
    assert_eq!(license::license_key_in("AGP-1234"), None);
    let url = license::activation_page_url(&key, "AB CD&");
    assert!(
        url.starts_with("https://") && url.ends_with("device=AB%20CD%26"),
        "{url}"
    );
}
