package storage;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Per-file locks for the cache files: a reader or downloader holds a file's lock while it reads,
 * rotates or replaces it. acquire/lock/prepare take the lock of a path, release/unlock/cleanup
 * give it back. Locks are reentrant and kept per absolute path.
 */
public class ResultHolder {
    /** One holder shared by every source, so sources that touch the same file exclude each other. */
    public static final ResultHolder shared = new ResultHolder();
    public static final ResultHolder INSTANCE = shared;

    private static final HashMap<String, ReentrantLock> locks = new HashMap<>();

    private static ReentrantLock lockOf(File file) {
        synchronized (locks) {
            String key = file.getAbsolutePath();
            ReentrantLock lock = locks.get(key);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(key, lock);
            }
            return lock;
        }
    }

    public void acquire(File file) {
        lockOf(file).lock();
    }

    public void release(File file) {
        ReentrantLock lock = lockOf(file);
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    public void lock(File file) {
        acquire(file);
    }

    public void unlock(File file) {
        release(file);
    }

    public void prepare(File file) {
        acquire(file);
    }

    public void cleanup(File file) {
        release(file);
    }
}
