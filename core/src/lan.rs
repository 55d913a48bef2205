//! Which addresses the Wi-Fi transfer may use, and the mDNS service type.

use std::net::{IpAddr, Ipv4Addr, Ipv6Addr, SocketAddr, SocketAddrV6, TcpListener};

use crate::ffi::{FfiError, FfiResult};

/// DNS-SD service type registered and browsed with Android's NsdManager.
pub const MDNS_SERVICE: &str = "_airgap._tcp";

/// Environment variable that also allows loopback addresses (for tests on one machine);
/// read at each call. "1", "true", "yes" or "on" turn it on.
pub const ALLOW_LOOPBACK_ENV: &str = "AIRGAP_ALLOW_LOOPBACK";

pub fn loopback_allowed() -> bool {
    std::env::var(ALLOW_LOOPBACK_ENV)
        .map(|v| {
            matches!(
                v.trim().to_ascii_lowercase().as_str(),
                "1" | "true" | "yes" | "on"
            )
        })
        .unwrap_or(false)
}

/// Parses an address as written by Android or a user: surrounding spaces, `[v6]` brackets and
/// a `%zone` suffix are accepted. Returns the address and the zone, if any.
pub fn parse_ip(text: &str) -> FfiResult<(IpAddr, Option<String>)> {
    let t = text.trim();
    let t = t
        .strip_prefix('[')
        .and_then(|s| s.strip_suffix(']'))
        .unwrap_or(t);
    let (addr, zone) = match t.split_once('%') {
        Some((a, z)) if !z.is_empty() => (a, Some(z.to_string())),
        Some(_) => return Err(not_an_address(text)),
        None => (t, None),
    };
    let ip: IpAddr = addr.parse().map_err(|_| not_an_address(text))?;
    if zone.is_some() && !ip.is_ipv6() {
        return Err(not_an_address(text));
    }
    Ok((ip, zone))
}

fn not_an_address(text: &str) -> FfiError {
    FfiError::Failed(format!("\"{}\" is not an IP address.", text.trim()))
}

fn v4_private(ip: Ipv4Addr) -> bool {
    let o = ip.octets();
    o[0] == 10
        || (o[0] == 172 && (16..=31).contains(&o[1]))
        || (o[0] == 192 && o[1] == 168)
        || (o[0] == 169 && o[1] == 254)
}

fn v6_private(ip: Ipv6Addr) -> bool {
    let s = ip.segments()[0];
    (s & 0xfe00) == 0xfc00 || (s & 0xffc0) == 0xfe80
}

/// True for an address on the local network: RFC 1918, IPv4 link-local, IPv6 unique-local and
/// link-local (IPv4-mapped IPv6 counts as IPv4). Loopback only when [`ALLOW_LOOPBACK_ENV`] is
/// set. Everything else (public, unspecified, multicast) is false.
pub fn is_allowed(ip: IpAddr) -> bool {
    let ip = match ip {
        IpAddr::V6(v6) => match v6.to_ipv4_mapped() {
            Some(v4) => IpAddr::V4(v4),
            None => IpAddr::V6(v6),
        },
        v4 => v4,
    };
    if ip.is_loopback() {
        return loopback_allowed();
    }
    match ip {
        IpAddr::V4(v4) => v4_private(v4),
        IpAddr::V6(v6) => v6_private(v6),
    }
}

/// [`is_allowed`] for text; Err when it is not an address.
pub fn is_allowed_ip(text: &str) -> FfiResult<bool> {
    Ok(is_allowed(parse_ip(text)?.0))
}

/// Socket address for `ip` (with a numeric `%zone` as the IPv6 scope id) and `port`.
pub fn socket_addr(text: &str, port: u16) -> FfiResult<SocketAddr> {
    let (ip, zone) = parse_ip(text)?;
    Ok(match ip {
        IpAddr::V6(v6) => {
            let scope = zone.and_then(|z| z.parse::<u32>().ok()).unwrap_or(0);
            SocketAddr::V6(SocketAddrV6::new(v6, port, 0, scope))
        }
        v4 => SocketAddr::new(v4, port),
    })
}

/// Ok when the Wi-Fi transfer may listen on `ip`:`port` (port 0 = any free port): the address
/// must be local and a test bind must succeed.
pub fn check_bind(text: &str, port: u16) -> FfiResult<()> {
    let addr = socket_addr(text, port)?;
    if !is_allowed(addr.ip()) {
        return Err(FfiError::Failed(format!(
            "{} is not on a local network. Connect to Wi-Fi, or show codes instead.",
            addr.ip()
        )));
    }
    TcpListener::bind(addr)
        .map(drop)
        .map_err(|e| FfiError::Failed(format!("Can't listen on {addr}: {e}")))
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn private_ranges() {
        for a in [
            "10.1.2.3",
            "172.16.0.1",
            "172.31.255.255",
            "192.168.1.20",
            "169.254.3.4",
            "fd00::1",
            "fe80::1%3",
            "[fe80::2]",
            "::ffff:192.168.0.2",
        ] {
            assert!(is_allowed_ip(a).unwrap(), "{a}");
        }
        for a in [
            "8.8.8.8",
            "172.32.0.1",
            "0.0.0.0",
            "224.0.0.251",
            "2001:db8::1",
            "::",
        ] {
            assert!(!is_allowed_ip(a).unwrap(), "{a}");
        }
        assert!(is_allowed_ip("not an ip").is_err());
        assert!(is_allowed_ip("").is_err());
        assert!(check_bind("8.8.8.8", 0).is_err());
    }
}
