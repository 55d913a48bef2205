//! The C ABI as the JNA binding uses it: contract, checksums, buffers, status codes.

use airgap_core::exports::*;
use airgap_core::ffi::*;
use airgap_core::records::{FfiDecoded, FfiEstimate, FfiHelpTopic, FfiPack, FfiTicket};

fn status() -> RustCallStatus {
    RustCallStatus {
        code: 0,
        error_buf: RustBuffer::zeroed(),
    }
}

/// A string argument as Java lowers it: alloc(len) then write the bytes.
fn java_string(s: &str) -> RustBuffer {
    let mut st = status();
    let b = ffi_airgap_core_rustbuffer_alloc(s.len() as u64, &mut st);
    assert_eq!(st.code, 0);
    assert!(!b.data.is_null());
    assert_eq!(b.len, s.len() as u64);
    unsafe { std::ptr::copy_nonoverlapping(s.as_ptr(), b.data, s.len()) };
    b
}

/// A compound argument as Java lowers it: alloc an over-estimate, write, then set len.
fn java_value<T: Lower>(v: &T) -> RustBuffer {
    let bytes = to_bytes(v);
    let mut st = status();
    let mut b = ffi_airgap_core_rustbuffer_alloc(bytes.len() as u64 * 2 + 16, &mut st);
    unsafe { std::ptr::copy_nonoverlapping(bytes.as_ptr(), b.data, bytes.len()) };
    b.len = bytes.len() as u64;
    b
}

fn read_result<T: Lift>(b: RustBuffer) -> T {
    assert!(
        !b.data.is_null(),
        "returned buffers never have a null data pointer"
    );
    let v = unsafe { std::slice::from_raw_parts(b.data, b.len as usize) }.to_vec();
    let mut st = status();
    ffi_airgap_core_rustbuffer_free(b, &mut st);
    from_bytes(&v).unwrap()
}

fn read_string(b: RustBuffer) -> String {
    let v = unsafe { std::slice::from_raw_parts(b.data, b.len as usize) }.to_vec();
    let mut st = status();
    ffi_airgap_core_rustbuffer_free(b, &mut st);
    String::from_utf8(v).unwrap()
}

#[test]
fn contract_and_checksums_match_the_java_binding() {
    assert_eq!(ffi_airgap_core_uniffi_contract_version(), 29);
    let java = std::fs::read_to_string(concat!(
        env!("CARGO_MANIFEST_DIR"),
        "/../src/main/java/com/dornerix/core/Airgap_coreKt.java"
    ))
    .expect("the Java binding beside the crate");
    let mut seen = 0;
    for line in java.lines() {
        let Some(rest) = line
            .trim()
            .strip_prefix("if (lib.uniffi_airgap_core_checksum_")
        else {
            continue;
        };
        let (name, value) = rest.split_once("() != ").unwrap();
        let value: i16 = value.trim_end_matches(") {").parse().unwrap();
        let full = format!("uniffi_airgap_core_checksum_{name}");
        let (_, _, f) = airgap_core::checksums::ALL
            .iter()
            .find(|(n, _, _)| *n == full)
            .unwrap_or_else(|| panic!("missing {full}"));
        assert_eq!(f() as i16, value, "{full}");
        seen += 1;
    }
    assert_eq!(seen, 68);
    assert_eq!(airgap_core::checksums::ALL.len(), 68);
}

#[test]
fn buffers() {
    let mut st = status();
    let b = ffi_airgap_core_rustbuffer_alloc(0, &mut st);
    assert!(!b.data.is_null() && b.len == 0);
    let b = ffi_airgap_core_rustbuffer_reserve(b, 100, &mut st);
    assert!(b.capacity >= 100 && b.len == 0);
    ffi_airgap_core_rustbuffer_free(b, &mut st);
    let data = [1u8, 2, 3];
    let b = ffi_airgap_core_rustbuffer_from_bytes(
        ForeignBytes {
            len: 3,
            data: data.as_ptr(),
        },
        &mut st,
    );
    assert_eq!(unsafe { std::slice::from_raw_parts(b.data, 3) }, &data);
    ffi_airgap_core_rustbuffer_free(b, &mut st);
    assert_eq!(st.code, 0);
}

