/*
 * Holds an immutable record of what one push into a FountainPeel produced. The constructor sets
 * every field once, and each getter returns its field as it was stored.
 */
package com.dornerix.core;

import kotlin.ULong;

/**
 * What one pushed camera frame or packet did to a FountainPeel: its kind, the whole pack once DONE,
 * counts and progress, and an unlock code or licence key seen in a code.
 */
public final class PeelEvent {
    private final PeelKind kind;
    /**
     * The array reference is stored as given, not copied.
     */
    private final byte[] pack;
    private final int qrCount;
    private final boolean hasHeader;
    /**
     * Kept as a boxed Kotlin ULong, while bytesOk below is a plain long.
     */
    private final ULong totalLen;
    private final int droppedCrc;
    private final int packetsOk;
    private final String errorMessage;
    private final int uniquePackets;
    private final int sourceSymbols;
    private final float progress;
    private final long bytesOk;
    private final int packetsRejected;
    private final String unlockCode;
    private final String licenseKey;

    /**
     * The last parameter, marker, is accepted but never stored or read.
     */
    public PeelEvent(PeelKind kind, byte[] pack, int qrCount, boolean hasHeader, ULong totalLen, int droppedCrc, int packetsOk,
                     String errorMessage, int uniquePackets, int sourceSymbols, float progress, long bytesOk, int packetsRejected,
                     String unlockCode, String licenseKey, Object marker) {
        this.kind = kind;
        this.pack = pack;
        this.qrCount = qrCount;
        this.hasHeader = hasHeader;
        this.totalLen = totalLen;
        this.droppedCrc = droppedCrc;
        this.packetsOk = packetsOk;
        this.errorMessage = errorMessage;
        this.uniquePackets = uniquePackets;
        this.sourceSymbols = sourceSymbols;
        this.progress = progress;
        this.bytesOk = bytesOk;
        this.packetsRejected = packetsRejected;
        this.unlockCode = unlockCode;
        this.licenseKey = licenseKey;
    }

    public PeelKind getKind() {
        return kind;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes what later getPack
     * calls return.
     */
    public byte[] getPack() {
        return pack;
    }

    public int getQrCount_pVg5ArA() {
        return qrCount;
    }

    public boolean getHasHeader() {
        return hasHeader;
    }

    public ULong getTotalLen_6VbMDqA() {
        return totalLen;
    }

    public int getDroppedCrc_pVg5ArA() {
        return droppedCrc;
    }

    public int getPacketsOk_pVg5ArA() {
        return packetsOk;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getUniquePackets_pVg5ArA() {
        return uniquePackets;
    }

    public int getSourceSymbols_pVg5ArA() {
        return sourceSymbols;
    }

    public float getProgress() {
        return progress;
    }

    public long getBytesOk_s_VKNKU() {
        return bytesOk;
    }

    public int getPacketsRejected_pVg5ArA() {
        return packetsRejected;
    }

    public String getUnlockCode() {
        return unlockCode;
    }

    public String getLicenseKey() {
        return licenseKey;
    }
}
