//! Wi-Fi ("fast") transfer: [`FastOffer`] serves one payload over TCP to a receiver that knows
//! the 4-digit PIN; [`fetch`] receives it. Addresses must pass [`lan::is_allowed`].
//!
//! Protocol (integers big-endian):
//! 1. receiver → offer: `AGF1` + X25519 public key (32); offer → receiver: `AGF1` + its key.
//! 2. Both take the shared secret `s`, the transcript `T` = receiver key + offer key, and
//!    `mac(label)` = HMAC-SHA256(s, label + T + PIN).
//! 3. receiver → offer: `mac("client")`. On a mismatch the offer answers status 1 (wrong PIN) or
//!    2 (wrong PIN, too many tries: the offer stops) and closes.
//! 4. offer → receiver: status 0 + `mac("server")`, then records sealed with ChaCha20-Poly1305
//!    under `mac("key")`, nonce = record number: record 0 = length (u64) + BLAKE3 hash of the
//!    payload, then the payload in 64 KiB records.
//! 5. The receiver checks length and hash and answers one byte 0; then `accept_transfer` returns.
//!
//! An eavesdropper learns nothing; a peer that connects gets one PIN guess per connection, and
//! [`MAX_TRIES`] wrong guesses stop the offer.

use std::io::{self, ErrorKind, Read, Write};
use std::net::{Shutdown, SocketAddr, TcpListener, TcpStream};
use std::sync::atomic::{AtomicBool, AtomicU32, Ordering::SeqCst};
use std::sync::{Mutex, MutexGuard};
use std::time::Duration;

use ring::{aead, agreement, constant_time, hmac, rand::SystemRandom};

use crate::ffi::{
    call, call_infallible, handle_arc, handle_clone, handle_free, handle_new, lift_string,
    lower_bytes, lower_string, FfiError, FfiResult, Handle, RustBuffer, RustCallStatus,
};
use crate::{lan, limits};

const MAGIC: &[u8; 4] = b"AGF1";
const RECORD: usize = 64 * 1024;
const TAG: usize = 16;
/// Wrong PINs an offer takes before it stops.
pub const MAX_TRIES: u32 = 5;
const POLL: Duration = Duration::from_millis(50);
const HANDSHAKE_TIMEOUT: Duration = Duration::from_secs(10);
const IO_TIMEOUT: Duration = Duration::from_secs(30);
const OK: u8 = 0;
const WRONG_PIN: u8 = 1;
const LOCKED: u8 = 2;

fn max_payload() -> u64 {
    limits::pack_max_uncompressed() + (16 << 20)
}

fn lock<T>(m: &Mutex<T>) -> MutexGuard<'_, T> {
    m.lock().unwrap_or_else(|e| e.into_inner())
}

fn not_local(addr: SocketAddr) -> FfiError {
    FfiError::Failed(format!(
        "{} is not on a local network. Connect to Wi-Fi, or show codes instead.",
        addr.ip()
    ))
}

fn key_pair() -> FfiResult<(agreement::EphemeralPrivateKey, [u8; 32])> {
    let no_key = |_| FfiError::failed("Could not make a key for the transfer.");
    let sk = agreement::EphemeralPrivateKey::generate(&agreement::X25519, &SystemRandom::new())
        .map_err(no_key)?;
    let pk = sk.compute_public_key().map_err(no_key)?;
    let mut p = [0u8; 32];
    p.copy_from_slice(pk.as_ref());
    Ok((sk, p))
}

struct Keys {
    client: hmac::Tag,
    server: hmac::Tag,
    seal: aead::LessSafeKey,
}

fn derive(sk: agreement::EphemeralPrivateKey, peer: &[u8], t: &[u8], pin: &str) -> FfiResult<Keys> {
    let peer = agreement::UnparsedPublicKey::new(&agreement::X25519, peer);
    let bad = FfiError::failed("The key exchange with the other device failed.");
    let s = agreement::agree_ephemeral(sk, &peer, bad, |s| Ok(s.to_vec()))?;
    let k = hmac::Key::new(hmac::HMAC_SHA256, &s);
    let mac = |label: &[u8]| {
        let mut c = hmac::Context::with_key(&k);
        c.update(label);
        c.update(t);
        c.update(pin.as_bytes());
        c.sign()
    };
    let key = aead::UnboundKey::new(&aead::CHACHA20_POLY1305, mac(b"key").as_ref())
        .expect("32-byte key");
    Ok(Keys {
        client: mac(b"client"),
        server: mac(b"server"),
        seal: aead::LessSafeKey::new(key),
    })
}

