//! The records and enums that cross the FFI, in the field order of the Java converters
//! (`FfiConverterType*`). All derive `Lower` / `Lift` through [`crate::ffi_record!`].

use crate::ffi::{Lift, Lower, Reader};
use crate::ffi_record;

ffi_record! {
    /// One file of a pack: relative path with '/' separators, size in bytes.
    pub struct FfiEntry {
        pub path: String,
        pub size: u64,
    }
}

ffi_record! {
    /// What a pack holds.
    pub struct FfiManifest {
        pub kind: String,
        pub name: Option<String>,
        pub uncompressed_len: u64,
        pub payload_len: u64,
        pub codec: String,
        pub hash_blake3: String,
        pub entries: Vec<FfiEntry>,
    }
}

ffi_record! {
    /// A pack's bytes and its manifest.
    pub struct FfiPack {
        pub bytes: Vec<u8>,
        pub manifest: FfiManifest,
    }
}

ffi_record! {
    /// A decoded pack: manifest first, then the uncompressed payload.
    pub struct FfiDecoded {
        pub manifest: FfiManifest,
        pub payload: Vec<u8>,
    }
}

ffi_record! {
    /// Preflight / estimate of a send.
    pub struct FfiEstimate {
        pub file_count: u64,
        pub uncompressed_bytes: u64,
        pub skipped_entries: u64,
        pub within_light_cap: bool,
        pub within_fast_cap: bool,
        pub light_eta_secs: f32,
        pub fast_eta_secs: f32,
    }
}

ffi_record! {
    /// One help topic.
    pub struct FfiHelpTopic {
        pub id: String,
        pub title: String,
        pub body: String,
    }
}

ffi_record! {
    /// A printable page of codes.
    pub struct FfiPaper {
        pub pdf: Vec<u8>,
        pub codes: u32,
        pub spare: u32,
        pub fingerprint: String,
        pub sealed: bool,
    }
}

ffi_record! {
    /// A Wi-Fi ticket: where and how to fetch.
    pub struct FfiTicket {
        pub name: String,
        pub ip: String,
        pub port: u16,
        pub pin: String,
    }
}

ffi_record! {
    /// A verified unlock code.
    pub struct FfiUnlock {
        pub serial: u32,
        pub pro: bool,
        pub issued: String,
        pub code: String,
    }
}

ffi_record! {
    /// One frame of codes: one byte per module, row-major, 1 = dark.
    pub struct FramePixels {
        pub width: u32,
        pub height: u32,
        pub modules: Vec<u8>,
        pub grid_w: u8,
        pub grid_h: u8,
        pub cell_width: u32,
        pub index: u32,
        pub frame_count: u32,
    }
}

/// What one camera frame / packet did to the receiver. Wire: i32 ordinal + 1.
#[derive(Debug, Clone, Copy, PartialEq, Eq)]
pub enum PeelKind {
    NeedMore,
    BadCrc,
    Done,
    NoQr,
}

impl Lower for PeelKind {
    fn write(&self, w: &mut Vec<u8>) {
        let tag: i32 = match self {
            PeelKind::NeedMore => 1,
            PeelKind::BadCrc => 2,
            PeelKind::Done => 3,
            PeelKind::NoQr => 4,
        };
        tag.write(w);
    }
}

impl Lift for PeelKind {
    fn read(r: &mut Reader<'_>) -> Result<Self, String> {
        Ok(match i32::read(r)? {
            1 => PeelKind::NeedMore,
            2 => PeelKind::BadCrc,
            3 => PeelKind::Done,
            4 => PeelKind::NoQr,
            t => return Err(format!("bad PeelKind tag {t}")),
        })
    }
}

ffi_record! {
    /// The receiver's state after one push.
    pub struct PeelEvent {
        pub kind: PeelKind,
        pub pack: Option<Vec<u8>>,
        pub qr_count: u32,
        pub has_header: bool,
        pub total_len: Option<u64>,
        pub dropped_crc: u32,
        pub packets_ok: u32,
        pub error_message: Option<String>,
        pub unique_packets: u32,
        pub source_symbols: u32,
        pub progress: f32,
        pub bytes_ok: u64,
        pub packets_rejected: u32,
        pub unlock_code: Option<String>,
        pub license_key: Option<String>,
    }
}
