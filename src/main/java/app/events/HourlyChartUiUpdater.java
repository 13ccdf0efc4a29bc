package app.events;

import com.google.android.datatransport.Encoding;

import app.metrics.LogEventDropped;

/**
 * The event store as its database steps see it: the encoding its payloads are stored in, and the
 * place a dropped event is reported to.
 */
public interface HourlyChartUiUpdater {
    Encoding ENCODING = Encoding.of("proto");

    void recordDroppedEvent(long eventId, LogEventDropped.Reason reason, String logSource);

    /**
     * A step run against the store's database or cursor; its result is handed back to the caller.
     */
    interface Operation {
        Object apply(Object input);
    }
}
