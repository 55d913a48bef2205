/*
 * Holds an immutable snapshot of a send that is ready: the built pack and its estimate, display
 * data, and an optional SmallPhoto alternative. copy replaces only the small photo and the
 * keepOriginal choice and keeps every other value. resolvePack decides which pack goes out.
 * equals, hashCode and toString cover all eleven constructor values and leave out the payload and
 * skippedCount aliases.
 */
package app.share;

import android.graphics.Bitmap;

import java.io.File;
import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendReady {

    /**
     * Checked not-null in the constructor, as are estimate and label; the other reference fields
     * may be null, and hashCode guards them.
     */
    public final com.dornerix.core.FfiPack pack;
    public final com.dornerix.core.FfiEstimate estimate;
    public final int skippedExtra;
    public final String label;
    public final File source;
    public final String text;
    public final Bitmap thumb;

    public final String snippet;

    public final File photo;

    /**
     * When non-null and carrying a pack, resolvePack returns that pack in place of pack.
     */
    public final SmallPhoto small;

    /**
     * resolvePack does not read this flag; it only looks at small.
     */
    public final boolean keepOriginal;

    // The names that the screens read pack and skippedExtra by.
    public final com.dornerix.core.FfiPack payload;
    public final int skippedCount;

    public SendReady(com.dornerix.core.FfiPack pack, com.dornerix.core.FfiEstimate estimate,
            int skippedExtra, String label, File source, String text, Bitmap thumb,
            String snippet, File photo, SmallPhoto small, boolean keepOriginal) {
        super();
        BridgesKt.checkNotNullParameter("pack", pack);
        BridgesKt.checkNotNullParameter("estimate", estimate);
        BridgesKt.checkNotNullParameter("label", label);
        this.pack = pack;
        this.estimate = estimate;
        this.skippedExtra = skippedExtra;
        this.label = label;
        this.source = source;
        this.text = text;
        this.thumb = thumb;
        this.snippet = snippet;
        this.photo = photo;
        this.small = small;
        this.keepOriginal = keepOriginal;
        // Both aliases are final and set from the same arguments as pack and skippedExtra, so each
        // always matches its source field.
        this.payload = pack;
        this.skippedCount = skippedExtra;
    }

    /**
     * Rebuilds from every value of r except small and keepOriginal, which come from the arguments.
     * For example, passing null for small makes resolvePack of the copy return r.pack. A null r
     * throws at the first field read.
     */
    public static SendReady copy(SendReady r, SmallPhoto small, boolean keepOriginal) {
        BridgesKt.checkNotNullParameter("pack", r.pack);
        BridgesKt.checkNotNullParameter("estimate", r.estimate);
        BridgesKt.checkNotNullParameter("label", r.label);
        return new SendReady(r.pack, r.estimate, r.skippedExtra, r.label, r.source, r.text, r.thumb, r.snippet, r.photo, small, keepOriginal);
    }

    /** The pack of the small photo when there is one, else the original pack. */
    public final com.dornerix.core.FfiPack resolvePack() {
        SmallPhoto s = this.small;
        if (s != null) {
            com.dornerix.core.FfiPack p = s.pack;
            if (p != null) {
                return p;
            }
        }
        return this.pack;
    }

    public final com.dornerix.core.FfiEstimate getEstimate() {
        return this.estimate;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns true at once. Otherwise fields are compared in
        // declaration order and the first mismatch returns false. Intrinsics.areEqual counts two
        // nulls as equal.
        if (this != other) {
            if (!(other instanceof SendReady)) {
                return false;
            }
            SendReady sendReady = (SendReady) other;
            if (!Intrinsics.areEqual(this.pack, sendReady.pack)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.estimate, sendReady.estimate)) {
                return false;
            }
            if (this.skippedExtra != sendReady.skippedExtra) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, sendReady.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, sendReady.source)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, sendReady.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thumb, sendReady.thumb)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.snippet, sendReady.snippet)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, sendReady.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.small, sendReady.small)) {
                return false;
            }
            if (this.keepOriginal != sendReady.keepOriginal) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold: each step adds one field's hash to the running value and
        // multiplies by 31, using 0 for a null nullable field. For example, a pack hash of 1 and
        // an estimate hash of 2 give 1*31=31, then (2+31)*31=1023.
        int result = this.pack.hashCode() * 31;
        result = (this.estimate.hashCode() + result) * 31;
        result = BridgesKt.hashInt(this.skippedExtra, result, 31);
        result = (this.label.hashCode() + result) * 31;
        File file = this.source;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        String str = this.text;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        android.graphics.Bitmap bitmap = this.thumb;
        result = (result + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        String str2 = this.snippet;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        File file2 = this.photo;
        result = (result + (file2 != null ? file2.hashCode() : 0)) * 31;
        SmallPhoto smallPhoto = this.small;
        result = (result + (smallPhoto != null ? smallPhoto.hashCode() : 0)) * 31;
        // The final field is added with no trailing multiply by 31.
        return result + Boolean.hashCode(this.keepOriginal);
    }

    @Override
    public final String toString() {
        // Prints the eleven constructor values; the aliases are omitted because they repeat pack
        // and skippedExtra.
        return "SendReady(pack=" + this.pack + ", estimate=" + this.estimate + ", skippedExtra=" + this.skippedExtra + ", label=" + this.label + ", source=" + this.source + ", text=" + this.text + ", thumb=" + this.thumb + ", snippet=" + this.snippet + ", photo=" + this.photo + ", small=" + this.small + ", keepOriginal=" + this.keepOriginal + ")";
    }
}
