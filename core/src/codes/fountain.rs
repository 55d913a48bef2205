//! Rateless fountain code that carries one byte string in many small packets, one per QR code.
//!
//! The bytes are cut into `K` source symbols of `T` bytes (the last one padded with zeros),
//! split into `B = ceil(K / MAX_BLOCK)` source blocks of nearly equal size, each coded on its
//! own so that decoding cost stays bounded however large the input. Within a block of `k`
//! symbols, packet ids `0..k` are systematic (packet `i` carries the block's symbol `i` as it
//! is); ids from `k` up to `PARITY_FLAG` are LT repair packets: the XOR of `d` symbols picked by
//! a PRNG seeded with the session, the block and the id, where half of them draw `d` from a
//! robust soliton distribution (what peeling needs) and half take at least `DENSE` symbols (so
//! that holes left after the systematic packets are soon covered). Ids with the top bit set are
//! interleaved parity packets (`0x8000_0000 | S << 16 | j` is the XOR of every symbol `i` of
//! the block with `i % S == j`), used by paper for its spare codes.
//!
//! The endless stream a sender shows takes blocks in turn: packet `n` belongs to block
//! `n % B` and is that block's packet number `n / B` (systematic ids first, then repair).
//!
//! Wire format of one packet (big-endian), `HEADER_LEN + T + CRC_LEN` bytes:
//! ```text
//! 0  2  magic D5 01 (the second byte is the format version)
//! 2  4  session id: first 4 bytes of BLAKE3(T as u32 BE || K as u32 BE || bytes)
//! 6  2  source block
//! 8  4  packet id within the block
//! 12 4  K, the number of source symbols of the whole input
//! 16 4  total length of the bytes
//! 20 T  symbol data
//! ..  4  CRC-32 (IEEE) of everything before it
//! ```
//! `T` is not sent: it is the packet length less the overhead; `K` and the blocks follow from
//! the total length and `T`. The session id doubles as a final check: the receiver recomputes
//! it from the decoded bytes before reporting them.
//!
//! The decoder peels (a symbol known from a packet is XORed out of every packet that holds it)
//! and, when peeling stalls with enough packets in hand, solves the rest by inactivation
//! (maximum-likelihood decoding), so a block needs only a few packets more than its symbols.

use std::collections::{HashMap, HashSet};

pub const MAGIC: [u8; 2] = [0xD5, 0x01];
pub const HEADER_LEN: usize = 20;
pub const CRC_LEN: usize = 4;
pub const OVERHEAD: usize = HEADER_LEN + CRC_LEN;
/// Packet ids with this bit set are interleaved parity packets.
pub const PARITY_FLAG: u32 = 0x8000_0000;
/// Most symbols in one source block.
pub const MAX_BLOCK: u32 = 2000;
/// Minimum degree of the dense half of the repair packets.
pub const DENSE: usize = 40;
/// Largest byte string sent or accepted (the receiver allocates this much up front, so a
/// header may not ask for more).
pub const MAX_TOTAL: u64 = 64 * 1024 * 1024;
/// A solve attempt gives up once it has set aside more than this many symbols (its last step
/// costs the square of that number).
pub const MAX_INACTIVE: usize = 1024;

/// The fields of a packet header.
#[derive(Clone, Copy, Debug, PartialEq, Eq)]
pub struct Header {
    pub session: u32,
    pub block: u16,
    pub id: u32,
    pub k: u32,
    pub total: u32,
}

/// Why a byte string is not a usable packet.
#[derive(Clone, Copy, Debug, PartialEq, Eq)]
pub enum PacketError {
    /// Not one of ours (no magic).
    Foreign,
    /// Ours, but the CRC does not match (damaged in transit) or it is cut short.
    BadCrc,
    /// CRC fine but the fields contradict each other.
    Invalid,
}

/// How `K` symbols of `T` bytes are split into blocks.
#[derive(Clone, Copy, Debug, PartialEq, Eq)]
pub struct Layout {
    pub t: usize,
    pub k: u32,
    pub blocks: u32,
}

impl Layout {
    pub fn new(total: u64, t: usize) -> Layout {
        let k = symbols_for(total, t).min(u32::MAX as u64) as u32;
        Layout { t, k, blocks: (k + MAX_BLOCK - 1) / MAX_BLOCK }
    }

