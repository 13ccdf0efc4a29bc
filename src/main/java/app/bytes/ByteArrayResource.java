/*
 * Wraps a byte array as a Glide Resource, so Glide can hold raw bytes and report their size in
 * bytes; get hands out the same array and recycle frees nothing.
 */
package app.bytes;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Resource} for wrapping bytes.
 *
 */
public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array fails here with a NullPointerException carrying this message, not later in
        // getSize or get.
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final byte[] get() {
        return this.bytes;
    }
}
