//! The receiver behind `FountainPeel`: reads every code in camera frames (or takes packets
//! already read), keeps the packets of one transfer and peels them back into the sent bytes.
//! Never fails: whatever goes wrong is told in the event.

use std::sync::Mutex;

use super::fountain::{parse_packet, session_id, Added, Decoder, PacketError};
use super::zbar::Scanner;

/// Packets in a row from one other transfer, with nothing from the current one, after which
/// the receiver gives up the current transfer and follows the new one.
pub const SWITCH_AFTER: u32 = 24;

/// An event is the binding's `PeelEvent`; its kind the binding's `PeelKind`.
pub use crate::records::{PeelEvent as Event, PeelKind as Kind};

/// How the receiver recognises unlock codes and licence keys in codes that are not packets:
/// each returns the code or key found in a code's text.
pub struct TextHooks {
    pub unlock_code_in: fn(&str) -> Option<String>,
    pub license_key_in: fn(&str) -> Option<String>,
}

#[derive(Default)]
struct State {
    scanner: Option<Scanner>,
    dec: Option<Decoder>,
    /// The bytes of the finished transfer (of `dec`'s session).
    done: Option<Vec<u8>>,
    dropped_crc: u32,
    packets_ok: u32,
    packets_rejected: u32,
    foreign_streak: u32,
}

/// Per-push tallies.
#[derive(Default)]
struct Push {
    qr_count: u32,
    good: u32,
    bad: u32,
    other_transfer: u32,
    not_ours: u32,
    completed: bool,
    error: Option<String>,
    unlock: Option<String>,
    license: Option<String>,
}

pub struct Peel {
    state: Mutex<State>,
    hooks: TextHooks,
}

impl Peel {
    pub fn new(hooks: TextHooks) -> Peel {
        Peel { state: Mutex::new(State::default()), hooks }
    }

    fn lock(&self) -> std::sync::MutexGuard<'_, State> {
        // A panic in another call must not wedge the receiver: take the state as it is.
        self.state.lock().unwrap_or_else(|e| e.into_inner())
    }

    /// One camera frame: the grey (Y) plane, rows `stride` bytes apart.
    pub fn push_luma(&self, width: u32, height: u32, stride: u32, luma: &[u8]) -> Event {
        let mut st = self.lock();
        if st.scanner.is_none() {
            match Scanner::new() {
                Ok(s) => st.scanner = Some(s),
                Err(e) => return self.event(&st, Push { error: Some(e.to_string()), ..Default::default() }),
            }
        }
        // Every other line first (half the time); every line when that finds nothing, so
        // small or blurred codes are not missed.
        let scanner = st.scanner.as_mut().unwrap();
        let payloads = match scanner.scan_lines(width, height, stride, luma, 2) {
            Ok(p) if p.is_empty() => scanner.scan(width, height, stride, luma).unwrap_or_default(),
            Ok(p) => p,
            Err(e) => return self.event(&st, Push { error: Some(e.to_string()), ..Default::default() }),
        };
        let mut push = Push { qr_count: payloads.len() as u32, ..Default::default() };
        for p in &payloads {
            self.take(&mut st, &mut push, p);
        }
        self.event(&st, push)
    }

    /// One code's payload, read elsewhere.
    pub fn push_packet(&self, pkt: &[u8]) -> Event {
        let mut st = self.lock();
        if pkt.is_empty() {
            return self.event(&st, Push { error: Some("Empty packet.".into()), ..Default::default() });
        }
        let mut push = Push { qr_count: 1, ..Default::default() };
        self.take(&mut st, &mut push, pkt);
        self.event(&st, push)
    }

    fn take(&self, st: &mut State, push: &mut Push, pkt: &[u8]) {
        let (h, data) = match parse_packet(pkt) {
            Ok(v) => v,
            Err(PacketError::Foreign) => return self.take_text(st, push, pkt),
            Err(_) => {
                st.dropped_crc += 1;
                push.bad += 1;
                return;
            }
        };
        let t = data.len();
        let same = st.dec.as_ref().map_or(false, |d| d.accepts(&h, t));
        if !same {
            let finished = st.done.is_some();
            if st.dec.is_some() && !finished {
                st.packets_rejected += 1;
                st.foreign_streak += 1;
                push.other_transfer += 1;
                if st.foreign_streak < SWITCH_AFTER {
                    return;
                }
            }
            // First transfer seen, the last one is finished, or the old one went quiet.
            st.dec = Some(Decoder::new(&h, t));
            st.done = None;
            st.packets_ok = 0;
        }
        st.foreign_streak = 0;
        st.packets_ok += 1;
        push.good += 1;
        if st.done.is_some() {
            return;
        }
        let dec = st.dec.as_mut().unwrap();
        if dec.add(&h, data) == Added::Complete {
            let bytes = dec.bytes().unwrap_or_default();
            if session_id(&bytes, dec.t, dec.k) == dec.session {
                st.done = Some(bytes);
                push.completed = true;
            } else {
                // Some packet lied despite its CRC: start this transfer over.
                push.error = Some("The codes did not add up. Keep scanning.".into());
                st.dec = None;
                st.packets_ok = 0;
            }
        }
    }

    /// A code that is not a packet: an unlock code, a licence key, or something else.
    fn take_text(&self, st: &mut State, push: &mut Push, pkt: &[u8]) {
        let text = String::from_utf8_lossy(pkt);
        let text = text.trim();
        if let Some(code) = (self.hooks.unlock_code_in)(text) {
            push.unlock = Some(code);
            return;
        }
        if let Some(key) = (self.hooks.license_key_in)(text) {
            push.license = Some(key);
            return;
        }
        st.packets_rejected += 1;
        push.not_ours += 1;
    }

    fn event(&self, st: &State, push: Push) -> Event {
        let dec = st.dec.as_ref();
        let done = st.done.is_some();
        let kind = if done && (push.completed || push.good > 0) {
            Kind::Done
        } else if push.qr_count == 0 {
            Kind::NoQr
        } else if push.good == 0 && push.bad > 0 {
            Kind::BadCrc
        } else {
            Kind::NeedMore
        };
        let error_message = push.error.or_else(|| {
            if push.good > 0 || push.unlock.is_some() || push.license.is_some() {
                None
            } else if push.bad > 0 {
                Some("A code was damaged. Hold steady.".into())
            } else if push.other_transfer > 0 {
                Some("These codes belong to another transfer.".into())
            } else if push.not_ours > 0 {
                Some("This code is not a DorneRix transfer.".into())
            } else {
                None
            }
        });
        let (k, unique, decoded, total, t) = dec.map_or((0, 0, 0, 0, 0), |d| (d.k, d.unique(), d.decoded(), d.total, d.t));
        let progress = if done {
            1.0
        } else if k == 0 {
            0.0
        } else {
            (decoded as f32).max(unique as f32 * 0.95).min(k as f32 * 0.99) / k as f32
        };
        let bytes_ok = if done { total as u64 } else { (decoded as u64 * t as u64).min(total as u64) };
        Event {
            kind,
            pack: if kind == Kind::Done { st.done.clone() } else { None },
            qr_count: push.qr_count,
            has_header: dec.is_some(),
            total_len: dec.map(|d| d.total as u64),
            dropped_crc: st.dropped_crc,
            packets_ok: st.packets_ok,
            error_message,
            unique_packets: unique,
            source_symbols: k,
            progress,
            bytes_ok,
            packets_rejected: st.packets_rejected,
            unlock_code: push.unlock,
            license_key: push.license,
        }
    }
}