    /// First symbol and number of symbols of block `b`.
    pub fn block(&self, b: u32) -> (u32, u32) {
        let base = self.k / self.blocks;
        let extra = self.k % self.blocks;
        if b < extra {
            (b * (base + 1), base + 1)
        } else {
            (extra * (base + 1) + (b - extra) * base, base)
        }
    }
}

/// Splits a packet into its header and symbol data, checking magic, CRC and field sanity.
pub fn parse_packet(pkt: &[u8]) -> Result<(Header, &[u8]), PacketError> {
    if pkt.len() < 2 || pkt[..2] != MAGIC {
        return Err(PacketError::Foreign);
    }
    if pkt.len() <= OVERHEAD {
        return Err(PacketError::BadCrc);
    }
    let body = &pkt[..pkt.len() - CRC_LEN];
    let crc = u32::from_be_bytes(pkt[pkt.len() - CRC_LEN..].try_into().unwrap());
    if crc32fast::hash(body) != crc {
        return Err(PacketError::BadCrc);
    }
    let rd = |o: usize| u32::from_be_bytes(pkt[o..o + 4].try_into().unwrap());
    let h = Header {
        session: rd(2),
        block: u16::from_be_bytes([pkt[6], pkt[7]]),
        id: rd(8),
        k: rd(12),
        total: rd(16),
    };
    let data = &body[HEADER_LEN..];
    if h.total as u64 > MAX_TOTAL {
        return Err(PacketError::Invalid);
    }
    let layout = Layout::new(h.total as u64, data.len());
    if h.k != layout.k || h.block as u32 >= layout.blocks {
        return Err(PacketError::Invalid);
    }
    if h.id & PARITY_FLAG != 0 {
        let s = (h.id >> 16) & 0x7fff;
        let j = h.id & 0xffff;
        if s == 0 || j >= s {
            return Err(PacketError::Invalid);
        }
    }
    Ok((h, data))
}

/// Session id for `bytes` cut into `k` symbols of `t` bytes.
pub fn session_id(bytes: &[u8], t: usize, k: u32) -> u32 {
    let mut h = blake3::Hasher::new();
    h.update(&(t as u32).to_be_bytes());
    h.update(&k.to_be_bytes());
    h.update(bytes);
    let out = h.finalize();
    u32::from_be_bytes(out.as_bytes()[..4].try_into().unwrap())
}

/// Number of source symbols for `len` bytes in symbols of `t` bytes (at least one).
pub fn symbols_for(len: u64, t: usize) -> u64 {
    if len == 0 {
        1
    } else {
        (len + t as u64 - 1) / t as u64
    }
}

/// SplitMix64: small, fast, good enough to pick neighbours; identical on both sides.
struct SplitMix(u64);

impl SplitMix {
    fn next(&mut self) -> u64 {
        self.0 = self.0.wrapping_add(0x9E37_79B9_7F4A_7C15);
        let mut z = self.0;
        z = (z ^ (z >> 30)).wrapping_mul(0xBF58_476D_1CE4_E5B9);
        z = (z ^ (z >> 27)).wrapping_mul(0x94D0_49BB_1331_11EB);
        z ^ (z >> 31)
    }
    /// Uniform in `0..n` (n > 0), by rejection so there is no modulo bias.
    fn below(&mut self, n: u64) -> u64 {
        let zone = u64::MAX - (u64::MAX % n);
        loop {
            let v = self.next();
            if v < zone {
                return v % n;
            }
        }
    }
    fn unit(&mut self) -> f64 {
        (self.next() >> 11) as f64 / (1u64 << 53) as f64
    }
}

/// Cumulative robust soliton distribution for `k` symbols: `cdf[d-1]` = P(degree <= d).
pub struct Soliton {
    cdf: Vec<f64>,
}

impl Soliton {
    pub fn new(k: u32) -> Soliton {
        let k = k.max(1) as usize;
        if k == 1 {
            return Soliton { cdf: vec![1.0] };
        }
        let (c, delta) = (0.05f64, 0.5f64);
        let kf = k as f64;
        let r = c * (kf / delta).ln() * kf.sqrt();
        let spike = ((kf / r).floor() as usize).clamp(1, k);
        let mut p = vec![0.0f64; k];
        for d in 1..=k {
            let rho = if d == 1 { 1.0 / kf } else { 1.0 / (d as f64 * (d as f64 - 1.0)) };
            let tau = if d < spike {
                r / (d as f64 * kf)
            } else if d == spike {
                r * (r / delta).ln().max(0.0) / kf
            } else {
                0.0
            };
            p[d - 1] = rho + tau;
        }
        let sum: f64 = p.iter().sum();
        let mut acc = 0.0;
        let cdf = p
            .iter()
            .map(|v| {
                acc += v / sum;
                acc
            })
            .collect();
        Soliton { cdf }
    }

