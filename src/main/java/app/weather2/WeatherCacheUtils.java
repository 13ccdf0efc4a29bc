/*
 * Builds per-city, per-provider cache directory paths under the app's cache directory and merges
 * time-stamped lists. All four path builders produce the same string, so any of them names the
 * directory the sources read and write.
 */
package app.weather2;

import android.content.Context;

import app.tree.WeatherDataModule;
import model.TimedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class WeatherCacheUtils {
    /**
     * For example, cityKey 42 with AccuWeather gives
     * <cacheDir>/WeatherDataDownload/city-42/AccuWeather; the directory is not created here.
     */
    public static String cityCacheDir(String cityKey, String providerName) {
        Context shadowApp = WeatherDataModule.shadowApp;
        String cacheDir = shadowApp.getCacheDir().getAbsolutePath();
        return cacheDir + "/WeatherDataDownload/city-" + cityKey + "/" + providerName;
    }

    public static String buildCachePath(String cityKey, String providerName) {
        return cityCacheDir(cityKey, providerName);
    }

    public static String getDir(String cityKey, String providerName) {
        return cityCacheDir(cityKey, providerName);
    }

    public static String getCacheDir(String cityKey, String providerName) {
        return cityCacheDir(cityKey, providerName);
    }

    /**
     * Returns b unchanged when a is null or empty, even if b is null too. Otherwise it sorts a by
     * time in place, appends items from b and returns a itself.
     */
    public static <T extends TimedItem> ArrayList<T> mergeSortedLists(ArrayList<T> a, ArrayList<T> b) {
        if (a == null || a.isEmpty()) return b;
        Collections.sort(a, new Comparator<T>() {
            public int compare(T o1, T o2) {
                TimedItem h1 = (TimedItem) o1;
                TimedItem h2 = (TimedItem) o2;
                return Long.compare(h1.getTime(), h2.getTime());
            }
        });

        if (b != null && !b.isEmpty()) {
            // only add items of b that fall outside the time range already covered by a
            long as = a.get(0).getTime();
            long ae = a.get(a.size() - 1).getTime();
            for (Iterator i0 = b.iterator(); i0.hasNext(); ) {
                T a2 = (T) i0.next();
                long bs = a2.getTime();
                // For example, a at 10, 20, 30 and b at 5, 15, 35 gives 5, 10, 20, 30, 35; items
                // of b at exactly 10 or 30 are dropped as well.
                if (bs >= as && bs <= ae) continue;
                a.add(a2);
            }

            Collections.sort(a, new Comparator<T>() {
                public int compare(T o1, T o2) {
                    TimedItem h1 = (TimedItem) o1;
                    TimedItem h2 = (TimedItem) o2;
                    return Long.compare(h1.getTime(), h2.getTime());
                }
            });
        }
        return a;
    }
}
