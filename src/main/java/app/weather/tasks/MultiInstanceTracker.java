package app.weather.tasks;

import android.os.RemoteException;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Links one database instance to the multi-instance service: changes made here go out to the
 * other instances, and theirs come in to the observers here.
 */
public final class MultiInstanceTracker {
    public final String name;
    public final InvalidationTracker invalidationTracker;
    public final Executor executor;
    public int clientId;
    public MultiInstanceService service;
    public final MultiInstanceService.Callback callback;

    public MultiInstanceTracker(String name, InvalidationTracker invalidationTracker, Executor executor) {
        this.name = name;
        this.invalidationTracker = invalidationTracker;
        this.executor = executor;
        this.callback = tables -> executor.execute(new MultiTaskRunnable(this, tables, 0));
    }

    /** The tables of the database, all of which this link watches. */
    public String[] getTables() {
        return invalidationTracker.tableNames;
    }

    /** The observer this link itself registers: it sends local changes to the service. */
    public final class SelfObserver extends InvalidationTracker.Observer {

        public SelfObserver(String... tables) {
            super(tables);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            MultiInstanceService current = service;
            if (current == null) {
                return;
            }
            try {
                current.broadcastInvalidation(clientId, tables.toArray(new String[0]));
            } catch (RemoteException e) {
                Log.w("ROOM", "Cannot broadcast invalidation", e);
            }
        }
    }
}
