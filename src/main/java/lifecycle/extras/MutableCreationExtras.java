/*
 * Builds new extras from existing ones: the constructor copies every entry of the given instance's
 * map a into its own map, and the no-argument form starts from EMPTY.
 */
package lifecycle.extras;

import U.F0_2;

import java.util.LinkedHashMap;

import com.dornerix.link.BridgesKt;

public final class MutableCreationExtras extends F0_2 {
    public MutableCreationExtras() {
        this(EmptyCreationExtras.EMPTY);
    }

    public MutableCreationExtras(F0_2 initialExtras) {
        super(1);
        BridgesKt.checkNotNullParameter("initialExtras", initialExtras);
        ((LinkedHashMap) this.a).putAll((LinkedHashMap) initialExtras.a);
    }
}
