/*
 * Encodes a list of byte arrays as an int element count followed by each array in
 * FfiConverterByteArray's format, back to back with no separators. read has no element boundaries
 * of its own, so it depends on FfiConverterByteArray.read consuming exactly one array per call.
 * allocationSize_I7RO_PI adds the element sizes to the four count bytes to give the number of
 * bytes to reserve for write.
 */
package com.dornerix.core;

import kotlin.ULong;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.UCollectionsKt;
import com.dornerix.link.BridgesKt;

public final class FfiConverterSequenceByteArray implements FfiConverterRustBuffer<List<byte[]>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceByteArray INSTANCE = new FfiConverterSequenceByteArray();

    private FfiConverterSequenceByteArray() {
    }

    // Four bytes for the element count plus the size of every element.
    @Override
    public long allocationSize_I7RO_PI(List<byte[]> value) {
        // The size list is presized to the list's length; collectionSizeOrDefault falls back to 10
        // only for iterables that are not collections.
        ArrayList<ULong> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (byte[] bytes : value) {
            long size = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(bytes);
            sizes.add(BridgesKt.boxULong(size));
        }
        // Sizes are summed as unsigned longs; an empty list gives 0 + 4 = 4, just the count.
        return UCollectionsKt.sumOfULong((Iterable) sizes) + 4L;
    }

    @Override
    public List<byte[]> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<byte[]> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<byte[]> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<byte[]> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<byte[]> read(ByteBuffer buf) {
        int count = buf.getInt();
        // The count read from the buffer sizes the list up front, then drives exactly that many
        // element reads.
        ArrayList<byte[]> list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            list.add(FfiConverterByteArray.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<byte[]> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (byte[] bytes : value) {
            FfiConverterByteArray.INSTANCE.write(bytes, buf);
        }
    }
}
