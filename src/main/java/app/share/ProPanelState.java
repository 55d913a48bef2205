/*
 * Immutable state for the Pro panel. It holds the entered field text, a busy flag, an optional
 * error, an optional offline key and an optional done message. licenseKey always repeats field.
 * copyWith builds a new state with a replaced field and error, keeping busy and done and keeping
 * offlineKey only when the mask asks for it. Equality, hashing and text form cover the five
 * primary values.
 */
package app.share;

import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProPanelState {
    public final boolean busy;
    public final String done;
    public final String error;
    public final String field;
    public final String offlineKey;
    // The name that the Pro panel reads field by.
    public final String licenseKey;

    /**
     * Each set bit in defaults replaces one argument: 1 gives field an empty string, 2 sets busy
     * false, 4, 8 and 16 null out error, offlineKey and done. For example, defaults 5 yields an
     * empty field and a null error, with the other arguments kept.
     */
    public ProPanelState(String field, boolean busy, String error, String offlineKey, String done, int defaults) {
        field = (defaults & 1) != 0 ? "" : field;
        busy = (defaults & 2) != 0 ? false : busy;
        error = (defaults & 4) != 0 ? null : error;
        offlineKey = (defaults & 8) != 0 ? null : offlineKey;
        done = (defaults & 16) != 0 ? null : done;
        // The check runs after defaults are applied, so a null field is accepted when bit 1
        // replaces it.
        BridgesKt.checkNotNullParameter("field", field);
        this.field = field;
        this.busy = busy;
        this.error = error;
        this.offlineKey = offlineKey;
        this.done = done;
        // licenseKey is set from the same field value in both constructors, so the two stay equal.
        this.licenseKey = field;
    }

    public ProPanelState(String field, boolean busy, String error, String offlineKey, String done) {
        BridgesKt.checkNotNullParameter("field", field);
        this.field = field;
        this.busy = busy;
        this.error = error;
        this.offlineKey = offlineKey;
        this.done = done;
        this.licenseKey = field;
    }

    public static ProPanelState copyWith(ProPanelState proPanelState, String field, String error, int mask) {
        return a(proPanelState, field, error, mask);
    }

    /**
     * The field and error come from the arguments, and busy and done are always copied. offlineKey
     * is kept only when mask bit 8 is set, otherwise it becomes null; no other mask bit has any
     * effect. For example, mask 8 keeps the offline key, while mask 0 drops it.
     */
    public static ProPanelState a(ProPanelState proPanelState, String field, String error, int mask) {
        boolean busy = proPanelState.busy;
        String offlineKey = (mask & 8) != 0 ? proPanelState.offlineKey : null;
        String done = proPanelState.done;
        // Fails fast with a null pointer exception when the source state is null.
        proPanelState.getClass();
        BridgesKt.checkNotNullParameter("field", field);
        return new ProPanelState(field, busy, error, offlineKey, done);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProPanelState)) {
            return false;
        }
        ProPanelState proPanelState = (ProPanelState) other;
        // licenseKey is left out because it always equals field.
        return Intrinsics.areEqual(this.field, proPanelState.field) && this.busy == proPanelState.busy && Intrinsics.areEqual(this.error, proPanelState.error) && Intrinsics.areEqual(this.offlineKey, proPanelState.offlineKey) && Intrinsics.areEqual(this.done, proPanelState.done);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chaining over the same five values that equals compares,
        // with null strings counting as 0, so equal states hash alike.
        int hash = BridgesKt.hashBoolean(this.field.hashCode() * 31, 31, this.busy);
        String error = this.error;
        int errorHash = (hash + (error == null ? 0 : error.hashCode())) * 31;
        String offlineKey = this.offlineKey;
        int offlineKeyHash = (errorHash + (offlineKey == null ? 0 : offlineKey.hashCode())) * 31;
        String done = this.done;
        return offlineKeyHash + (done != null ? done.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text begins with "ProPanel(" and does not include licenseKey.
        StringBuilder sb = new StringBuilder("ProPanel(field=");
        sb.append(this.field);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", offlineKey=");
        sb.append(this.offlineKey);
        sb.append(", done=");
        return BridgesKt.appendBoth(sb, this.done, ")");
    }
}
