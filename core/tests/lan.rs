//! Local-network checks; alone in this file because it changes the process environment.

use airgap_core::lan;

#[test]
fn loopback_only_when_allowed() {
    std::env::remove_var(lan::ALLOW_LOOPBACK_ENV);
    assert!(!lan::is_allowed_ip("127.0.0.1").unwrap());
    assert!(!lan::is_allowed_ip("::1").unwrap());
    assert!(lan::check_bind("127.0.0.1", 0).is_err());
    assert!(lan::is_allowed_ip("192.168.0.10").unwrap());
    assert!(!lan::is_allowed_ip("93.184.216.34").unwrap());
    assert!(lan::is_allowed_ip("192.168.0.300").is_err());

    std::env::set_var(lan::ALLOW_LOOPBACK_ENV, "1");
    assert!(lan::is_allowed_ip("127.0.0.1").unwrap());
    lan::check_bind("127.0.0.1", 0).unwrap();
    std::env::remove_var(lan::ALLOW_LOOPBACK_ENV);
    assert_eq!(lan::MDNS_SERVICE, "_airgap._tcp");
}
