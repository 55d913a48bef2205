package com.dornerix.core;

import util.ContentUtils;

import enums.EnumEntryList;

import runtime.SaveLicense;

public enum PeelKind {
    NEED_MORE,
    BAD_CRC,
    DONE,
    NO_QR;

    /**
     * Built once, because values() returns a new copy of the array on every call.
     */
    private static final EnumEntryList $ENTRIES = ContentUtils.entriesOf(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(SaveLicense saveLicense) {
            this();
        }
    }
}
