package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a downloaded stream to a cache file. The stream is always closed. Returns false (and
 * leaves no partial file) when there is no stream or the copy fails.
 */
public class CacheStore {
    public boolean write(InputStream in, File file) {
        if (in == null) {
            return false;
        }
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean writeToFile(InputStream in, File file) {
        return write(in, file);
    }
}
