package app.weather2;

import java.io.File;
import java.io.InputStream;

import storage.CacheStore;

/**
 * Writes a downloaded stream to a cache file (see CacheStore); false when nothing was written.
 */
final class StreamFileWriter {
    static boolean write(InputStream in, File file) {
        return new CacheStore().write(in, file);
    }
}
