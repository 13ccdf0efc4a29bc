/*
 * Abstract closeable byte source that opens a stream over an offset and length range and reports
 * its total size.
 */
package playcore.asset;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource implements Closeable {
    public abstract InputStream openRange(long offset, long length) throws IOException;

    public abstract long size();
}
