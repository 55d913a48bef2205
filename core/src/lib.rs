//! `airgap_core`: the native core of the DorneRix app, exported as plain `extern "C"` functions
//! in the UniFFI 0.29 calling convention that the JNA binding in `com.dornerix.core` expects.
//!
//! Layout: [`ffi`] holds the ABI plumbing (buffers, call status, errors, handles) and
//! [`records`] the records that cross it; `checksums` the load-time API checksums; the other
//! modules hold the logic, each with its `extern "C"` exports in [`exports`].

pub mod ffi;
pub mod records;
pub mod checksums;
pub mod codes;
pub mod light_params;
pub mod base32;
pub mod exports;
pub mod fast;
pub mod info;
pub mod lan;
pub mod license;
pub mod limits;
pub mod pack;
pub mod seal;
pub mod ticket;
