package td;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Who hears about weather updates for the remote views (home-screen widgets and the ongoing
 * notification), and what the remote views need from the app.
 */
public final class RemoteViewRegistry {

    /**
     * Told after a city's weather was updated (succeeded) or its update failed.
     */
    public interface Listener {
        void onCityUpdated(int cityId, boolean succeeded);
    }

    /**
     * The app's side: the intents widgets and notifications open, the city order, icons and event
     * reports.
     */
    public interface Callback {
        Intent[] getManagerIntents();

        Intent[] getWidgetClickIntents(int cityId);

        int getNextCityId(int cityId);

        Intent[] getNotificationClickIntents(int cityId);

        Intent[] getWidgetSettingsIntents();

        void reportEvent(String category, String action, String label);

        int getWeatherIconResId(int icon);
    }

    /**
     * Guarded by itself.
     */
    public static final Set<Listener> listeners = new HashSet<>();

    private RemoteViewRegistry() {
    }
}
