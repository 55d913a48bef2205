/*
 * Enumerates four result kinds: NEED_MORE, BAD_CRC, DONE and NO_QR. getEntries returns the entries
 * list built once from values() when the class initialises, and the companion holds no members.
 */
package com.dornerix.core;


import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;

public enum PeelKind {
    NEED_MORE,
    BAD_CRC,
    DONE,
    NO_QR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker saveLicense) {
            this();
        }
    }
}
