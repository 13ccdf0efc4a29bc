package ye;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The data module's shared worker pool: loads, downloads and searches run here. Tasks wait on
 * each other's results, so every task gets a thread at once (no queue); threads are daemons and
 * idle ones end after 30 s.
 */
public class TaskExecutor extends ThreadPoolExecutor {
    private static final AtomicInteger count = new AtomicInteger();

    public TaskExecutor() {
        super(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue<>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "WeatherData-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    /** A unit of work whose result is handed back to the caller. */
    public interface Task {
        Object execute();
    }
}
