package com.dornerix.core;

import java.nio.ByteBuffer;

/**
 * Moves a value between its Java form and its native form (lift, lower) and its form inside a buffer
 * (read, write). Converters size a value under one of two names; each name answers through the other.
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    void write(KotlinType value, ByteBuffer buf);

    default long allocationSize_I7RO_PI(KotlinType value) {
        return allocationSize(value);
    }

    default long allocationSize(KotlinType value) {
        return allocationSize_I7RO_PI(value);
    }

    KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf);

    RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Reads one value that must fill the buffer exactly, then frees the buffer. */
        public static <K, F> K liftFromRustBuffer(FfiConverter<K, F> converter, RustBuffer.ByValue rbuf) {
            ByteBuffer buf = rbuf.asByteBuffer();
            try {
                K item = converter.read(buf);
                if (buf.hasRemaining()) throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                return item;
            } finally {
                RustBuffer.Companion.free$app_release(rbuf);
            }
        }

        /** Writes the value into a new buffer whose length is what was written. */
        public static <K, F> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<K, F> converter, K value) {
            RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app_release(converter.allocationSize_I7RO_PI(value));
            try {
                ByteBuffer buf = rbuf.asByteBuffer();
                converter.write(value, buf);
                rbuf.len = buf.position();
                return rbuf;
            } catch (RuntimeException e) {
                RustBuffer.Companion.free$app_release(rbuf);
                throw e;
            }
        }
    }
}
