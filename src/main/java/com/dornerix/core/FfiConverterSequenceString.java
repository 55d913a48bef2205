/*
 * Serializes a list of strings as an int count followed by each string in FfiConverterString's
 * length-prefixed UTF-8 form, and parses the same layout back in order. allocationSize_I7RO_PI
 * bounds the bytes write will need by adding the four count bytes to each string's worst-case
 * size.
 */
package com.dornerix.core;

import kotlin.ULong;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.UCollectionsKt;
import com.dornerix.link.BridgesKt;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {
    }

    // Four bytes for the element count plus the size of every element.
    @Override
    public long allocationSize_I7RO_PI(List<String> value) {
        ArrayList<ULong> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (String item : value) {
            long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item);
            sizes.add(BridgesKt.boxULong(size));
        }
        // Example: ["ab", ""] gives (2*3+4) + (0*3+4) = 14, plus 4 for the count is 18, while
        // write emits 4 + 6 + 4 = 14 bytes.
        return UCollectionsKt.sumOfULong((Iterable) sizes) + 4L;
    }

    @Override
    public List<String> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList<String> list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Each call advances the buffer past one length prefix and its bytes, so the next
            // iteration starts at the following string.
            list.add(FfiConverterString.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<String> value, ByteBuffer buf) {
        // The count goes first because read allocates and loops on it before seeing any element.
        buf.putInt(value.size());
        for (String item : value) {
            FfiConverterString.INSTANCE.write(item, buf);
        }
    }
}
