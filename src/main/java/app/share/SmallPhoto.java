/*
 * Holds an immutable description of a reduced photo alternative: its own pack and estimate, a
 * directory and name, a byte size, integer edge and quality values, and a byUser flag. It passes
 * pack and bytes up to CompressedPhoto and keeps its own copies of both. equals, hashCode and
 * toString cover all eight fields. SendReady.resolvePack prefers this pack whenever a SendReady
 * holds one.
 */
package app.share;

import com.dornerix.core.FfiEstimate;
import com.dornerix.core.FfiPack;

import java.io.File;
import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SmallPhoto extends CompressedPhoto {

    public final FfiPack pack;
    public final FfiEstimate estimate;
    /**
     * The only reference field without a not-null check; hashCode uses 0 for it when null.
     */
    public final File dir;
    public final String name;
    public final long bytes;
    public final int edge;
    public final int quality;
    public final boolean byUser;

    public SmallPhoto(FfiPack pack, FfiEstimate estimate, File dir, String name, long bytes,
            int edge, int quality, boolean byUser) {
        // The super call must come first, so CompressedPhoto receives pack and bytes before the
        // not-null checks below run.
        super(pack, bytes);
        BridgesKt.checkNotNullParameter("pack", pack);
        BridgesKt.checkNotNullParameter("estimate", estimate);
        BridgesKt.checkNotNullParameter("name", name);
        this.pack = pack;
        this.estimate = estimate;
        this.dir = dir;
        this.name = name;
        this.bytes = bytes;
        this.edge = edge;
        this.quality = quality;
        this.byUser = byUser;
    }

    public final boolean isByUser() {
        return this.byUser;
    }

    public final FfiEstimate getEstimate() {
        return this.estimate;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns true and a non-SmallPhoto returns false. Reference fields
        // go through Intrinsics.areEqual, while bytes, edge, quality and byUser are compared with
        // !=.
        if (this != other) {
            if (!(other instanceof SmallPhoto)) {
                return false;
            }
            SmallPhoto smallPhoto = (SmallPhoto) other;
            if (!Intrinsics.areEqual(this.pack, smallPhoto.pack)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.estimate, smallPhoto.estimate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dir, smallPhoto.dir)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, smallPhoto.name)) {
                return false;
            }
            if (this.bytes != smallPhoto.bytes) {
                return false;
            }
            if (this.edge != smallPhoto.edge) {
                return false;
            }
            if (this.quality != smallPhoto.quality) {
                return false;
            }
            if (this.byUser != smallPhoto.byUser) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.pack.hashCode() * 31;
        result = (this.estimate.hashCode() + result) * 31;
        result = ((this.dir == null ? 0 : this.dir.hashCode()) + result) * 31;
        // name is folded and multiplied by 31 before BridgesKt.hashLong adds bytes. Reordering
        // these steps changes every hash value, though equal objects would still hash alike.
        result = BridgesKt.hashLong((this.name.hashCode() + result) * 31, 31, this.bytes);
        result = BridgesKt.hashInt(this.edge, result, 31);
        result = BridgesKt.hashInt(this.quality, result, 31);
        // The last field is added without a trailing multiply.
        return Boolean.hashCode(this.byUser) + result;
    }

    @Override
    public final String toString() {
        return "SmallPhoto(pack=" + this.pack + ", estimate=" + this.estimate + ", dir=" + this.dir + ", name=" + this.name + ", bytes=" + this.bytes + ", edge=" + this.edge + ", quality=" + this.quality + ", byUser=" + this.byUser + ")";
    }
}
