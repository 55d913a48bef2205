//! Hand-written UniFFI-style C ABI plumbing (contract 29), shared by every `extern "C"` export.
//!
//! Layouts (see the JNA binding in `com.dornerix.core`):
//! * [`RustBuffer`] `{u64 capacity, u64 len, *u8 data}` passed and returned by value;
//! * [`ForeignBytes`] `{i32 len, *const u8 data}`;
//! * [`RustCallStatus`] `{i8 code, RustBuffer error_buf}` passed by pointer as the last argument:
//!   code 0 = success, 1 = declared error (`error_buf` holds a lowered [`FfiError`]),
//!   2 = panic / unexpected error (`error_buf` holds raw UTF-8 text).
//!
//! Wire format inside buffers is big-endian. A top-level `String` argument/result is a buffer
//! with the raw UTF-8 (no length prefix); every other top-level buffer (bytes, `Option`, `Vec`,
//! records) holds the value in its inner form, see [`Lower`] / [`Lift`].
//!
//! Typical export:
//! ```ignore
//! #[no_mangle]
//! pub extern "C" fn uniffi_airgap_core_fn_func_blake3_hex_bytes(
//!     data: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
//!     call_infallible(status, || {              // Null handler: never code 1
//!         let data: Vec<u8> = lift_or_panic(data);
//!         lower_string(crate::pack::blake3_hex(&data))
//!     })
//! }
//! #[no_mangle]
//! pub extern "C" fn uniffi_airgap_core_fn_func_seal_payload(
//!     bytes: RustBuffer, pw: RustBuffer, status: *mut RustCallStatus) -> RustBuffer {
//!     call(status, || {                        // Err handler: Err(FfiError) -> code 1
//!         let bytes: Vec<u8> = lift(bytes)?;
//!         let pw = lift_string(pw);
//!         Ok(lower(&crate::seal::seal(&bytes, &pw)?))
//!     })
//! }
//! ```
//! Object handles: [`handle_new`] (constructor), [`handle_clone`] (`clone_*`: +1),
//! [`handle_arc`] (a method: takes the caller's reference, dropped at the end of the call),
//! [`handle_free`] (`free_*`: -1).

use std::any::Any;
use std::ffi::c_void;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::Arc;

// ---------------------------------------------------------------------------------------------
// C structures

/// A byte buffer owned by whoever holds it; allocated and freed only by this library.
#[repr(C)]
#[derive(Debug)]
pub struct RustBuffer {
    pub capacity: u64,
    pub len: u64,
    pub data: *mut u8,
}

/// Borrowed bytes from the foreign side.
#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

/// Out-parameter of every call.
#[repr(C)]
pub struct RustCallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

pub const CALL_SUCCESS: i8 = 0;
pub const CALL_ERROR: i8 = 1;
pub const CALL_PANIC: i8 = 2;

/// An opaque object handle as seen from Java (`Pointer`).
pub type Handle = *const c_void;

impl RustBuffer {
    /// An empty buffer with a null pointer: only for error paths (Java ignores the value).
    pub const fn zeroed() -> Self {
        RustBuffer {
            capacity: 0,
            len: 0,
            data: std::ptr::null_mut(),
        }
    }

    /// Takes ownership of `v`. The data pointer is never null (capacity is at least 1), since
    /// the Java side reads every returned buffer through a non-null `ByteBuffer`.
    pub fn from_vec(mut v: Vec<u8>) -> Self {
        if v.capacity() == 0 {
            v.reserve_exact(1);
        }
        let mut v = std::mem::ManuallyDrop::new(v);
        RustBuffer {
            capacity: v.capacity() as u64,
            len: v.len() as u64,
            data: v.as_mut_ptr(),
        }
    }