fn same(a: &[u8], b: &[u8]) -> bool {
    constant_time::verify_slices_are_equal(a, b).is_ok()
}

fn nonce(n: u64) -> aead::Nonce {
    let mut b = [0u8; 12];
    b[4..].copy_from_slice(&n.to_be_bytes());
    aead::Nonce::assume_unique_for_key(b)
}

fn send_record(w: &mut impl Write, key: &aead::LessSafeKey, n: u64, data: &[u8]) -> io::Result<()> {
    let mut buf = Vec::with_capacity(data.len() + TAG);
    buf.extend_from_slice(data);
    key.seal_in_place_append_tag(nonce(n), aead::Aad::empty(), &mut buf)
        .expect("record fits");
    w.write_all(&buf)
}

/// Reads record `n` of `len` plain bytes and appends them to `out`.
fn open_record(r: &mut impl Read, key: &aead::LessSafeKey, n: u64, len: usize, out: &mut Vec<u8>) -> FfiResult<()> {
    let start = out.len();
    out.resize(start + len + TAG, 0);
    r.read_exact(&mut out[start..]).map_err(lost)?;
    key.open_in_place(nonce(n), aead::Aad::empty(), &mut out[start..])
        .map_err(|_| FfiError::failed("The data was changed on the way."))?;
    out.truncate(start + len);
    Ok(())
}

fn lost(e: io::Error) -> FfiError {
    FfiError::Failed(format!("The connection to the other device broke: {e}"))
}

// ---------------------------------------------------------------------------------------------

pub struct FastOffer {
    payload: Vec<u8>,
    hash: [u8; 32],
    pin: String,
    device_name: String,
    listener: Mutex<Option<TcpListener>>,
    conn: Mutex<Option<TcpStream>>,
    serving: Mutex<()>,
    stopped: AtomicBool,
    wrong: AtomicU32,
}

impl FastOffer {
    pub fn new(payload: Vec<u8>, pin: String, device_name: String) -> FfiResult<Self> {
        if payload.is_empty() {
            return Err("Nothing to send.".into());
        }
        if payload.len() as u64 > max_payload() {
            return Err(format!(
                "This is too big to send over Wi-Fi: {}.",
                limits::human_bytes(payload.len() as u64)
            )
            .into());
        }
        if pin.len() != 4 || !pin.bytes().all(|b| b.is_ascii_digit()) {
            return Err("The PIN must be 4 digits.".into());
        }
        Ok(FastOffer {
            hash: *blake3::hash(&payload).as_bytes(),
            payload,
            pin,
            device_name,
            listener: Mutex::new(None),
            conn: Mutex::new(None),
            serving: Mutex::new(()),
            stopped: AtomicBool::new(false),
            wrong: AtomicU32::new(0),
        })
    }

    pub fn pin(&self) -> String {
        self.pin.clone()
    }

    pub fn device_name(&self) -> String {
        self.device_name.clone()
    }

    /// Listens on `ip`:`port` (0 = any free port); returns the port.
    pub fn bind(&self, ip: &str, port: u16) -> FfiResult<u16> {
        let addr = lan::socket_addr(ip, port)?;
        if !lan::is_allowed(addr.ip()) {
            return Err(not_local(addr));
        }
        let l = TcpListener::bind(addr)
            .map_err(|e| FfiError::Failed(format!("Can't listen on {addr}: {e}")))?;
        l.set_nonblocking(true)?;
        let port = l.local_addr()?.port();
        let mut slot = lock(&self.listener);
        if self.stopped.load(SeqCst) {
            return Err(self.stop_reason());
        }
        *slot = Some(l);
        Ok(port)
    }

    /// Closes the listener and any connection; a waiting `accept_transfer` returns an error.
    pub fn unbind(&self) {
        self.stopped.store(true, SeqCst);
        drop(lock(&self.listener).take());
        if let Some(c) = lock(&self.conn).as_ref() {
            let _ = c.shutdown(Shutdown::Both);
        }
    }

