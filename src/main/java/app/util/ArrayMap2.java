/*
 * Map whose entries live in parallel arrays. hashes holds key hash codes sorted for
 * BinarySearch.search. array interleaves keys and values: key i sits at 2i and its value at 2i+1,
 * with size counting entries. Lookups binary-search the hashes, then scan neighbours with equal
 * hashes. equals, hashCode and toString follow the java.util.Map contracts.
 */
package app.util;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayMap2
{
    public int[] hashes;
    public Object[] array;
    public int size;

    /**
     * Returns the entry index for a key with this hash, or a negative value when absent. If no
     * entry has the hash, the search's negative result is passed on. Otherwise ~i is returned,
     * where i is just past the run of equal hashes; for hashes [3, 7, 7, 9] and an unmatched key
     * of hash 7, that is ~3 = -4.
     */
    public final int indexOf(int key, Object obj) {
        final int count = this.size;
        if (count == 0) {
            return -1;
        }
        final int found = BinarySearch.search(count, key, this.hashes);
        if (found < 0) {
            return found;
        }
        // Keys sit at even slots, so the key for entry found is at array[found * 2].
        if (Intrinsics.areEqual(obj, this.array[found << 1])) {
            return found;
        }
        int i = found + 1;
        while (i < count && this.hashes[i] == key) {
            if (Intrinsics.areEqual(obj, this.array[i << 1])) {
                return i;
            }
            ++i;
        }
        // Equal hashes can lie on both sides of where the binary search lands, so the run is also
        // scanned backwards.
        for (int j = found - 1; j >= 0 && this.hashes[j] == key; --j) {
            if (Intrinsics.areEqual(obj, this.array[j << 1])) {
                return j;
            }
        }
        return ~i;
    }

    /**
     * The same search as indexOf, run under hash 0 and matching a null key.
     */
    public final int indexOfNull() {
        final int count = this.size;
        if (count == 0) {
            return -1;
        }
        final int found = BinarySearch.search(count, 0, this.hashes);
        if (found < 0) {
            return found;
        }
        if (this.array[found << 1] == null) {
            return found;
        }
        int i = found + 1;
        while (i < count && this.hashes[i] == 0) {
            if (this.array[i << 1] == null) {
                return i;
            }
            ++i;
        }
        for (int j = found - 1; j >= 0 && this.hashes[j] == 0; --j) {
            if (this.array[j << 1] == null) {
                return j;
            }
        }
        return ~i;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        try {
            if (o instanceof ArrayMap2) {
                final ArrayMap2 map2 = (ArrayMap2)o;
                if (this.size != map2.size) {
                    return false;
                }
                for (int i = 0; i < this.size; ++i) {
                    final Object key = this.array[i << 1];
                    final Object value = this.array[(i << 1) + 1];
                    final int index = ((key == null) ? map2.indexOfNull() : map2.indexOf(key.hashCode(), key));
                    Object value2;
                    if (index >= 0) {
                        value2 = map2.array[1 + (index << 1)];
                    }
                    else {
                        value2 = null;
                    }
                    // A null value must match a key present in the other map with a null value,
                    // not a missing key.
                    if (value == null) {
                        if (value2 != null) {
                            return false;
                        }
                        int index2;
                        if (key == null) {
                            index2 = map2.indexOfNull();
                        }
                        else {
                            index2 = map2.indexOf(key.hashCode(), key);
                        }
                        if (index2 < 0) {
                            return false;
                        }
                    }
                    else if (!value.equals(value2)) {
                        return false;
                    }
                }
            }
            else {
                // Any java.util.Map of the same size with equal entries also counts as equal.
                // containsKey keeps a missing key from passing as a null value.
                if (!(o instanceof Map)) {
                    return false;
                }
                if (this.size != ((Map)o).size()) {
                    return false;
                }
                for (int j = 0; j < this.size; ++j) {
                    final Object key2 = this.array[j << 1];
                    final Object value3 = this.array[(j << 1) + 1];
                    final Object value4 = ((Map)o).get(key2);
                    if (value3 == null) {
                        if (value4 != null || !((Map)o).containsKey(key2)) {
                            return false;
                        }
                    }
                    else if (!value3.equals(value4)) {
                        return false;
                    }
                }
            }
            return true;
        }
        catch (final ClassCastException | NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] array = this.array;
        int length = 0;
        int valueIndex = 1;
        // Sums keyHash XOR valueHash over the entries, reusing the stored key hashes. Example: key
        // hashes 1 and 2 with value hashes 3 and 3 give (1^3) + (2^3) = 2 + 1 = 3.
        for (int count = this.size, i = 0; i < count; ++i) {
            final Object o = array[valueIndex];
            final int keyHash = hashes[i];
            int hashCode;
            if (o != null) {
                hashCode = o.hashCode();
            }
            else {
                hashCode = 0;
            }
            length += (keyHash ^ hashCode);
            valueIndex += 2;
        }
        return length;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // The capacity assumes about 28 characters per entry; the builder grows if it needs more.
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object value = this.array[i << 1];
            // A key or value that is this map prints as "(this Map)" rather than recursing into
            // itself.
            if (value != this) {
                sb.append(value);
            }
            else {
                sb.append("(this Map)");
            }
            sb.append('=');
            final Object value2 = this.array[1 + (i << 1)];
            if (value2 != this) {
                sb.append(value2);
            }
            else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
