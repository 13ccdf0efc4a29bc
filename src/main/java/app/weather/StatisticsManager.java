/*
 * Holds the context, a lazily opened statistics database and a three-thread pool for statistics
 * work. The database is fetched from StatisticsDatabase only when the lazy is first read, as
 * BackgroundTask does when it records an event.
 */
package app.weather;

import android.content.Context;

import com.fenvaro.promotion.statistics.db.StatisticsDatabase;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

public final class StatisticsManager {
    /**
     * Volatile, so a reference written by one thread is seen by readers on other threads.
     */
    public static volatile StatisticsManager instance;

    public static final class ExecutorHolder {
        public final ExecutorService pool;

        public ExecutorHolder() {
            // Each manager creates its own fixed pool of three threads.
            ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(3);
            pool = newFixedThreadPool;
        }
    }

    public final Context context;
    public final Lazy database;
    public final ExecutorHolder executor;

    public StatisticsManager(Context context) {
        this.context = context;

        // Opens the statistics database on first access
        class DatabaseProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return StatisticsDatabase.companion.getInstance(StatisticsManager.this.context);
            }

            public DatabaseProvider() {
                super(0);
            }
        }

        DatabaseProvider databaseProvider = new DatabaseProvider();

        // Defers getInstance until database.getValue() is first called; later reads reuse the same
        // value.
        database = LazyKt.lazy(databaseProvider);
        executor = new ExecutorHolder();
    }

    public static final class Placeholder {

    }

    public static final Placeholder helper = new Placeholder();

}