    fn degree(&self, u: f64) -> usize {
        let i = self.cdf.partition_point(|&c| c < u);
        (i + 1).min(self.cdf.len())
    }
}

/// PRNG seed of one block of one session.
fn block_seed(session: u32, block: u16) -> u64 {
    let mut r = SplitMix(((session as u64) << 16) ^ block as u64 ^ 0x5DEE_CE66_D1CE_4E5B);
    r.next()
}

/// The symbols (of a block of `k`) that packet `id` combines, sorted, without repeats.
pub fn neighbours(seed: u64, id: u32, k: u32, sol: &Soliton) -> Vec<u32> {
    if id < k {
        return vec![id];
    }
    if id & PARITY_FLAG != 0 {
        let s = (id >> 16) & 0x7fff;
        let j = id & 0xffff;
        return (j..k).step_by(s.max(1) as usize).collect();
    }
    let mut rng = SplitMix(seed ^ (id as u64).wrapping_mul(0x9E37_79B9_7F4A_7C15));
    let mut d = sol.degree(rng.unit());
    if rng.next() & 1 == 0 {
        d = d.max(dense_degree(k));
    }
    let d = d.min(k as usize);
    let mut out: Vec<u32>;
    if d * 2 > k as usize {
        // Partial Fisher-Yates over all indices.
        let mut all: Vec<u32> = (0..k).collect();
        for i in 0..d {
            let j = i + rng.below((k as usize - i) as u64) as usize;
            all.swap(i, j);
        }
        all.truncate(d);
        out = all;
    } else {
        out = Vec::with_capacity(d);
        while out.len() < d {
            let v = rng.below(k as u64) as u32;
            if !out.contains(&v) {
                out.push(v);
            }
        }
    }
    out.sort_unstable();
    out
}

/// Degree of the dense half of the repair packets: DENSE, but never more than half of the
/// block (with all `k` symbols every such packet would be the same equation).
pub fn dense_degree(k: u32) -> usize {
    DENSE.min((k as usize + 1) / 2)
}

/// Parity packet id for group `j` of `s` interleaved groups.
pub fn parity_id(s: u32, j: u32) -> u32 {
    PARITY_FLAG | (s.clamp(1, 0x7fff) << 16) | (j & 0xffff)
}

/// Packet number `n` of a block of `k` symbols: systematic ids first, then repair ids
/// (wrapping inside the repair range, which is far larger than any use).
fn block_stream_id(n: u64, k: u32) -> u32 {
    if n < k as u64 {
        n as u32
    } else {
        let span = PARITY_FLAG as u64 - k as u64;
        (k as u64 + (n - k as u64) % span) as u32
    }
}

/// Soliton distributions by block size (a layout has at most two sizes).
#[derive(Default)]
struct Solitons(Vec<(u32, Soliton)>);

impl Solitons {
    fn get(&mut self, k: u32) -> &Soliton {
        if let Some(i) = self.0.iter().position(|(kk, _)| *kk == k) {
            return &self.0[i].1;
        }
        self.0.push((k, Soliton::new(k)));
        &self.0.last().unwrap().1
    }
}

/// Cuts one byte string into packets with a fixed symbol size.
pub struct Encoder {
    data: Vec<u8>,
    layout: Layout,
    session: u32,
    sols: Vec<(u32, Soliton)>,
}

impl Encoder {
    /// `t` is the symbol size in bytes (packet length less `OVERHEAD`).
    pub fn new(data: Vec<u8>, t: usize) -> Result<Encoder, String> {
        if t == 0 {
            return Err("symbol size must be positive".into());
        }
        if data.len() as u64 > MAX_TOTAL {
            return Err("too large to send as codes".into());
        }
        let layout = Layout::new(data.len() as u64, t);
        if layout.blocks > u16::MAX as u32 + 1 {
            return Err("too large to send as codes".into());
        }
        let session = session_id(&data, t, layout.k);
        let mut sols = Solitons::default();
        for b in [0, layout.blocks - 1] {
            sols.get(layout.block(b).1);
        }
        Ok(Encoder { data, layout, session, sols: sols.0 })
    }

