package app.messaging;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the push topics waiting to be joined or left, and syncs them with the push service one
 * after the other. An operation is "S!topic" to join and "U!topic" to leave.
 */
public final class TopicSyncer {
    public final Store store = new Store();
    /** True while a sync is scheduled or running; read and written under this object's monitor. */
    public boolean syncing;
    private final FirebaseMessaging messaging;
    private final ScheduledExecutorService executor;

    public TopicSyncer(FirebaseMessaging messaging, ScheduledExecutorService executor) {
        this.messaging = messaging;
        this.executor = executor;
    }

    /** Syncs the waiting operations after the given delay. */
    public synchronized void startSync(long delaySeconds) {
        syncing = true;
        executor.schedule(this::sync, delaySeconds, TimeUnit.SECONDS);
    }

    private void sync() {
        String operation;
        while ((operation = store.peekNext()) != null) {
            String topic = operation.substring(2);
            try {
                if (operation.startsWith("S!")) {
                    Tasks.await(messaging.subscribeToTopic(topic));
                } else {
                    Tasks.await(messaging.unsubscribeFromTopic(topic));
                }
            } catch (ExecutionException | InterruptedException e) {
                // Left in the store for the next sync.
                break;
            }
            store.remove(operation);
        }
        synchronized (this) {
            syncing = false;
        }
    }

    /** The waiting operations, oldest first. */
    public static final class Store {
        private final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized void add(String operation) {
            operations.add(operation);
        }

        public synchronized String peekNext() {
            return operations.peek();
        }

        synchronized void remove(String operation) {
            operations.remove(operation);
        }
    }
}