    /// Takes the buffer back as a `Vec` of its `len` bytes (the content length is `len`, never
    /// `capacity`). A null buffer gives an empty vector.
    ///
    /// # Safety
    /// The buffer must come from this library's allocator ([`RustBuffer::from_vec`] /
    /// `ffi_airgap_core_rustbuffer_alloc`) and not be used again.
    pub unsafe fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        let cap = self.capacity as usize;
        let len = (self.len as usize).min(cap);
        Vec::from_raw_parts(self.data, len, cap)
    }

    /// Frees the buffer (a null buffer is fine).
    ///
    /// # Safety
    /// As for [`RustBuffer::into_vec`].
    pub unsafe fn destroy(self) {
        drop(self.into_vec());
    }
}

impl Default for RustBuffer {
    fn default() -> Self {
        RustBuffer::zeroed()
    }
}

// ---------------------------------------------------------------------------------------------
// The declared error

/// The one declared error type (`FfiException` in Java). Wire form: i32 tag 1 `Failed{msg}`,
/// tag 2 `WrongPassword`.
#[derive(Debug, Clone, PartialEq, Eq)]
pub enum FfiError {
    Failed(String),
    WrongPassword,
}

impl FfiError {
    pub fn failed(msg: impl Into<String>) -> Self {
        FfiError::Failed(msg.into())
    }
    /// The user-facing text (`Failed`'s message, or a fixed text for `WrongPassword`).
    pub fn message(&self) -> String {
        match self {
            FfiError::Failed(m) => m.clone(),
            FfiError::WrongPassword => "Wrong password.".to_string(),
        }
    }
}

impl std::fmt::Display for FfiError {
    fn fmt(&self, f: &mut std::fmt::Formatter<'_>) -> std::fmt::Result {
        f.write_str(&self.message())
    }
}

impl std::error::Error for FfiError {}

impl From<String> for FfiError {
    fn from(s: String) -> Self {
        FfiError::Failed(s)
    }
}

impl From<&str> for FfiError {
    fn from(s: &str) -> Self {
        FfiError::Failed(s.to_string())
    }
}

impl From<std::io::Error> for FfiError {
    fn from(e: std::io::Error) -> Self {
        FfiError::Failed(e.to_string())
    }
}

impl Lower for FfiError {
    fn write(&self, w: &mut Vec<u8>) {
        match self {
            FfiError::Failed(msg) => {
                1i32.write(w);
                msg.write(w);
            }
            FfiError::WrongPassword => 2i32.write(w),
        }
    }
}

impl Lift for FfiError {
    fn read(r: &mut Reader<'_>) -> Result<Self, String> {
        match i32::read(r)? {
            1 => Ok(FfiError::Failed(String::read(r)?)),
            2 => Ok(FfiError::WrongPassword),
            t => Err(format!("bad FfiError tag {t}")),
        }
    }
}

pub type FfiResult<T> = Result<T, FfiError>;

// ---------------------------------------------------------------------------------------------
// Serialization (big-endian, UniFFI inner forms)

/// Writes a value in its inner (in-buffer) form.
pub trait Lower {
    fn write(&self, w: &mut Vec<u8>);
}

/// Reads a value in its inner (in-buffer) form.
pub trait Lift: Sized {
    fn read(r: &mut Reader<'_>) -> Result<Self, String>;
}

/// A cursor over received bytes.
pub struct Reader<'a> {
    buf: &'a [u8],
    pos: usize,
}

impl<'a> Reader<'a> {
    pub fn new(buf: &'a [u8]) -> Self {
        Reader { buf, pos: 0 }
    }
    pub fn take(&mut self, n: usize) -> Result<&'a [u8], String> {
        if self.buf.len() - self.pos < n {
            return Err("buffer too short".to_string());
        }
        let s = &self.buf[self.pos..self.pos + n];
        self.pos += n;
        Ok(s)
    }
    pub fn remaining(&self) -> usize {
        self.buf.len() - self.pos
    }
    /// Ok when every byte was consumed.
    pub fn finish(&self) -> Result<(), String> {
        if self.remaining() == 0 {
            Ok(())
        } else {
            Err("junk remaining in buffer".to_string())
        }
    }
}

