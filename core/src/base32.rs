//! Crockford base32 (digits and capitals without I, L, O, U), used for ids, keys and codes
//! that people may read aloud or type.

pub const ALPHABET: &[u8; 32] = b"0123456789ABCDEFGHJKMNPQRSTVWXYZ";

/// Value of one character, accepting lowercase and the usual confusions (O→0, I/L→1).
pub fn value(c: char) -> Option<u8> {
    let c = c.to_ascii_uppercase();
    let c = match c {
        'O' => '0',
        'I' | 'L' => '1',
        c => c,
    };
    ALPHABET
        .iter()
        .position(|&a| a as char == c)
        .map(|p| p as u8)
}

/// Encodes bytes, 5 bits per character, no padding (the last character is zero-filled).
pub fn encode(data: &[u8]) -> String {
    let mut out = String::with_capacity((data.len() * 8).div_ceil(5));
    let mut acc: u32 = 0;
    let mut bits = 0;
    for &b in data {
        acc = (acc << 8) | b as u32;
        bits += 8;
        while bits >= 5 {
            bits -= 5;
            out.push(ALPHABET[((acc >> bits) & 31) as usize] as char);
        }
    }
    if bits > 0 {
        out.push(ALPHABET[((acc << (5 - bits)) & 31) as usize] as char);
    }
    out
}

/// Decodes characters produced by [`encode`] for `len` bytes; None on a bad character or a
/// wrong length.
pub fn decode(s: &str, len: usize) -> Option<Vec<u8>> {
    if s.chars().count() != (len * 8).div_ceil(5) {
        return None;
    }
    let mut out = Vec::with_capacity(len);
    let mut acc: u32 = 0;
    let mut bits = 0;
    for c in s.chars() {
        acc = (acc << 5) | value(c)? as u32;
        bits += 5;
        if bits >= 8 {
            bits -= 8;
            if out.len() < len {
                out.push((acc >> bits) as u8);
            }
            acc &= (1 << bits) - 1;
        }
    }
    // Leftover padding bits must be zero so every value has exactly one spelling.
    if acc != 0 {
        return None;
    }
    Some(out)
}

#[cfg(test)]
mod tests {
    use super::*;
    #[test]
    fn round_trip() {
        for n in 0..40usize {
            let d: Vec<u8> = (0..n as u8)
                .map(|i| i.wrapping_mul(37).wrapping_add(11))
                .collect();
            let e = encode(&d);
            assert_eq!(decode(&e, n).unwrap(), d);
            assert_eq!(decode(&e.to_lowercase(), n).unwrap(), d);
        }
    }
}
