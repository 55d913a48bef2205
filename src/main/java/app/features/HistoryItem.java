/*
 * Immutable value holding one history entry: id, sent flag, method, title, byte size, hash, time,
 * optional save location, kind, snippet, file count and a protection flag. Equality compares every
 * field. hashCode folds the same fields in declaration order with multiplier 31. toString lists
 * them in that order, so equal items hash alike and can serve as set or map keys.
 */
package app.features;

import kotlin.jvm.internal.Intrinsics;
import com.dornerix.link.BridgesKt;

final public class HistoryItem
{
    final public String itemId;
    final public boolean sent;
    final public String method;
    final public String title;
    final public long bytes;
    final public String hash;
    final public long at;
    final public String savedTo;
    final public String kind;
    final public String snippet;
    final public int fileCount;
    final public boolean isProtected;

 
    /**
     * itemId, method, title and hash must be non-null. savedTo, kind and snippet may be null, and
     * equals, hashCode and isText each allow for that.
     */
    public HistoryItem(final String itemId, final boolean sent, final String method, final String title, final long bytes, final String hash, final long at, final String savedTo, final String kind, final String snippet, final int fileCount, final boolean isProtected) {
        BridgesKt.checkNotNullParameter("id", itemId);
        BridgesKt.checkNotNullParameter("method", method);
        BridgesKt.checkNotNullParameter("title", title);
        BridgesKt.checkNotNullParameter("hash", hash);
        this.itemId = itemId;
        this.sent = sent;
        this.method = method;
        this.title = title;
        this.bytes = bytes;
        this.hash = hash;
        this.at = at;
        this.savedTo = savedTo;
        this.kind = kind;
        this.snippet = snippet;
        this.fileCount = fileCount;
        this.isProtected = isProtected;
    }
    
    /**
     * A null kind counts as not text. The prefix test means "text/plain" gives true and
     * "image/png" gives false.
     */
    public boolean isText() {
        return kind != null && kind.startsWith("text/");
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryItem)) {
            return false;
        }
        final HistoryItem historyItem = (HistoryItem)o;
        // Intrinsics.areEqual accepts nulls, which matters for the nullable savedTo, kind and
        // snippet compared below.
        if (!Intrinsics.areEqual(this.itemId, historyItem.itemId)) {
            return false;
        }
        if (this.sent != historyItem.sent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, historyItem.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, historyItem.title)) {
            return false;
        }
        if (this.bytes != historyItem.bytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hash, historyItem.hash)) {
            return false;
        }
        if (this.at != historyItem.at) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedTo, historyItem.savedTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, historyItem.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snippet, historyItem.snippet)) {
            return false;
        }
        if (this.fileCount != historyItem.fileCount) {
            return false;
        }
        return this.isProtected == historyItem.isProtected;
    }
    
    @Override
    public int hashCode() {
        // For each field, the running total is multiplied by 31 and the field's hash is added.
        // Booleans map to 1231 for true and 1237 for false, longs fold their high and low halves
        // with XOR, and null strings add 0.
        int hashCode = this.itemId.hashCode();
        int protectedHash = 1231;
        int hashCode2 = ((hashCode * 31 + (this.sent ? 1231 : 1237)) * 31 + this.method.hashCode()) * 31 + this.title.hashCode();
        final long bytes = this.bytes;
        // Example: for bytes = 4294967297 (2^32 + 1), bytes >>> 32 is 1 and the XOR gives 2^32.
        // The int cast keeps the low 32 bits, so the result is 0.
        int partHash = (int)(bytes ^ bytes >>> 32);
        // The trailing * 31 makes room for the savedTo hash added on the next step.
        int hashCode3 = (((hashCode2 * 31 + partHash) * 31 + this.hash.hashCode()) * 31 + (int)(this.at ^ this.at >>> 32)) * 31;
        int hashCode4;
        if (this.savedTo == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = this.savedTo.hashCode();
        }
        int hashCode5 = (hashCode3 + hashCode4) * 31 + (this.kind == null ? 0 : this.kind.hashCode());
        // partHash is reused for the snippet hash; its bytes value was already folded into
        // hashCode3.
        if (this.snippet != null) {
            partHash = this.snippet.hashCode();
        }
        else {
            partHash = 0;
        }
        final int combined = (hashCode5 * 31 + partHash) * 31 + this.fileCount;
        // protectedHash starts at the true constant 1231 and becomes 1237 only when the flag is
        // false.
        if (!this.isProtected) {
            protectedHash = 1237;
        }
        return combined * 31 + protectedHash;
    }
    
    @Override
    public String toString() {
        // The labels printed are "id" and "protected", not the field names itemId and isProtected.
        final StringBuilder sb = new StringBuilder("HistoryItem(id=");
        sb.append(this.itemId);
        sb.append(", sent=");
        sb.append(this.sent);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", hash=");
        sb.append(this.hash);
        sb.append(", at=");
        sb.append(this.at);
        sb.append(", savedTo=");
        sb.append(this.savedTo);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", snippet=");
        sb.append(this.snippet);
        sb.append(", fileCount=");
        sb.append(this.fileCount);
        sb.append(", protected=");
        sb.append(this.isProtected);
        sb.append(')');
        return sb.toString();
    }
}
