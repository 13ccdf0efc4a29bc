package app.weather;

import android.content.Context;

import com.fenvaro.promotion.statistics.db.StatisticsDatabase;

import functions.NoArgFunction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lazyinit.SynchronizedLazy;

import runtime.FunctionBase;

/**
 * Holds the statistics database, opened lazily, and a pool of three worker threads.
 */
public final class StatisticsManager {
    /**
     * volatile so a published instance is visible to every thread.
     */
    public static volatile StatisticsManager instance;

    public static final class ExecutorHolder {
        public final ExecutorService pool;

        public ExecutorHolder() {
            // At most three tasks run at once; further tasks wait in the pool's queue.
            ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(3);
            pool = newFixedThreadPool;
        }
    }

    public final Context context;
    public final SynchronizedLazy database;
    public final ExecutorHolder executor;

    public StatisticsManager(Context context) {
        this.context = context;

        // Opens the statistics database on first access
        class DatabaseProvider extends FunctionBase implements NoArgFunction {
            @Override
            public final Object invoke() {
                // Uses the context captured when the manager was built.
                return StatisticsDatabase.companion.getInstance(StatisticsManager.this.context);
            }

            public DatabaseProvider() {
                super(0);
            }
        }

        DatabaseProvider databaseProvider = new DatabaseProvider();

        // The provider runs when the value is first read, not during construction.
        database = new SynchronizedLazy<>(databaseProvider);
        executor = new ExecutorHolder();
    }

    public static final class Placeholder {

    }

    public static final Placeholder helper = new Placeholder();

}