    fn stop_reason(&self) -> FfiError {
        if self.wrong.load(SeqCst) >= MAX_TRIES {
            FfiError::failed("Stopped after too many wrong PINs. Start again to get a new PIN.")
        } else {
            FfiError::failed("The Wi-Fi offer was stopped.")
        }
    }

    /// Waits until a receiver with the right PIN has the whole payload; returns its length.
    /// Connections that fail or give a wrong PIN are dropped and waiting goes on.
    pub fn accept_transfer(&self) -> FfiResult<u64> {
        let _one_at_a_time = lock(&self.serving);
        loop {
            if self.stopped.load(SeqCst) {
                return Err(self.stop_reason());
            }
            let got = match lock(&self.listener).as_ref() {
                Some(l) => l.accept(),
                None => return Err("Not listening: bind first.".into()),
            };
            let stream = match got {
                Ok((s, _)) => s,
                Err(e)
                    if matches!(
                        e.kind(),
                        ErrorKind::WouldBlock | ErrorKind::Interrupted | ErrorKind::ConnectionAborted
                    ) =>
                {
                    std::thread::sleep(POLL);
                    continue;
                }
                Err(e) => return Err(FfiError::Failed(format!("Waiting for the other device failed: {e}"))),
            };
            *lock(&self.conn) = stream.try_clone().ok();
            let done = !self.stopped.load(SeqCst) && matches!(self.serve(stream), Ok(true));
            *lock(&self.conn) = None;
            if done {
                return Ok(self.payload.len() as u64);
            }
            if self.wrong.load(SeqCst) >= MAX_TRIES {
                self.unbind();
            }
        }
    }

    /// One connection; Ok(true) when the receiver confirmed the whole payload.
    fn serve(&self, mut s: TcpStream) -> FfiResult<bool> {
        s.set_nonblocking(false)?;
        let _ = s.set_nodelay(true);
        s.set_read_timeout(Some(HANDSHAKE_TIMEOUT))?;
        s.set_write_timeout(Some(IO_TIMEOUT))?;
        let mut hello = [0u8; 36];
        s.read_exact(&mut hello)?;
        if &hello[..4] != MAGIC {
            return Ok(false);
        }
        let (sk, pk) = key_pair()?;
        s.write_all(&[&MAGIC[..], &pk].concat())?;
        let keys = derive(sk, &hello[4..], &[&hello[4..], &pk].concat(), &self.pin)?;
        let mut tag = [0u8; 32];
        s.read_exact(&mut tag)?;
        if !same(&tag, keys.client.as_ref()) {
            let n = self.wrong.fetch_add(1, SeqCst) + 1;
            let _ = s.write_all(&[if n >= MAX_TRIES { LOCKED } else { WRONG_PIN }]);
            return Ok(false);
        }
        s.set_read_timeout(Some(IO_TIMEOUT))?;
        s.write_all(&[&[OK][..], keys.server.as_ref()].concat())?;
        let mut head = (self.payload.len() as u64).to_be_bytes().to_vec();
        head.extend_from_slice(&self.hash);
        send_record(&mut s, &keys.seal, 0, &head)?;
        for (i, chunk) in self.payload.chunks(RECORD).enumerate() {
            send_record(&mut s, &keys.seal, i as u64 + 1, chunk)?;
        }
        let mut ack = [1u8];
        s.read_exact(&mut ack)?;
        Ok(ack[0] == OK)
    }
}

