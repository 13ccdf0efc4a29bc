package app.weather.tasks;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import arch.SafeIterableMap;

/**
 * Keeps which tables have observers and tells the observers when tables they watch change.
 */
public class InvalidationTracker {
    public final String[] tableNames;
    public final Object syncLock = new Object();
    public boolean pendingSync;
    public final TableState tableState;
    public final SafeIterableMap<Observer, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public InvalidationTracker(String... tableNames) {
        this.tableNames = tableNames;
        this.tableState = new TableState(tableNames.length);
    }

    /** Counts one more observer of each named table and asks for the next sync. */
    public void startTracking(String[] tables) {
        synchronized (syncLock) {
            synchronized (tableState) {
                for (String table : tables) {
                    int id = tableId(table);
                    if (id >= 0) {
                        tableState.observerCounts[id]++;
                    }
                }
            }
            pendingSync = true;
        }
    }

    /** Tells every observer about the named tables it watches. */
    public void notifyObservers(String[] tables) {
        synchronized (observerMap) {
            for (Map.Entry<Observer, ObserverWrapper> entry : observerMap) {
                entry.getValue().notifyTables(tables);
            }
        }
    }

    private int tableId(String table) {
        for (int i = 0; i < tableNames.length; i++) {
            if (tableNames[i].equalsIgnoreCase(table)) {
                return i;
            }
        }
        return -1;
    }

    /** Per table: how many observers watch it and whether it changed since the last sync. */
    public static final class TableState {
        public final int[] observerCounts;
        public final boolean[] changed;
        public boolean pending;

        public TableState(int tableCount) {
            this.observerCounts = new int[tableCount];
            this.changed = new boolean[tableCount];
        }
    }

    /** Watches some tables and hears which of them changed. */
    public abstract static class Observer {
        public final String[] tables;

        public Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** An observer with the tables it watches, which picks out those among the changed ones. */
    public static class ObserverWrapper {
        public final Observer observer;

        public ObserverWrapper(Observer observer) {
            this.observer = observer;
        }

        public void notifyTables(String[] tables) {
            Set<String> invalidated = new HashSet<>();
            for (String table : tables) {
                for (String watched : observer.tables) {
                    if (watched.toLowerCase(Locale.US).equals(table.toLowerCase(Locale.US))) {
                        invalidated.add(watched);
                    }
                }
            }
            if (!invalidated.isEmpty()) {
                observer.onInvalidated(invalidated);
            }
        }
    }
}