#[cfg(test)]
mod tests {
    use super::super::fountain::Encoder;
    use super::*;

    fn hooks() -> TextHooks {
        TextHooks {
            unlock_code_in: |t| t.strip_prefix("UNLOCK:").map(str::to_string),
            license_key_in: |t| t.strip_prefix("KEY-").map(|k| format!("KEY-{k}")),
        }
    }

    #[test]
    fn packets_in_order_with_losses() {
        let bytes: Vec<u8> = (0..20_000u32).map(|i| (i % 251) as u8).collect();
        let enc = Encoder::new(bytes.clone(), 300).unwrap();
        let peel = Peel::new(hooks());
        let mut n = 0u64;
        let ev = loop {
            let pkt = enc.stream_packet(n);
            n += 1;
            if n % 4 == 0 {
                continue;
            }
            let ev = peel.push_packet(&pkt);
            assert!(ev.error_message.is_none(), "{ev:?}");
            if ev.kind == Kind::Done {
                break ev;
            }
            assert!(ev.progress < 1.0 && ev.has_header);
            assert!(n < 1000);
        };
        assert_eq!(ev.pack.as_deref(), Some(&bytes[..]));
        assert_eq!(ev.progress, 1.0);
        assert_eq!(ev.total_len, Some(20_000));
        assert_eq!(ev.source_symbols, enc.k());
        // Later packets of the same transfer repeat DONE with the bytes.
        let again = peel.push_packet(&enc.packet(0, 5));
        assert_eq!(again.kind, Kind::Done);
        assert!(again.pack.is_some());
    }

    #[test]
    fn texts_crc_and_other_transfers() {
        let peel = Peel::new(hooks());
        let ev = peel.push_packet(b"UNLOCK:abc");
        assert_eq!((ev.kind, ev.unlock_code.as_deref()), (Kind::NeedMore, Some("abc")));
        let ev = peel.push_packet(b"KEY-1234");
        assert_eq!(ev.license_key.as_deref(), Some("KEY-1234"));
        let ev = peel.push_packet(b"https://example.com");
        assert_eq!((ev.kind, ev.packets_rejected), (Kind::NeedMore, 1));
        assert!(ev.error_message.is_some());
        let enc = Encoder::new(vec![1u8; 5000], 200).unwrap();
        let mut p = enc.packet(0, 0);
        p[30] ^= 0x40;
        let ev = peel.push_packet(&p);
        assert_eq!((ev.kind, ev.dropped_crc, ev.has_header), (Kind::BadCrc, 1, false));
        let ev = peel.push_packet(&enc.packet(0, 1));
        assert!(ev.has_header);
        // Another transfer is ignored at first, then followed once the first goes quiet.
        let other = Encoder::new(vec![2u8; 5000], 200).unwrap();
        let ev = peel.push_packet(&other.packet(0, 0));
        assert_eq!(ev.packets_rejected, 2);
        let mut last = ev;
        for id in 1..other.k() + 30 {
            last = peel.push_packet(&other.stream_packet(id as u64));
            if last.kind == Kind::Done {
                break;
            }
        }
        assert_eq!(last.kind, Kind::Done);
        assert_eq!(last.pack.unwrap(), vec![2u8; 5000]);
        assert_eq!(peel.push_packet(b"").kind, Kind::NoQr);
    }

    #[test]
    fn blank_frame_is_no_qr() {
        let peel = Peel::new(hooks());
        let ev = peel.push_luma(640, 480, 640, &vec![128u8; 640 * 480]);
        assert_eq!((ev.kind, ev.qr_count), (Kind::NoQr, 0));
        let ev = peel.push_luma(640, 480, 640, &[0u8; 10]);
        assert_eq!(ev.kind, Kind::NoQr);
        assert!(ev.error_message.is_some());
    }
}