macro_rules! num_impl {
    ($($t:ty),*) => {$(
        impl Lower for $t {
            fn write(&self, w: &mut Vec<u8>) { w.extend_from_slice(&self.to_be_bytes()); }
        }
        impl Lift for $t {
            fn read(r: &mut Reader<'_>) -> Result<Self, String> {
                let b = r.take(std::mem::size_of::<$t>())?;
                Ok(<$t>::from_be_bytes(b.try_into().unwrap()))
            }
        }
    )*};
}
num_impl!(u8, i8, u16, i16, u32, i32, u64, i64, f32, f64);

impl Lower for bool {
    fn write(&self, w: &mut Vec<u8>) {
        w.push(*self as u8);
    }
}
impl Lift for bool {
    fn read(r: &mut Reader<'_>) -> Result<Self, String> {
        Ok(u8::read(r)? != 0)
    }
}

/// In-buffer string: i32 byte length + UTF-8.
impl Lower for String {
    fn write(&self, w: &mut Vec<u8>) {
        self.as_str().write(w);
    }
}
impl Lower for str {
    fn write(&self, w: &mut Vec<u8>) {
        (self.len() as i32).write(w);
        w.extend_from_slice(self.as_bytes());
    }
}
impl Lift for String {
    fn read(r: &mut Reader<'_>) -> Result<Self, String> {
        let n = i32::read(r)?;
        if n < 0 {
            return Err("negative string length".to_string());
        }
        let b = r.take(n as usize)?;
        String::from_utf8(b.to_vec()).map_err(|_| "invalid UTF-8".to_string())
    }
}

/// Sequence: i32 count + elements. For `Vec<u8>` this is also UniFFI's `bytes` form.
impl<T: Lower> Lower for Vec<T> {
    fn write(&self, w: &mut Vec<u8>) {
        self.as_slice().write(w);
    }
}
impl<T: Lower> Lower for [T] {
    fn write(&self, w: &mut Vec<u8>) {
        (self.len() as i32).write(w);
        for x in self {
            x.write(w);
        }
    }
}
impl<T: Lift> Lift for Vec<T> {
    fn read(r: &mut Reader<'_>) -> Result<Self, String> {
        let n = i32::read(r)?;
        if n < 0 {
            return Err("negative sequence length".to_string());
        }
        let n = n as usize;
        // Each element takes at least one byte: refuse counts the buffer cannot hold.
        if n > r.remaining() {
            return Err("sequence longer than buffer".to_string());
        }
        let mut v = Vec::with_capacity(n);
        for _ in 0..n {
            v.push(T::read(r)?);
        }
        Ok(v)
    }
}

/// Option: tag byte 0 = None, 1 = Some + value.
impl<T: Lower> Lower for Option<T> {
    fn write(&self, w: &mut Vec<u8>) {
        match self {
            None => w.push(0),
            Some(v) => {
                w.push(1);
                v.write(w);
            }
        }
    }
}
impl<T: Lift> Lift for Option<T> {
    fn read(r: &mut Reader<'_>) -> Result<Self, String> {
        Ok(if u8::read(r)? == 0 {
            None
        } else {
            Some(T::read(r)?)
        })
    }
}

impl<T: Lower + ?Sized> Lower for &T {
    fn write(&self, w: &mut Vec<u8>) {
        (**self).write(w);
    }
}

