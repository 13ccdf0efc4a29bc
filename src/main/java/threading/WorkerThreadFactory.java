/*
 * Creates daemon threads named worker-1, worker-2 and so on, numbered by one counter in creation
 * order.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named daemon worker threads.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "worker-" + count.incrementAndGet());
        // Daemon threads do not keep the JVM running once other threads end.
        thread.setDaemon(true);
        return thread;
    }
}
