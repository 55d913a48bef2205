/*
 * Maps a list of FfiEntry records to and from a buffer as an int count plus each entry written by
 * FfiConverterTypeFfiEntry, with this class adding only the framing. Element order is kept: write
 * walks the list from first to last and read appends in the same sequence, so index i after a
 * round trip holds the entry written at index i.
 */
package com.dornerix.core;

import kotlin.ULong;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.UCollectionsKt;
import com.dornerix.link.BridgesKt;

public final class FfiConverterSequenceTypeFfiEntry implements FfiConverterRustBuffer<List<FfiEntry>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeFfiEntry INSTANCE = new FfiConverterSequenceTypeFfiEntry();

    private FfiConverterSequenceTypeFfiEntry() {
    }

    // Four bytes for the element count plus the size of every element.
    @Override
    public long allocationSize_I7RO_PI(List<FfiEntry> value) {
        ArrayList<ULong> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (FfiEntry entry : value) {
            long size = FfiConverterTypeFfiEntry.INSTANCE.allocationSize_I7RO_PI(entry);
            sizes.add(BridgesKt.boxULong(size));
        }
        // The four extra bytes cover the int count; entries are sized one by one, so the total
        // grows with their content, not just their number.
        return UCollectionsKt.sumOfULong((Iterable) sizes) + 4L;
    }

    @Override
    public List<FfiEntry> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<FfiEntry> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<FfiEntry> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<FfiEntry> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<FfiEntry> read(ByteBuffer buf) {
        // The buffer must be positioned at a count written by this class; read assumes that many
        // entries follow and lets the entry converter advance the position.
        int count = buf.getInt();
        ArrayList<FfiEntry> list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            list.add(FfiConverterTypeFfiEntry.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<FfiEntry> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (FfiEntry entry : value) {
            FfiConverterTypeFfiEntry.INSTANCE.write(entry, buf);
        }
    }
}
