package notifier;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

import app.common.AppPreferences;

/**
 * Tells the registered listeners (home-screen widgets and the ongoing notification) that the
 * cities or the shared settings changed; and whether the settings screen marks the widgets row
 * as new.
 */
public final class ChangeNotifier {
    /** Told after a change of the cities or the shared settings. */
    public interface ChangeListener {
        void onChanged();
    }

    /** The same listener under its other name. */
    public interface Listener extends ChangeListener {
    }

    /** Builds the intents that notification taps open (see app.weather.notify). */
    public interface PendingIntentFactory {
        /**
         * The intents a tap on a notification about the city opens.
         */
        android.content.Intent[] buildIntents(int cityId);
    }

    /** Registered listeners (ChangeListener or Listener). */
    @SuppressWarnings("rawtypes")
    public static final HashSet listeners = new HashSet();

    private ChangeNotifier() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized void register(ChangeListener listener) {
        listeners.add(listener);
    }

    public static synchronized void unregister(ChangeListener listener) {
        listeners.remove(listener);
    }

    /** Calls every listener; a listener may unregister itself while being called. */
    public static void notifyChange() {
        ArrayList<Object> copy;
        synchronized (ChangeNotifier.class) {
            copy = new ArrayList<>(listeners);
        }
        for (Object listener : copy) {
            ((ChangeListener) listener).onChanged();
        }
    }

    /**
     * True while the user has none of the app's widgets on the home screen, so the widgets row
     * of the settings carries a "new" dot.
     */
    public static boolean hasNewWidgetPoint() {
        Context context = AppPreferences.app;
        if (context == null) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return false;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (info.provider != null && context.getPackageName().equals(info.provider.getPackageName())
                    && manager.getAppWidgetIds(info.provider).length > 0) {
                return false;
            }
        }
        return true;
    }
}