    pub fn k(&self) -> u32 {
        self.layout.k
    }
    pub fn blocks(&self) -> u32 {
        self.layout.blocks
    }
    pub fn symbol_len(&self) -> usize {
        self.layout.t
    }
    pub fn packet_len(&self) -> usize {
        self.layout.t + OVERHEAD
    }
    pub fn session(&self) -> u32 {
        self.session
    }
    pub fn data(&self) -> &[u8] {
        &self.data
    }

    fn xor_symbol(&self, i: u32, out: &mut [u8]) {
        let t = self.layout.t;
        let start = i as usize * t;
        if start >= self.data.len() {
            return;
        }
        let end = (start + t).min(self.data.len());
        for (o, b) in out.iter_mut().zip(&self.data[start..end]) {
            *o ^= *b;
        }
    }

    /// Packet `id` of block `block` (any id: the code is rateless).
    pub fn packet(&self, block: u16, id: u32) -> Vec<u8> {
        let (first, k) = self.layout.block(block as u32);
        let sol = &self.sols.iter().find(|(kk, _)| *kk == k).expect("block size known").1;
        let mut pkt = Vec::with_capacity(self.packet_len());
        pkt.extend_from_slice(&MAGIC);
        pkt.extend_from_slice(&self.session.to_be_bytes());
        pkt.extend_from_slice(&block.to_be_bytes());
        pkt.extend_from_slice(&id.to_be_bytes());
        pkt.extend_from_slice(&self.layout.k.to_be_bytes());
        pkt.extend_from_slice(&(self.data.len() as u32).to_be_bytes());
        let mut sym = vec![0u8; self.layout.t];
        for n in neighbours(block_seed(self.session, block), id, k, sol) {
            self.xor_symbol(first + n, &mut sym);
        }
        pkt.extend_from_slice(&sym);
        let crc = crc32fast::hash(&pkt);
        pkt.extend_from_slice(&crc.to_be_bytes());
        pkt
    }

    /// Block and packet id of packet `n` of the endless stream.
    pub fn stream_id(&self, n: u64) -> (u16, u32) {
        let b = (n % self.layout.blocks as u64) as u32;
        let (_, k) = self.layout.block(b);
        (b as u16, block_stream_id(n / self.layout.blocks as u64, k))
    }

    /// Packet `n` of the endless stream.
    pub fn stream_packet(&self, n: u64) -> Vec<u8> {
        let (b, id) = self.stream_id(n);
        self.packet(b, id)
    }
}

/// What adding one packet did.
#[derive(Clone, Copy, Debug, PartialEq, Eq)]
pub enum Added {
    /// A packet seen before, or one of a block already decoded.
    Duplicate,
    /// New packet stored or used.
    New,
    /// New packet, and with it every symbol is known.
    Complete,
}

struct Equation {
    unknown: Vec<u32>,
    data: Vec<u8>,
}

/// Peeling (and, when that stalls, inactivation) decoder for one block.
struct BlockDecoder {
    k: u32,
    t: usize,
    seed: u64,
    sol: Soliton,
    symbols: Vec<u8>,
    known: Vec<bool>,
    known_count: u32,
    equations: Vec<Option<Equation>>,
    /// For each symbol, the equations that still have it among their unknowns.
    refs: HashMap<u32, Vec<usize>>,
    seen: HashSet<u32>,
    /// Equations still waiting (not yet solved).
    live: usize,
    /// Equations stored since the last solve attempt, to space attempts out.
    since_solve: usize,
}

impl BlockDecoder {
    fn new(k: u32, t: usize, seed: u64) -> BlockDecoder {
        BlockDecoder {
            k,
            t,
            seed,
            sol: Soliton::new(k),
            symbols: vec![0u8; k as usize * t],
            known: vec![false; k as usize],
            known_count: 0,
            equations: Vec::new(),
            refs: HashMap::new(),
            seen: HashSet::new(),
            live: 0,
            since_solve: 0,
        }
    }

    fn is_complete(&self) -> bool {
        self.known_count == self.k
    }

