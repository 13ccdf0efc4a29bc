/*
 * Adapts stored objects into an EventDispatcher. Each constructor fills primary and secondary with
 * different types. dispatch reads only secondary, casts it to EventPayload and passes it to the
 * listener's onEvent.
 */
package app.registry;

import app.ads.EventDispatcher;
import app.ads.EventPayload;
import app.ads.EventSource;
import app.ads.PayloadListener;
import app.ads.RequestHandle;
import app.ads.ResponseHandle;

import androidx.collection.ArrayMap;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchAdapter implements EventDispatcher {
    public final Object primary;
    public final Object secondary;

    public DispatchAdapter() {
        this.primary = new AtomicReference<>();
        this.secondary = new ArrayMap<>();
    }

    public DispatchAdapter(EventSource source, EventPayload payload) {
        this.primary = source;
        this.secondary = payload;
    }

    public DispatchAdapter(RequestHandle requestHandle) {
        this.primary = requestHandle;
        this.secondary = null;
    }

    public DispatchAdapter(ResponseHandle responseHandle) {
        this.primary = null;
        this.secondary = responseHandle;
    }

    @Override
    public final void dispatch(Object listener) {
        // Only the (EventSource, EventPayload) constructor stores an EventPayload here; the
        // ResponseHandle constructor also writes this field, and the other two do not.
        EventPayload payload = (EventPayload) this.secondary;
        ((PayloadListener) listener).onEvent(payload);
    }
}
