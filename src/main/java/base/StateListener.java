package base;

import android.content.Context;

/**
 * Told when a state is switched on or off.
 */
public interface StateListener {
    void handle(boolean enabled, Context context, EventData data);
}