    /// Adds one packet; true when it was new.
    fn add(&mut self, id: u32, data: &[u8]) -> bool {
        if self.is_complete() || !self.seen.insert(id) {
            return false;
        }
        let mut unknown = Vec::new();
        let mut sym = data.to_vec();
        for n in neighbours(self.seed, id, self.k, &self.sol) {
            if self.known[n as usize] {
                let s = n as usize * self.t;
                for (o, b) in sym.iter_mut().zip(&self.symbols[s..s + self.t]) {
                    *o ^= *b;
                }
            } else {
                unknown.push(n);
            }
        }
        match unknown.len() {
            0 => {}
            1 => self.resolve(unknown[0], sym),
            _ => {
                let idx = self.equations.len();
                for &n in &unknown {
                    self.refs.entry(n).or_default().push(idx);
                }
                self.equations.push(Some(Equation { unknown, data: sym }));
                self.live += 1;
                self.since_solve += 1;
            }
        }
        self.maybe_eliminate();
        true
    }

    /// Learns symbol `n` and peels every equation that becomes solvable.
    fn resolve(&mut self, n: u32, data: Vec<u8>) {
        let mut queue = vec![(n, data)];
        while let Some((n, data)) = queue.pop() {
            if self.known[n as usize] {
                continue;
            }
            let s = n as usize * self.t;
            self.symbols[s..s + self.t].copy_from_slice(&data);
            self.known[n as usize] = true;
            self.known_count += 1;
            let Some(list) = self.refs.remove(&n) else { continue };
            for ei in list {
                let Some(eq) = self.equations[ei].as_mut() else { continue };
                for (o, b) in eq.data.iter_mut().zip(&data) {
                    *o ^= *b;
                }
                eq.unknown.retain(|&u| u != n);
                if eq.unknown.len() <= 1 {
                    let eq = self.equations[ei].take().unwrap();
                    self.live -= 1;
                    if let Some(&last) = eq.unknown.first() {
                        if let Some(l) = self.refs.get_mut(&last) {
                            l.retain(|&x| x != ei);
                        }
                        queue.push((last, eq.data));
                    }
                }
            }
        }
        // Drop solved equations from the tail so memory does not grow without bound.
        while matches!(self.equations.last(), Some(None)) {
            self.equations.pop();
        }
    }

    /// When peeling is stuck but as many equations wait as symbols are missing, tries to solve
    /// them all at once (maximum-likelihood decoding by inactivation, as in RaptorQ): peeling
    /// goes on with some symbols set aside as unknowns ("inactive"), every other symbol
    /// becoming a known XOR of them; the equations left over then fix the inactive symbols by
    /// Gaussian elimination over GF(2), which is small because few symbols are set aside.
    /// Attempts are spaced out so their cost stays small next to receiving.
    fn maybe_eliminate(&mut self) {
        let missing = (self.k - self.known_count) as usize;
        if missing == 0 || self.live < missing {
            return;
        }
        if self.since_solve < (missing / 32).max(1) {
            return;
        }
        self.since_solve = 0;
        if let Some(values) = self.solve_by_inactivation() {
            for (n, v) in values {
                let s = n as usize * self.t;
                self.symbols[s..s + self.t].copy_from_slice(&v);
                self.known[n as usize] = true;
                self.known_count += 1;
            }
            self.equations.clear();
            self.refs.clear();
            self.live = 0;
        }
    }