/// Declares a record: the struct plus its `Lower`/`Lift` in field (= wire) order.
#[macro_export]
macro_rules! ffi_record {
    ($(#[$m:meta])* pub struct $name:ident { $($(#[$fm:meta])* pub $f:ident : $t:ty),* $(,)? }) => {
        $(#[$m])*
        #[derive(Debug, Clone, PartialEq)]
        pub struct $name { $($(#[$fm])* pub $f: $t),* }
        impl $crate::ffi::Lower for $name {
            fn write(&self, w: &mut Vec<u8>) { $($crate::ffi::Lower::write(&self.$f, w);)* }
        }
        impl $crate::ffi::Lift for $name {
            fn read(r: &mut $crate::ffi::Reader<'_>) -> Result<Self, String> {
                Ok($name { $($f: <$t as $crate::ffi::Lift>::read(r)?),* })
            }
        }
    };
}

/// Serializes a value into bytes (inner form).
pub fn to_bytes<T: Lower + ?Sized>(v: &T) -> Vec<u8> {
    let mut w = Vec::new();
    v.write(&mut w);
    w
}

/// Parses a whole byte slice as one value; leftovers are an error.
pub fn from_bytes<T: Lift>(b: &[u8]) -> Result<T, String> {
    let mut r = Reader::new(b);
    let v = T::read(&mut r)?;
    r.finish()?;
    Ok(v)
}

// ---------------------------------------------------------------------------------------------
// Top-level lift / lower (arguments are owned by the callee and freed here)

/// A top-level `String` argument (raw UTF-8). Frees the buffer. Invalid UTF-8 is replaced.
pub fn lift_string(buf: RustBuffer) -> String {
    let v = unsafe { buf.into_vec() };
    match String::from_utf8(v) {
        Ok(s) => s,
        Err(e) => String::from_utf8_lossy(e.as_bytes()).into_owned(),
    }
}

/// A top-level `String` result (raw UTF-8).
pub fn lower_string(s: impl Into<String>) -> RustBuffer {
    RustBuffer::from_vec(s.into().into_bytes())
}

/// A top-level buffer argument of any other type (bytes, Option, Vec, record). Frees the buffer.
/// The error converts into `FfiError::Failed` with `?`.
pub fn lift<T: Lift>(buf: RustBuffer) -> Result<T, String> {
    let v = unsafe { buf.into_vec() };
    from_bytes(&v)
}

/// Like [`lift`] for functions without a declared error: a malformed argument is a panic
/// (code 2), never code 1.
pub fn lift_or_panic<T: Lift>(buf: RustBuffer) -> T {
    match lift(buf) {
        Ok(v) => v,
        Err(e) => panic!("malformed argument: {e}"),
    }
}

/// A top-level buffer result of any non-String type (bytes, Option, Vec, record).
pub fn lower<T: Lower + ?Sized>(v: &T) -> RustBuffer {
    RustBuffer::from_vec(to_bytes(v))
}

/// A top-level `bytes` result (i32 length + bytes).
pub fn lower_bytes(b: &[u8]) -> RustBuffer {
    let mut w = Vec::with_capacity(b.len() + 4);
    (b.len() as i32).write(&mut w);
    w.extend_from_slice(b);
    RustBuffer::from_vec(w)
}

/// bool as passed at top level (`int8_t`).
pub fn lower_bool(b: bool) -> i8 {
    b as i8
}
pub fn lift_bool(b: i8) -> bool {
    b != 0
}

// ---------------------------------------------------------------------------------------------
// Call wrappers

/// Values an export can return; the default is returned on error paths (zero / null / empty).
pub trait FfiReturn {
    fn ffi_default() -> Self;
}
macro_rules! ffi_return_zero {
    ($($t:ty),*) => {$( impl FfiReturn for $t { fn ffi_default() -> Self { 0 as $t } } )*};
}
ffi_return_zero!(u8, i8, u16, i16, u32, i32, u64, i64, f32, f64);
impl FfiReturn for () {
    fn ffi_default() -> Self {}
}
impl FfiReturn for RustBuffer {
    fn ffi_default() -> Self {
        RustBuffer::zeroed()
    }
}
impl FfiReturn for Handle {
    fn ffi_default() -> Self {
        std::ptr::null()
    }
}

fn panic_text(p: &(dyn Any + Send)) -> String {
    if let Some(s) = p.downcast_ref::<&str>() {
        s.to_string()
    } else if let Some(s) = p.downcast_ref::<String>() {
        s.clone()
    } else {
        "Rust panic".to_string()
    }
}

fn set_status(status: *mut RustCallStatus, code: i8, buf: RustBuffer) {
    if status.is_null() {
        unsafe { buf.destroy() };
        return;
    }
    unsafe {
        (*status).code = code;
        (*status).error_buf = buf;
    }
}

/// Runs an export with a declared error (`FfiException.ErrorHandler`): `Err` → code 1 with the
/// lowered [`FfiError`]; a panic → code 2 with its text.
pub fn call<R: FfiReturn, F: FnOnce() -> FfiResult<R>>(status: *mut RustCallStatus, f: F) -> R {
    match catch_unwind(AssertUnwindSafe(f)) {
        Ok(Ok(v)) => v,
        Ok(Err(e)) => {
            set_status(status, CALL_ERROR, lower(&e));
            R::ffi_default()
        }
        Err(p) => {
            set_status(status, CALL_PANIC, lower_string(panic_text(&*p)));
            R::ffi_default()
        }
    }
}

/// Runs an export with no declared error (Null handler): it never sets code 1; a panic → code 2.
pub fn call_infallible<R: FfiReturn, F: FnOnce() -> R>(status: *mut RustCallStatus, f: F) -> R {
    match catch_unwind(AssertUnwindSafe(f)) {
        Ok(v) => v,
        Err(p) => {
            set_status(status, CALL_PANIC, lower_string(panic_text(&*p)));
            R::ffi_default()
        }
    }
}

// ---------------------------------------------------------------------------------------------
// Object handles: an `Arc<T>` behind a raw pointer; the pointer is one strong reference.

/// A constructor's result: a new handle holding one reference.
pub fn handle_new<T: Send + Sync + 'static>(v: T) -> Handle {
    Arc::into_raw(Arc::new(v)) as Handle
}

/// `clone_*`: one more reference to the same object; returns the same pointer.
///
/// # Safety
/// `h` must be a live handle of type `T` from [`handle_new`].
pub unsafe fn handle_clone<T: Send + Sync + 'static>(h: Handle) -> Handle {
    assert!(!h.is_null(), "null object handle");
    Arc::increment_strong_count(h as *const T);
    h
}

/// A method call: takes over the reference the caller passed (the clone); it is released when
/// the returned `Arc` drops at the end of the call.
///
/// # Safety
/// `h` must be a live handle of type `T` holding a reference the caller gives up.
pub unsafe fn handle_arc<T: Send + Sync + 'static>(h: Handle) -> Arc<T> {
    assert!(!h.is_null(), "null object handle");
    Arc::from_raw(h as *const T)
}

/// `free_*`: drops one reference; the object is destroyed with the last one. Null is ignored.
///
/// # Safety
/// `h` must be a live handle of type `T` (or null).
pub unsafe fn handle_free<T: Send + Sync + 'static>(h: Handle) {
    if !h.is_null() {
        drop(Arc::from_raw(h as *const T));
    }
}

// ---------------------------------------------------------------------------------------------
// Contract version and buffer exports

#[no_mangle]
pub extern "C" fn ffi_airgap_core_uniffi_contract_version() -> u32 {
    29
}

#[no_mangle]
pub extern "C" fn ffi_airgap_core_rustbuffer_alloc(
    size: u64,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call_infallible(status, || {
        let n = usize::try_from(size).expect("buffer size too large");
        RustBuffer::from_vec(vec![0u8; n])
    })
}

#[no_mangle]
pub extern "C" fn ffi_airgap_core_rustbuffer_free(buf: RustBuffer, status: *mut RustCallStatus) {
    call_infallible(status, || unsafe { buf.destroy() })
}

#[no_mangle]
pub extern "C" fn ffi_airgap_core_rustbuffer_from_bytes(
    bytes: ForeignBytes,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call_infallible(status, || {
        let v = if bytes.data.is_null() || bytes.len <= 0 {
            Vec::new()
        } else {
            unsafe { std::slice::from_raw_parts(bytes.data, bytes.len as usize) }.to_vec()
        };
        RustBuffer::from_vec(v)
    })
}

#[no_mangle]
pub extern "C" fn ffi_airgap_core_rustbuffer_reserve(
    buf: RustBuffer,
    additional: u64,
    status: *mut RustCallStatus,
) -> RustBuffer {
    call_infallible(status, || {
        let mut v = unsafe { buf.into_vec() };
        v.reserve(usize::try_from(additional).expect("reserve too large"));
        RustBuffer::from_vec(v)
    })
}

// ---------------------------------------------------------------------------------------------
// Async futures: declared by the binding but this API has no async functions. Stubs that
// report an unexpected error if ever used.

/// `void (*)(uint64_t data, int8_t poll_result)`
pub type ContinuationCallback = extern "C" fn(u64, i8);

macro_rules! future_stubs {
    ($($suffix:ident => $t:ty),* $(,)?) => { paste_free! { $($suffix => $t),* } };
}
macro_rules! paste_free {
    ($($suffix:ident => $t:ty),*) => {$(
        const _: () = {
            #[export_name = concat!("ffi_airgap_core_rust_future_poll_", stringify!($suffix))]
            pub extern "C" fn poll(_h: u64, cb: ContinuationCallback, data: u64) {
                // 0 = ready: the caller then calls complete, which reports the error.
                cb(data, 0);
            }
            #[export_name = concat!("ffi_airgap_core_rust_future_cancel_", stringify!($suffix))]
            pub extern "C" fn cancel(_h: u64) {}
            #[export_name = concat!("ffi_airgap_core_rust_future_free_", stringify!($suffix))]
            pub extern "C" fn free(_h: u64) {}
            #[export_name = concat!("ffi_airgap_core_rust_future_complete_", stringify!($suffix))]
            pub extern "C" fn complete(_h: u64, status: *mut RustCallStatus) -> $t {
                set_status(status, CALL_PANIC, lower_string("no async functions in airgap_core"));
                <$t as FfiReturn>::ffi_default()
            }
        };
    )*};
}
future_stubs!(
    u8 => u8, i8 => i8, u16 => u16, i16 => i16, u32 => u32, i32 => i32, u64 => u64, i64 => i64,
    f32 => f32, f64 => f64, pointer => Handle, rust_buffer => RustBuffer, void => (),
);

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn string_and_bytes_round_trip() {
        let b = lower_string("héllo");
        assert_eq!(lift_string(b), "héllo");
        let v: Vec<u8> = vec![1, 2, 3];
        let b = lower_bytes(&v);
        assert_eq!(lift::<Vec<u8>>(b).unwrap(), v);
        let o: Option<String> = Some("x".into());
        assert_eq!(lift::<Option<String>>(lower(&o)).unwrap(), o);
        let s: Vec<String> = vec!["a".into(), "bc".into()];
        assert_eq!(lift::<Vec<String>>(lower(&s)).unwrap(), s);
    }

    #[test]
    fn error_layout() {
        assert_eq!(to_bytes(&FfiError::WrongPassword), vec![0, 0, 0, 2]);
        assert_eq!(
            to_bytes(&FfiError::failed("ab")),
            vec![0, 0, 0, 1, 0, 0, 0, 2, b'a', b'b']
        );
    }

    #[test]
    fn call_sets_codes() {
        let mut st = RustCallStatus {
            code: CALL_SUCCESS,
            error_buf: RustBuffer::zeroed(),
        };
        let r: u32 = call(&mut st, || Err(FfiError::failed("no")));
        assert_eq!((r, st.code), (0, CALL_ERROR));
        assert_eq!(
            lift::<FfiError>(std::mem::take(&mut st.error_buf)).unwrap(),
            FfiError::failed("no")
        );
        let mut st = RustCallStatus {
            code: CALL_SUCCESS,
            error_buf: RustBuffer::zeroed(),
        };
        let r: RustBuffer = call_infallible(&mut st, || panic!("boom"));
        assert!(r.data.is_null());
        assert_eq!(st.code, CALL_PANIC);
        assert_eq!(lift_string(std::mem::take(&mut st.error_buf)), "boom");
    }

    #[test]
    fn handles_count_refs() {
        let h = handle_new(5u32);
        let c = unsafe { handle_clone::<u32>(h) };
        let a = unsafe { handle_arc::<u32>(c) };
        assert_eq!(Arc::strong_count(&a), 2);
        drop(a);
        unsafe { handle_free::<u32>(h) };
    }
}