/// Receives the payload offered at `ip`:`port`, proving `pin`.
pub fn fetch(ip: &str, port: u16, pin: &str) -> FfiResult<Vec<u8>> {
    let addr = lan::socket_addr(ip, port)?;
    if !lan::is_allowed(addr.ip()) {
        return Err(not_local(addr));
    }
    let mut s = TcpStream::connect_timeout(&addr, HANDSHAKE_TIMEOUT)
        .map_err(|e| FfiError::Failed(format!("Can't reach the other device at {addr}: {e}")))?;
    let _ = s.set_nodelay(true);
    s.set_read_timeout(Some(IO_TIMEOUT))?;
    s.set_write_timeout(Some(IO_TIMEOUT))?;
    let (sk, pk) = key_pair()?;
    s.write_all(&[&MAGIC[..], &pk].concat()).map_err(lost)?;
    let mut hello = [0u8; 36];
    s.read_exact(&mut hello).map_err(lost)?;
    if &hello[..4] != MAGIC {
        return Err("That device is not offering anything over Wi-Fi.".into());
    }
    let keys = derive(sk, &hello[4..], &[&pk[..], &hello[4..]].concat(), pin)?;
    s.write_all(keys.client.as_ref()).map_err(lost)?;
    let mut status = [0u8; 33];
    s.read_exact(&mut status[..1]).map_err(lost)?;
    match status[0] {
        OK => {}
        WRONG_PIN => return Err("The sender refused: wrong PIN.".into()),
        LOCKED => return Err("The sender refused: wrong PIN, too many tries. It stopped offering.".into()),
        _ => return Err("The other device answered something unexpected.".into()),
    }
    s.read_exact(&mut status[1..]).map_err(lost)?;
    if !same(&status[1..], keys.server.as_ref()) {
        return Err("The other device could not prove it knows the PIN.".into());
    }
    let mut head = Vec::with_capacity(40 + TAG);
    open_record(&mut s, &keys.seal, 0, 40, &mut head)?;
    let len = u64::from_be_bytes(head[..8].try_into().unwrap());
    if len > max_payload() {
        return Err(format!("The offer is too big: {}.", limits::human_bytes(len)).into());
    }
    let len = len as usize;
    let mut out = Vec::with_capacity(len.min(64 << 20));
    let mut n = 1;
    while out.len() < len {
        open_record(&mut s, &keys.seal, n, RECORD.min(len - out.len()), &mut out)?;
        n += 1;
    }
    if !same(blake3::hash(&out).as_bytes(), &head[8..40]) {
        return Err("The data arrived damaged (hash mismatch).".into());
    }
    s.write_all(&[OK]).map_err(lost)?;
    Ok(out)
}

// ---------------------------------------------------------------------------------------------
// exports

type St = *mut RustCallStatus;

/// A top-level `bytes` argument (i32 length + bytes). Frees the buffer.
fn lift_bytes(buf: RustBuffer) -> Result<Vec<u8>, String> {
    let mut v = unsafe { buf.into_vec() };
    let n = v.get(..4).map(|b| i32::from_be_bytes([b[0], b[1], b[2], b[3]]));
    if n.map_or(true, |n| n < 0 || n as usize != v.len() - 4) {
        return Err("byte array length does not match".into());
    }
    v.drain(..4);
    Ok(v)
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_constructor_fastoffer_new(
    bytes: RustBuffer,
    pin: RustBuffer,
    device_name: RustBuffer,
    st: St,
) -> Handle {
    call(st, || {
        let (bytes, pin, name) = (lift_bytes(bytes), lift_string(pin), lift_string(device_name));
        Ok(handle_new(FastOffer::new(bytes?, pin, name)?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_clone_fastoffer(h: Handle, st: St) -> Handle {
    call_infallible(st, || unsafe { handle_clone::<FastOffer>(h) })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_free_fastoffer(h: Handle, st: St) {
    call_infallible(st, || unsafe { handle_free::<FastOffer>(h) })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_fastoffer_bind(h: Handle, ip: RustBuffer, port: u16, st: St) -> u16 {
    call(st, || {
        let o = unsafe { handle_arc::<FastOffer>(h) };
        o.bind(&lift_string(ip), port)
    })
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_fastoffer_accept_transfer(h: Handle, st: St) -> u64 {
    call(st, || unsafe { handle_arc::<FastOffer>(h) }.accept_transfer())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_fastoffer_pin(h: Handle, st: St) -> RustBuffer {
    call_infallible(st, || lower_string(unsafe { handle_arc::<FastOffer>(h) }.pin()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_fastoffer_device_name(h: Handle, st: St) -> RustBuffer {
    call_infallible(st, || lower_string(unsafe { handle_arc::<FastOffer>(h) }.device_name()))
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_method_fastoffer_unbind(h: Handle, st: St) {
    call_infallible(st, || unsafe { handle_arc::<FastOffer>(h) }.unbind())
}

#[no_mangle]
pub extern "C" fn uniffi_airgap_core_fn_func_fast_fetch(ip: RustBuffer, port: u16, pin: RustBuffer, st: St) -> RustBuffer {
    call(st, || {
        let (ip, pin) = (lift_string(ip), lift_string(pin));
        Ok(lower_bytes(&fetch(&ip, port, &pin)?))
    })
}