    /// The values of every missing symbol, or `None` while the equations do not fix them all.
    fn solve_by_inactivation(&self) -> Option<Vec<(u32, Vec<u8>)>> {
        struct Eq {
            active: Vec<u32>,
            data: Vec<u8>,
            mask: Vec<u64>,
            done: bool,
        }
        enum Sym {
            Unknown,
            Inactive(usize),
            Resolved(Vec<u8>, Vec<u64>),
        }
        fn xor_words(a: &mut Vec<u64>, b: &[u64]) {
            if a.len() < b.len() {
                a.resize(b.len(), 0);
            }
            for (x, y) in a.iter_mut().zip(b) {
                *x ^= *y;
            }
        }
        let mut eqs: Vec<Eq> = self
            .equations
            .iter()
            .flatten()
            .map(|e| Eq { active: e.unknown.clone(), data: e.data.clone(), mask: Vec::new(), done: false })
            .collect();
        let mut refs: HashMap<u32, Vec<usize>> = HashMap::new();
        for (i, e) in eqs.iter().enumerate() {
            for &n in &e.active {
                refs.entry(n).or_default().push(i);
            }
        }
        let missing = (self.k - self.known_count) as usize;
        if refs.len() < missing {
            return None; // some missing symbol is in no equation yet
        }
        let mut syms: HashMap<u32, Sym> = refs.keys().map(|&n| (n, Sym::Unknown)).collect();
        let mut inactive: Vec<u32> = Vec::new();
        let mut constraints: Vec<(Vec<u64>, Vec<u8>)> = Vec::new();
        let mut ready: Vec<usize> = (0..eqs.len()).filter(|&i| eqs[i].active.len() == 1).collect();
        let mut open = eqs.len();
        // Takes symbol `n` out of the active sets of its equations, as `value` (data, mask) or,
        // for an inactivation, as bit `bit` of the mask.
        let substitute = |n: u32,
                          value: Option<(&[u8], &[u64])>,
                          bit: Option<usize>,
                          eqs: &mut Vec<Eq>,
                          ready: &mut Vec<usize>,
                          constraints: &mut Vec<(Vec<u64>, Vec<u8>)>,
                          open: &mut usize| {
            for &f in &refs[&n] {
                let e = &mut eqs[f];
                if e.done {
                    continue;
                }
                let Some(pos) = e.active.iter().position(|&u| u == n) else { continue };
                e.active.swap_remove(pos);
                if let Some((d, m)) = value {
                    for (x, y) in e.data.iter_mut().zip(d) {
                        *x ^= *y;
                    }
                    xor_words(&mut e.mask, m);
                }
                if let Some(b) = bit {
                    if e.mask.len() <= b / 64 {
                        e.mask.resize(b / 64 + 1, 0);
                    }
                    e.mask[b / 64] ^= 1 << (b % 64);
                }
                match e.active.len() {
                    1 => ready.push(f),
                    0 => {
                        e.done = true;
                        *open -= 1;
                        constraints.push((std::mem::take(&mut e.mask), std::mem::take(&mut e.data)));
                    }
                    _ => {}
                }
            }
        };
        while open > 0 {
            if let Some(f) = ready.pop() {
                if eqs[f].done || eqs[f].active.len() != 1 {
                    continue;
                }
                let n = eqs[f].active[0];
                eqs[f].done = true;
                open -= 1;
                let data = std::mem::take(&mut eqs[f].data);
                let mask = std::mem::take(&mut eqs[f].mask);
                substitute(n, Some((&data, &mask)), None, &mut eqs, &mut ready, &mut constraints, &mut open);
                syms.insert(n, Sym::Resolved(data, mask));
                continue;
            }
            // Stuck: set aside all but one symbol of the smallest open equation.
            let f = (0..eqs.len()).filter(|&i| !eqs[i].done).min_by_key(|&i| eqs[i].active.len())?;
            let take: Vec<u32> = eqs[f].active[1..].to_vec();
            for n in take {
                let bit = inactive.len();
                inactive.push(n);
                syms.insert(n, Sym::Inactive(bit));
                substitute(n, None, Some(bit), &mut eqs, &mut ready, &mut constraints, &mut open);
            }
            if inactive.len() > MAX_INACTIVE {
                return None;
            }
        }
        if syms.values().any(|s| matches!(s, Sym::Unknown)) {
            return None;
        }
        // Solve the inactive symbols from the constraints (Gauss-Jordan).
        let n_in = inactive.len();
        let words = (n_in + 63) / 64;
        let mut rows: Vec<(Vec<u64>, Vec<u8>)> = constraints
            .into_iter()
            .filter(|(m, _)| m.iter().any(|&w| w != 0))
            .map(|(mut m, d)| {
                m.resize(words, 0);
                (m, d)
            })
            .collect();
        let mut values_in: Vec<Vec<u8>> = vec![Vec::new(); n_in];
        let mut rank = 0;
        for c in 0..n_in {
            let (w, b) = (c / 64, 1u64 << (c % 64));
            let p = (rank..rows.len()).find(|&r| rows[r].0[w] & b != 0)?;
            rows.swap(rank, p);
            let (head, tail) = rows.split_at_mut(rank);
            let (pivot, tail) = tail.split_first_mut().unwrap();
            for r in head.iter_mut().chain(tail.iter_mut()) {
                if r.0[w] & b != 0 {
                    for (x, y) in r.0.iter_mut().zip(&pivot.0) {
                        *x ^= *y;
                    }
                    for (x, y) in r.1.iter_mut().zip(&pivot.1) {
                        *x ^= *y;
                    }
                }
            }
            rank += 1;
        }
        for (r, row) in rows.iter().take(n_in).enumerate() {
            values_in[r] = row.1.clone();
        }
        // Every other symbol is its data XOR the inactive symbols in its mask.
        let mut out = Vec::with_capacity(syms.len());
        for (n, s) in syms {
            let v = match s {
                Sym::Inactive(bit) => values_in[bit].clone(),
                Sym::Resolved(mut d, m) => {
                    for (wi, &word) in m.iter().enumerate() {
                        let mut bits = word;
                        while bits != 0 {
                            let b = wi * 64 + bits.trailing_zeros() as usize;
                            bits &= bits - 1;
                            for (x, y) in d.iter_mut().zip(&values_in[b]) {
                                *x ^= *y;
                            }
                        }
                    }
                    d
                }
                Sym::Unknown => return None,
            };
            out.push((n, v));
        }
        Some(out)
    }

}

