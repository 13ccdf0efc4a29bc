package handlers;

import java.io.File;

/**
 * Gives the directory a cache keeps its files in.
 */
public interface CacheDirectoryProvider {
    File getCacheDirectory();
}
