/*
 * Turns strings into UTF-8 bytes and back in two forms: as a whole RustBuffer holding just the
 * bytes (lift, lower), and embedded in a larger buffer behind an int byte-length prefix (read,
 * write). Both lower and write encode through toUtf8, so malformed text fails the same way on
 * either path.
 */
package com.dornerix.core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final int $stable = 0;
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    // Worst case of three UTF-8 bytes per char, plus the four-byte length prefix.
    @Override
    public long allocationSize_I7RO_PI(String value) {
        // Example: "héllo" has 5 chars and is sized 5*3+4 = 19, though its encoding is 6 bytes
        // plus 4.
        return value.length() * 3L + 4L;
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            // The byte count comes from the buffer's len field; the finally block frees the buffer
            // even if decoding throws, so value must not be used afterwards.
            byte[] bytes = new byte[(int) value.len];
            ByteBuffer buffer = value.asByteBuffer();
            buffer.get(bytes);
            return new String(bytes, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$app_release(value);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer encoded = toUtf8(value);
        // No length prefix here: the RustBuffer is sized to exactly the encoded byte count, taken
        // from the limit that encode sets.
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app_release(encoded.limit());
        ByteBuffer target = rbuf.asByteBuffer();
        target.put(encoded);
        return rbuf;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer encoded = toUtf8(value);
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }

    // Encodes strictly, failing on malformed input instead of replacing it.
    public final ByteBuffer toUtf8(String value) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            return encoder.encode(CharBuffer.wrap(value));
        } catch (Throwable error) {
            // sneakyThrow rethrows the encoder's CharacterCodingException unchanged without a
            // throws clause; the throw keyword only satisfies the compiler, since the call never
            // returns.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