/// Decoder for one session: one block decoder per source block, made when the block's first
/// packet comes.
pub struct Decoder {
    pub session: u32,
    pub k: u32,
    pub total: u32,
    pub t: usize,
    layout: Layout,
    blocks: Vec<Option<BlockDecoder>>,
    blocks_done: u32,
    unique: u32,
    decoded: u32,
}

impl Decoder {
    pub fn new(h: &Header, t: usize) -> Decoder {
        let layout = Layout::new(h.total as u64, t);
        Decoder {
            session: h.session,
            k: h.k,
            total: h.total,
            t,
            layout,
            blocks: (0..layout.blocks).map(|_| None).collect(),
            blocks_done: 0,
            unique: 0,
            decoded: 0,
        }
    }

    /// True when the packet belongs to this decoder's session and shape.
    pub fn accepts(&self, h: &Header, t: usize) -> bool {
        h.session == self.session && h.k == self.k && h.total == self.total && t == self.t
    }

    /// Distinct packets taken so far.
    pub fn unique(&self) -> u32 {
        self.unique
    }
    /// Symbols known so far.
    pub fn decoded(&self) -> u32 {
        self.decoded
    }
    pub fn is_complete(&self) -> bool {
        self.blocks_done == self.layout.blocks
    }

    /// Adds one packet of this session (the caller checked `accepts`).
    pub fn add(&mut self, h: &Header, data: &[u8]) -> Added {
        let b = h.block as u32;
        let (_, k) = self.layout.block(b);
        let (t, seed) = (self.t, block_seed(self.session, h.block));
        let bd = self.blocks[b as usize].get_or_insert_with(|| BlockDecoder::new(k, t, seed));
        if bd.is_complete() {
            return Added::Duplicate;
        }
        let before = bd.known_count;
        if !bd.add(h.id, data) {
            return Added::Duplicate;
        }
        self.unique += 1;
        self.decoded += bd.known_count - before;
        if bd.is_complete() {
            self.blocks_done += 1;
            if self.is_complete() {
                return Added::Complete;
            }
        }
        Added::New
    }

