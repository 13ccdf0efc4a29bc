/*
 * Lazily creates one shared set of executors: a single background thread, a fixed pool of three, a
 * scheduled pool of ten core threads that rejects work with AbortPolicy, and an executor that
 * posts to the main thread's Handler. getInstance builds the set on its first call. Each pool gets
 * its own NamedThreadFactory, so its threads carry the pool's name.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import format.FormatUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class AppExecutors {
  public static final Object LOCK = new Object();
  public static AppExecutors instance;
  public final ExecutorService fixedExecutor;
  public final MainThreadExecutor mainExecutor;
  public final ScheduledThreadPoolExecutor scheduledExecutor;
  public final ExecutorService singleExecutor;

  public AppExecutors() {
    this.singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
    this.fixedExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
    this.mainExecutor = new MainThreadExecutor();
    this.scheduledExecutor = new ScheduledThreadPoolExecutor(10, new NamedThreadFactory("sc"),
        new ThreadPoolExecutor.AbortPolicy());
  }

  public static AppExecutors getInstance() {
    // Double-checked under LOCK so that concurrent first callers do not each build their own
    // pools.
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new AppExecutors();
        }
      }
    }
    return instance;
  }

  public static final class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
      // Always queues the task on the main looper and never runs it inline, even when called from
      // the main thread.
      this.mainHandler.post(runnable);
    }
  }

  public static final class NamedThreadFactory implements ThreadFactory {
    public int count = 0;
    public final String name;

    public NamedThreadFactory(String name) {
      this.name = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
      // The count rises before naming, so the first thread built from "fixed" is named from
      // "fixed", 1 and "-Thread".
      this.count++;
      return new Thread(runnable, FormatUtil.buildString((new StringBuilder().append(this.name)).append("-"), this.count, "-Thread"));
    }
  }
}