#[test]
fn pack_paste_decode_and_preflight_through_the_abi() {
    let mut st = status();
    let p: FfiPack = read_result(uniffi_airgap_core_fn_func_pack_paste(
        java_string("text/plain"),
        java_string("héllo"),
        1,
        &mut st,
    ));
    assert_eq!(st.code, 0);
    assert_eq!(p.manifest.kind, "text/plain");

    let d: FfiDecoded = read_result(uniffi_airgap_core_fn_func_decode_pack_bytes(
        java_value(&p.bytes),
        &mut st,
    ));
    assert_eq!(st.code, 0);
    assert_eq!(d.payload, "héllo".as_bytes());

    let e: FfiEstimate = read_result(uniffi_airgap_core_fn_func_preflight_for_pack(
        java_value(&p),
        &mut st,
    ));
    assert_eq!((st.code, e.file_count, e.uncompressed_bytes), (0, 1, 6));

    // A malformed record for a Null-handler function is a panic (code 2), never code 1.
    let r = uniffi_airgap_core_fn_func_preflight_for_pack(java_value(&vec![1u8]), &mut st);
    assert_eq!(st.code, CALL_PANIC);
    assert!(r.data.is_null());
}

#[test]
fn declared_errors_use_the_ffi_error_layout() {
    let mut st = status();
    let r = uniffi_airgap_core_fn_func_decode_pack_bytes(java_value(&b"junk".to_vec()), &mut st);
    assert_eq!(st.code, CALL_ERROR);
    assert!(r.data.is_null());
    assert!(matches!(
        read_result::<FfiError>(std::mem::take(&mut st.error_buf)),
        FfiError::Failed(_)
    ));

    let mut st = status();
    let sealed = uniffi_airgap_core_fn_func_seal_payload(
        java_value(&b"abc".to_vec()),
        java_string("password1"),
        &mut st,
    );
    let sealed: Vec<u8> = read_result(sealed);
    let mut st = status();
    let r = uniffi_airgap_core_fn_func_unseal_payload(
        java_value(&sealed),
        java_string("password2"),
        &mut st,
    );
    assert_eq!(st.code, CALL_ERROR);
    assert!(r.data.is_null());
    assert_eq!(
        read_result::<FfiError>(std::mem::take(&mut st.error_buf)),
        FfiError::WrongPassword
    );

    let mut st = status();
    uniffi_airgap_core_fn_func_ffi_check_light_cap(u64::MAX, 1, &mut st);
    assert_eq!(st.code, CALL_ERROR);
    let mut st = status();
    uniffi_airgap_core_fn_func_ffi_check_fast_cap(10, &mut st);
    assert_eq!(st.code, 0);

    let mut st = status();
    let _ = uniffi_airgap_core_fn_func_verify_unlock(
        java_string("UL1-XYZ"),
        java_string("dev"),
        &mut st,
    );
    assert_eq!(st.code, CALL_ERROR);
}

#[test]
fn simple_values() {
    let mut st = status();
    assert_eq!(
        read_string(uniffi_airgap_core_fn_func_product_name(&mut st)),
        "DorneRix"
    );
    let topics: Vec<FfiHelpTopic> = read_result(uniffi_airgap_core_fn_func_help_topics(&mut st));
    assert!(topics.iter().any(|t| t.id == "photos"));
    let pin = read_string(uniffi_airgap_core_fn_func_generate_pin(&mut st));
    assert!(pin.len() == 4 && pin.bytes().all(|b| b.is_ascii_digit()));
    assert_eq!(
        uniffi_airgap_core_fn_func_is_pro_speed(java_string("max"), &mut st),
        1
    );
    assert_eq!(
        uniffi_airgap_core_fn_func_is_pro_speed(java_string("normal"), &mut st),
        0
    );
    let key: Option<String> = read_result(uniffi_airgap_core_fn_func_license_key_in(
        java_string("no key here"),
        &mut st,
    ));
    assert_eq!(key, None);
    let t = read_string(uniffi_airgap_core_fn_func_ticket_payload(
        java_string("a|b"),
        java_string("10.0.0.2"),
        50000,
        java_string("1234"),
        &mut st,
    ));
    let tk: FfiTicket = read_result(uniffi_airgap_core_fn_func_parse_ticket(
        java_string(&t),
        &mut st,
    ));
    assert_eq!((tk.name.as_str(), tk.port), ("a|b", 50000));
    assert_eq!(
        uniffi_airgap_core_fn_func_fast_is_allowed_ip(java_string("10.0.0.2"), &mut st),
        1
    );
    assert_eq!(st.code, 0);
    let _ = uniffi_airgap_core_fn_func_fast_is_allowed_ip(java_string("nope"), &mut st);
    assert_eq!(st.code, CALL_ERROR);
}