    /// The decoded bytes, once complete.
    pub fn bytes(&self) -> Option<Vec<u8>> {
        if !self.is_complete() {
            return None;
        }
        let mut out = Vec::with_capacity(self.layout.k as usize * self.t);
        for b in self.blocks.iter().flatten() {
            out.extend_from_slice(&b.symbols);
        }
        out.truncate(self.total as usize);
        Some(out)
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    fn data(n: usize, seed: u64) -> Vec<u8> {
        let mut r = SplitMix(seed);
        (0..n).map(|_| r.next() as u8).collect()
    }

    fn decoder_for(enc: &Encoder) -> Decoder {
        let p = enc.packet(0, 0);
        let (h, d) = parse_packet(&p).unwrap();
        Decoder::new(&h, d.len())
    }

    fn feed(dec: &mut Decoder, pkt: &[u8]) -> Added {
        let (h, d) = parse_packet(pkt).unwrap();
        assert!(dec.accepts(&h, d.len()));
        dec.add(&h, d)
    }

    #[test]
    fn layout_splits_evenly() {
        let l = Layout::new(10_000_000, 250);
        assert_eq!((l.k, l.blocks), (40_000, 20));
        let l = Layout::new(4001 * 100, 100);
        assert_eq!(l.blocks, 3);
        let sizes: Vec<u32> = (0..3).map(|b| l.block(b).1).collect();
        assert_eq!(sizes.iter().sum::<u32>(), 4001);
        assert_eq!(l.block(1).0, l.block(0).1);
        assert_eq!(l.block(2).0, l.block(0).1 + l.block(1).1);
        assert_eq!(Layout::new(0, 10).k, 1);
    }

    #[test]
    fn roundtrip_systematic() {
        let bytes = data(10_000, 1);
        let enc = Encoder::new(bytes.clone(), 300).unwrap();
        let mut dec = decoder_for(&enc);
        let mut last = Added::New;
        for n in 0..enc.k() as u64 {
            last = feed(&mut dec, &enc.stream_packet(n));
        }
        assert_eq!(last, Added::Complete);
        assert_eq!(dec.bytes().unwrap(), bytes);
        assert_eq!(session_id(&dec.bytes().unwrap(), 300, enc.k()), dec.session);
    }

    #[test]
    fn crc_and_foreign() {
        let enc = Encoder::new(b"hello world".to_vec(), 64).unwrap();
        let mut p = enc.packet(0, 0);
        assert!(parse_packet(&p).is_ok());
        p[22] ^= 1;
        assert_eq!(parse_packet(&p).unwrap_err(), PacketError::BadCrc);
        assert_eq!(parse_packet(b"https://example.com").unwrap_err(), PacketError::Foreign);
        assert_eq!(parse_packet(b"").unwrap_err(), PacketError::Foreign);
        assert_eq!(parse_packet(&MAGIC).unwrap_err(), PacketError::BadCrc);
    }

    #[test]
    fn empty_input() {
        let enc = Encoder::new(Vec::new(), 50).unwrap();
        assert_eq!(enc.k(), 1);
        let mut dec = decoder_for(&enc);
        assert_eq!(feed(&mut dec, &enc.packet(0, 0)), Added::Complete);
        assert_eq!(dec.bytes().unwrap(), Vec::<u8>::new());
    }

    /// Receives a random share of the stream from packet `start` on; returns K, packets
    /// received per symbol, and seconds spent.
    fn run(n: usize, t: usize, loss: f64, start: u64) -> (u32, f64, f64) {
        let bytes = data(n, n as u64 + start);
        let enc = Encoder::new(bytes.clone(), t).unwrap();
        let mut dec = decoder_for(&enc);
        let mut rng = SplitMix(99 + n as u64);
        let (mut received, mut sent) = (0u64, start);
        let t0 = std::time::Instant::now();
        loop {
            let pkt = enc.stream_packet(sent);
            sent += 1;
            if rng.unit() < loss {
                continue;
            }
            received += 1;
            if feed(&mut dec, &pkt) == Added::Complete {
                break;
            }
            assert!(sent < start + enc.k() as u64 * 20, "did not finish");
        }
        assert_eq!(dec.bytes().unwrap(), bytes);
        (enc.k(), received as f64 / enc.k() as f64, t0.elapsed().as_secs_f64())
    }

    /// Whatever share of the stream arrives, and from wherever it is joined, the decoder
    /// finishes with a modest overhead. `FOUNTAIN_BIG=1` adds large inputs (slow in debug).
    #[test]
    fn lossy_stream_overhead() {
        let big = std::env::var("FOUNTAIN_BIG").is_ok();
        let sizes: &[(usize, usize)] = if big {
            &[(2_000_000, 250), (8_000_000, 265)]
        } else {
            &[(900, 300), (3_000, 100), (100_000, 400), (300_000, 250)]
        };
        for &(n, t) in sizes {
            for &(loss, start) in &[(0.1, 0u64), (0.3, 0), (0.5, 0), (0.3, 1_000_000)] {
                let (k, over, secs) = run(n, t, loss, start);
                eprintln!("k={k} loss={loss} start={start}: overhead={over:.3} {secs:.3}s");
                if k >= 100 {
                    assert!(over < 1.3, "overhead {over}");
                }
            }
        }
    }

    #[test]
    fn parity_recovers_one_per_group() {
        let bytes = data(5_000, 7);
        let enc = Encoder::new(bytes.clone(), 250).unwrap();
        let k = enc.k();
        let s = 5;
        let mut dec = decoder_for(&enc);
        // Lose symbols 3 and 4 (different groups); parity fills both in.
        for id in 0..k {
            if id != 3 && id != 4 {
                feed(&mut dec, &enc.packet(0, id));
            }
        }
        assert!(!dec.is_complete());
        for j in 0..s {
            feed(&mut dec, &enc.packet(0, parity_id(s, j)));
        }
        assert_eq!(dec.bytes().unwrap(), bytes);
    }
}
