//! Wi-Fi tickets: one line of text (shown as a QR code) that tells a receiver where to fetch.
//!
//! `AGTK1|<name>|<ip>|<port>|<pin>` where each field is percent-escaped: '%', '|' and control
//! characters become `%XX` (UTF-8 bytes), so any device name round-trips.

use crate::ffi::{FfiError, FfiResult};
use crate::records::FfiTicket;

pub const PREFIX: &str = "AGTK1|";

fn escape(s: &str) -> String {
    let mut out = String::with_capacity(s.len());
    for c in s.chars() {
        if c == '%' || c == '|' || c.is_control() {
            let mut buf = [0u8; 4];
            for b in c.encode_utf8(&mut buf).bytes() {
                out.push_str(&format!("%{b:02X}"));
            }
        } else {
            out.push(c);
        }
    }
    out
}

fn unescape(s: &str) -> Option<String> {
    let b = s.as_bytes();
    let mut out = Vec::with_capacity(b.len());
    let mut i = 0;
    while i < b.len() {
        if b[i] == b'%' {
            let hex = std::str::from_utf8(b.get(i + 1..i + 3)?).ok()?;
            out.push(u8::from_str_radix(hex, 16).ok()?);
            i += 3;
        } else {
            out.push(b[i]);
            i += 1;
        }
    }
    String::from_utf8(out).ok()
}

/// The ticket text for a sender. Never fails.
pub fn ticket_payload(name: &str, ip: &str, port: u16, pin: &str) -> String {
    format!(
        "{PREFIX}{}|{}|{port}|{}",
        escape(name),
        escape(ip.trim()),
        escape(pin.trim())
    )
}

/// Reads a ticket; Err for anything that is not one.
pub fn parse_ticket(text: &str) -> FfiResult<FfiTicket> {
    let bad = || FfiError::failed("This is not a Wi-Fi ticket.");
    let t = text.trim();
    if !t
        .get(..PREFIX.len())
        .is_some_and(|h| h.eq_ignore_ascii_case(PREFIX))
    {
        return Err(bad());
    }
    let parts: Vec<&str> = t[PREFIX.len()..].split('|').collect();
    if parts.len() != 4 {
        return Err(bad());
    }
    let name = unescape(parts[0]).ok_or_else(bad)?;
    let ip = unescape(parts[1]).ok_or_else(bad)?;
    crate::lan::parse_ip(&ip).map_err(|_| bad())?;
    let port: u16 = parts[2].parse().map_err(|_| bad())?;
    if port == 0 {
        return Err(bad());
    }
    let pin = unescape(parts[3]).ok_or_else(bad)?;
    if pin.is_empty() {
        return Err(bad());
    }
    Ok(FfiTicket {
        name,
        ip,
        port,
        pin,
    })
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn round_trip_odd_names() {
        for name in [
            "Anna's phone",
            "a|b|c",
            "100% sure",
            "tab\there\nnewline",
            "",
            "Ünïcødé 📱",
            "%7C",
        ] {
            let t = ticket_payload(name, "192.168.1.9", 50000, "0420");
            let p = parse_ticket(&format!("  {t}\n")).unwrap();
            assert_eq!(
                (p.name.as_str(), p.ip.as_str(), p.port, p.pin.as_str()),
                (name, "192.168.1.9", 50000, "0420")
            );
        }
        let t = ticket_payload("x", "fe80::1%wlan0", 1, "1234");
        assert_eq!(parse_ticket(&t).unwrap().ip, "fe80::1%wlan0");
        for g in [
            "",
            "hello",
            "AGTK1|",
            "AGTK1|a|1.2.3.4|80",
            "AGTK1|a|nope|80|1234",
            "AGTK1|a|1.2.3.4|0|1234",
            "AGTK1|a|1.2.3.4|99999|1234",
            "AGTK1|%zz|1.2.3.4|80|1234",
        ] {
            assert!(parse_ticket(g).is_err(), "{g}");
        }
    }
}
