/*
 * Holds one shared EMPTY instance, built with the same super argument 1 that MutableCreationExtras
 * passes.
 */
package lifecycle.extras;

import U.F0_2;

public final class EmptyCreationExtras extends F0_2 {
    public static final EmptyCreationExtras EMPTY = new EmptyCreationExtras(1);

    public EmptyCreationExtras(int kind) {
        super(kind);
    }
}
