package app.weather.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Start-up scheduling of the event uploads: every active context of the event store is handed to
 * the work scheduler (see ForEachTaskRunnable).
 */
public final class FanOutWork {
    public final EventStore source;
    public final WorkScheduler dispatcher;

    public FanOutWork(EventStore source, WorkScheduler dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }
}
