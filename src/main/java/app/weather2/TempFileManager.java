package app.weather2;

import java.io.File;

import storage.ResultHolder;

/**
 * Holds a cache file's shared lock while it is read or replaced (see ResultHolder).
 */
final class TempFileManager {
    static void register(File file) {
        ResultHolder.shared.acquire(file);
    }

    static void release(File file) {
        ResultHolder.shared.release(file);
    }
}
