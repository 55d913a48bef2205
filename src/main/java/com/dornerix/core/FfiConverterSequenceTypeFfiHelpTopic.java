/*
 * Handles lists of FfiHelpTopic as an int count and then every topic in
 * FfiConverterTypeFfiHelpTopic's format, one after another. Sizing, writing and reading each loop
 * over the elements in list order, and all three delegate per-topic work to the single
 * FfiConverterTypeFfiHelpTopic instance, so the per-topic layout is decided entirely by that
 * converter while this class only adds the count.
 */
package com.dornerix.core;

import kotlin.ULong;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.UCollectionsKt;
import com.dornerix.link.BridgesKt;

public final class FfiConverterSequenceTypeFfiHelpTopic implements FfiConverterRustBuffer<List<FfiHelpTopic>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeFfiHelpTopic INSTANCE = new FfiConverterSequenceTypeFfiHelpTopic();

    private FfiConverterSequenceTypeFfiHelpTopic() {
    }

    // Four bytes for the element count plus the size of every element.
    @Override
    public long allocationSize_I7RO_PI(List<FfiHelpTopic> value) {
        // Each topic's size is boxed as a ULong so the whole list can be added up with sumOfULong.
        ArrayList<ULong> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (FfiHelpTopic topic : value) {
            long size = FfiConverterTypeFfiHelpTopic.INSTANCE.allocationSize_I7RO_PI(topic);
            sizes.add(BridgesKt.boxULong(size));
        }
        return UCollectionsKt.sumOfULong((Iterable) sizes) + 4L;
    }

    @Override
    public List<FfiHelpTopic> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<FfiHelpTopic> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<FfiHelpTopic> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<FfiHelpTopic> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<FfiHelpTopic> read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList<FfiHelpTopic> list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            list.add(FfiConverterTypeFfiHelpTopic.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<FfiHelpTopic> value, ByteBuffer buf) {
        // value.size() is written as an int, and write then emits exactly that many topics, so the
        // count matches what read will loop over.
        buf.putInt(value.size());
        for (FfiHelpTopic topic : value) {
            FfiConverterTypeFfiHelpTopic.INSTANCE.write(topic, buf);
        }
    }
}
