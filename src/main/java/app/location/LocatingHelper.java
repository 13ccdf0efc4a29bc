/*
 * Runs one device-location attempt and turns the fix into a located city, reporting progress
 * through a shared integer status. States 1 and 2 mark an attempt in progress, 3 marks success and
 * 4 marks failure; two seconds after 3 or 4, the status falls back to 0. startLocating runs on the
 * main thread and starts a FuseLocationProvider. When a fix arrives, it hands a DownloadRunnable
 * to WeatherDataModule.executor. That runnable reverse-geocodes the fix, compares it with the city
 * already marked located, then picks, copies or builds a CityInfo and blocks until
 * CityLocatedEvent finishes with it. It then posts success or failure back to the main thread. The
 * static locator and pendingLocation fields hold the one active attempt, and stopLocating and
 * saveResult release them.
 */
package app.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import model.CityData;
import app.proxy.NetworkUtils;
import app.tree.CityEntry;
import app.tree.CityInfo;
import app.tree.CityLocatedEvent;
import app.tree.CityManager;
import app.tree.WeatherDataModule;
import util.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 定位的帮助类
 **/

public final class LocatingHelper {

    /**
     * Shared with CityManager.StatusHolder, so observers of that holder see every value set here;
     * a null value is read as 0.
     */
    public static final MutableLiveData<Integer> status = CityManager.StatusHolder.status;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that setStatus can cancel a reset that is still queued.
     */
    public static final Runnable resetRunnable = new Runnable() {
        @Override
        public final void run() {
            setStatus(0);
        }
    };

    /**
     * The runnable currently resolving a fix, or null; saveResult cancels and clears it before a
     * newer fix replaces it.
     */
    public static DownloadRunnable pendingLocation;

    /**
     * Uses postValue so it can be called from any thread. Any new status first removes a queued
     * reset, so setting 3 and then quickly 1 is not wiped back to 0 two seconds later. Only 3 and
     * 4 schedule the reset after 2000 ms.
     */
    public static synchronized void setStatus(int newStatus) {
        status.postValue(newStatus);
        mainHandler.removeCallbacks(resetRunnable);
        // 定位结束后延时恢复初始状态
        if (newStatus >= 3) {
            mainHandler.postDelayed(resetRunnable, 2000L);
        }
    }

    public static synchronized void startLocating() {
        // Re-posts itself to the main looper and returns, so the status check and provider setup
        // below always run on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    LocatingHelper.startLocating();
                }
            });
            return;
        }
        Integer v = status.getValue();
        if (v == null) {
            v = 0;
        }
        int state = v;
        // While the status is 1 or 2, a call does nothing, so repeated requests do not start a
        // second provider.
        final boolean locating = state == 1 || state == 2;
        if (!locating) {
            setStatus(1);
            locator = new FuseLocationProvider();
            // On a fix, the provider is stopped, and saveResult cancels any older runnable before
            // pendingLocation is overwritten; otherwise the older runnable could still post its
            // result. The status then moves to 2 while the new runnable works off the main thread.
            locator.manager = new LocationProvider.Callback2() {
                @Override
                public final void onResult(LocationProvider provider, Location location) {
                    stopLocating();
                    saveResult();
                    setStatus(2);
                    pendingLocation = new DownloadRunnable(location);
                    WeatherDataModule.executor.execute(pendingLocation);
                }

                @Override
                public final void onFailed(LocationProvider provider) {
                    // A provider failure reports 4 and releases the provider and any pending
                    // runnable.
                    setStatus(4);
                    stopLocating();
                    saveResult();
                }
            };
            locator.start();
        }
    }

    /**
     * If the runnable has already submitted its city lookup, cancelled takes the value returned by
     * cancel(), so a lookup that cannot be cancelled still lets the runnable report. Without a
     * lookup, the runnable is simply marked cancelled.
     */
    public static void saveResult() {
        if (pendingLocation != null) {
            if (pendingLocation.resultFuture != null) {
                pendingLocation.cancelled = pendingLocation.resultFuture.cancel();
            } else {
                pendingLocation.cancelled = true;
            }
            pendingLocation = null;
        }
    }

    /**
     * Safe to call repeatedly, because the null check makes later calls no-ops.
     */
    public static void stopLocating() {
        if (locator != null) {
            locator.stop();
            locator = null;
        }
    }

    /**
     * The running provider, set only in startLocating and cleared by stopLocating.
     */
    public static FuseLocationProvider locator;

    /**
     * Resolves one fix into a city on an executor thread and reports back through the main-thread
     * handler.
     */
    public static final class DownloadRunnable implements Runnable {
        public static final String TAG = DownloadRunnable.class.getSimpleName();
        public final Location location;
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Written by saveResult on the main thread and read on the executor thread; checked at the
         * start, before old-city data is changed, before the result is posted and again inside
         * each posted runnable.
         */
        public boolean cancelled = false;
        /**
         * Set only after CityLocatedEvent has been submitted, so saveResult can cancel that lookup
         * while run() waits on it.
         */
        public CityManager.CityLookupCallback resultFuture;
        /**
         * Both report runnables clear pendingLocation (normally this runnable) and the provider,
         * so the next startLocating begins from scratch.
         */
        public final Runnable failRunnable = new Runnable() {
            @Override
            public final void run() {
                if (cancelled) {
                    return;
                }
                setStatus(4);
                stopLocating();
                saveResult();
            }
        };
        public final Runnable successRunnable = new Runnable() {
            @Override
            public final void run() {
                if (cancelled) {
                    return;
                }
                setStatus(3);
                stopLocating();
                saveResult();
            }
        };

        public DownloadRunnable(Location location) {
            this.location = location;
        }

        @Override
        public final void run() {
            if (cancelled) {
                return;
            }
            //地址列表
            ArrayList<String> sublocalities = new ArrayList<>();
            // The first three hold the first non-empty country code, country name and admin area
            // across all addresses. localityName holds the first locality, or else the first
            // sub-admin area. firstName holds the first accepted sub-locality, locality or
            // sub-admin area.
            String countryCode = null;
            String countryName = null;
            String areaName = null;
            String firstName = null;
            String localityName = null;
            try {
                //根据经纬度获取地址信息
                Geocoder geocoder = new Geocoder(WeatherDataModule.shadowApp, Locale.getDefault());
                // Asks for at most five addresses. An IOException leaves every name null and the
                // list empty, and the city search below still runs.
                List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                if (list != null && !list.isEmpty()) {
                    for (Address add : list) {
                        Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: address="
                                + (1 + add.getCountryCode()) + ", " + (2 + add.getCountryName()) + ", "
                                + (3 + add.getAdminArea()) + ", " + (4 + add.getSubAdminArea()) + ", "
                                + (5 + add.getLocality()) + ", " + (6 + add.getSubLocality()) + ", "
                                + (7 + add.getThoroughfare()) + ", " + (8 + add.getSubThoroughfare()) + ", "
                                + (9 + add.getFeatureName()));
                    }
                    // Each field is collected in its own pass over all addresses, so precedence
                    // follows field order rather than address order. The name list is built from
                    // feature names, then thoroughfares, sub-localities, localities and sub-admin
                    // areas, without duplicates.
                    for (Address add : list) {
                        if (add != null) {
                            String value = add.getCountryCode();
                            if (countryCode == null && !TextUtils.isEmpty(value)) {
                                countryCode = value;
                            }
                        }
                    }
                    for (Address add : list) {
                        if (add != null) {
                            String value = add.getCountryName();
                            if (countryName == null && !TextUtils.isEmpty(value)) {
                                countryName = value;
                            }
                        }
                    }
                    for (Address add : list) {
                        if (add != null) {
                            String value = add.getAdminArea();
                            if (areaName == null && !TextUtils.isEmpty(value)) {
                                areaName = value;
                            }
                        }
                    }
                    // Feature names are checked with the strict threshold of four qualifying
                    // characters; the other fields need only two.
                    for (Address add : list) {
                        if (add != null) {
                            String s = add.getFeatureName();
                            if (!TextUtils.isEmpty(s) && !sublocalities.contains(s)
                                    && checkLocationNameFormat(s, true)) {
                                sublocalities.add(s);
                                Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: featureName=" + s);
                            }
                        }
                    }
                    for (Address add : list) {
                        if (add != null) {
                            String s = add.getThoroughfare();
                            if (!TextUtils.isEmpty(s) && !sublocalities.contains(s)
                                    && checkLocationNameFormat(s, false)) {
                                sublocalities.add(s);
                                Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: thoroughfare=" + s);
                            }
                        }
                    }
                    for (Address add : list) {
                        if (add != null) {
                            String s = add.getSubLocality();
                            if (!TextUtils.isEmpty(s) && !sublocalities.contains(s)
                                    && checkLocationNameFormat(s, false)) {
                                sublocalities.add(s);
                                if (firstName == null) {
                                    firstName = s;
                                }

                                Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: subLocality=" + s);
                            }
                        }
                    }
                    for (Address add : list) {
                        if (add != null) {
                            String value = add.getLocality();
                            if (!TextUtils.isEmpty(value) && !sublocalities.contains(value)
                                    && checkLocationNameFormat(value, false)) {
                                sublocalities.add(value);
                                if (firstName == null) {
                                    firstName = value;
                                }

                                Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: locality=" + value);
                            }
                            // localityName is taken even when checkLocationNameFormat rejects the
                            // name for the list.
                            if (localityName == null && !TextUtils.isEmpty(value)) {
                                localityName = value;
                            }
                        }
                    }
                    for (Address add : list) {
                        if (add != null) {
                            String value = add.getSubAdminArea();
                            if (!TextUtils.isEmpty(value) && !sublocalities.contains(value)
                                    && checkLocationNameFormat(value, false)) {
                                sublocalities.add(value);
                                if (firstName == null) {
                                    firstName = value;
                                }

                                Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: getSubAdminArea=" + value);
                            }
                            // Because this pass runs after the locality pass, a sub-admin area
                            // becomes localityName only when no address had a locality.
                            if (localityName == null && !TextUtils.isEmpty(value)) {
                                localityName = value;
                            }
                        }
                    }
                }
            } catch (IOException ignored) {
            }

            //获取城市列表并遍历
            CityManager.ensureLoaded();
            CityData oldCity = null;
            // Uses the first city flagged as located; if none is flagged, the fix is always
            // resolved by search.
            for (CityEntry entry : CityManager.getCities()) {
                if (entry.cityData.located) {
                    oldCity = entry.cityData;
                    break;
                }
            }

            //计算与已定位城市的距离
            boolean nearOldCity = false;
            boolean updateOldCity = false;
            if (oldCity != null) {
                //Math.hypot计算直角坐标系中某点到原点的距离
                double oldLatitude = oldCity.latitude;
                double oldLongitude = oldCity.longitude;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Flat-earth approximation in metres, with the east-west offset scaled by the
                // cosine of the mean latitude and 6378137 as the radius. Example: old (30.0,
                // 120.0) and new (30.0, 120.01) give 0.01 × π × 6378137 / 180 ≈ 1113 m, times cos
                // 30° ≈ 964 m. That is under 1000, so updateOldCity is true, but not under 100, so
                // nearOldCity is false.
                double distance = Math.hypot(
                        Math.cos((latitude + oldLatitude) / 2.0D * 3.141592653589793D / 180.0D) * ((longitude - oldLongitude)
                                * 3.141592653589793D * 6378137.0D) / 180.0D,
                        (latitude - oldLatitude) * 3.141592653589793D * 6378137.0D / 180.0D);
                Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: distance=" + distance);
                // Under 100 m, the old city is kept and only its names are merged. Under 1000 m,
                // or under 30 km with the same city name, a CityInfo is rebuilt from the old city.
                // Otherwise a fresh search runs.
                if (distance < 30000.0D) {
                    nearOldCity = distance < 100.0D;
                    if (distance < 1000.0D) {
                        Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: updateOldLocatedCity = 经纬度相等");
                        updateOldCity = true;
                    } else if (oldCity.cityName.equals(localityName)) {
                        Log.d(TAG, "_WeatherDataModuleLocatingHelper.DownloadRunnable: updateOldLocatedCity = 地名相同");
                        updateOldCity = true;
                    }
                }
            }

            if (cancelled) {
                return;
            }

            // The new names come first, then the old city's names not already present. The list is
            // replaced in place under its own lock, and success is posted without a
            // CityLocatedEvent.
            if (nearOldCity) {
                for (String s : oldCity.getNames()) {
                    if (!sublocalities.contains(s)) {
                        sublocalities.add(s);
                    }
                }
                synchronized (oldCity.names) {
                    oldCity.names.clear();
                    oldCity.names.addAll(sublocalities);
                }
                handler.post(successRunnable);
                return;
            }

            //传入数据
            CityInfo info;
            // Copies every field of the old city; coordinates and any non-empty geocoded names are
            // overwritten further down.
            if (updateOldCity) {
                info = new CityInfo();
                info.displayName = oldCity.displayName;
                info.cityName = oldCity.cityName;
                info.names = oldCity.getNames();
                info.latitude = oldCity.latitude;
                info.longitude = oldCity.longitude;
                info.code = oldCity.code;
                info.timeZone = oldCity.timeZone.getID();
                info.adminArea = oldCity.adminArea;
                info.countryCode = oldCity.countryCode;
                info.countryName = oldCity.countryName;
                info.district = oldCity.district;
                info.id = String.valueOf(oldCity.id);
                info.source = oldCity.source;
                info.category = oldCity.category;
                info.priority = oldCity.priority;
                info.tag = oldCity.tag;
                info.note = oldCity.note;
            } else {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if (WeatherDataModule.debug && Looper.getMainLooper() == Looper.myLooper()) {
                    throw new IllegalThreadStateException("不得在主线程调用 searchCityByLatLon()");
                }
                // A fix of exactly (0, 0) is treated as no fix and ends in failure.
                if (latitude == 0.0 && longitude == 0.0) {
                    info = null;
                } else {
                    // When the network is available, preferred is 1, so the search first tries
                    // mode 0 and then 1; without network the order is reversed. If both fail,
                    // nearest-city searches are tried with false and then true.
                    int preferred = NetworkUtils.isAvailable() ? 1 : 0;
                    info = CityManager.CitySearch.searchByLatLon(latitude, longitude, preferred ^ 1);
                    if (info == null) {
                        info = CityManager.CitySearch.searchByLatLon(latitude, longitude, preferred);
                    }
                    if (info == null) {
                        info = CityManager.CitySearch.searchNearest(false, latitude, longitude);
                    }
                    if (info == null) {
                        info = CityManager.CitySearch.searchNearest(true, latitude, longitude);
                    }
                    if (info == null) {
                        // 找不到城市时按经纬度生成临时城市
                        info = new CityInfo();
                        // Example: latitude 31.2304 and longitude 121.4737 give the id
                        // "FAKE-31.2304000,121.4737000"; Locale.US keeps '.' as the decimal
                        // separator whatever the default locale.
                        info.id = new StringBuilder("FAKE-")
                                .append(String.format(Locale.US, "%.7f,%.7f", latitude, longitude)).toString();
                        info.district = "";
                        info.countryCode = "";
                        info.countryName = "";
                        info.adminArea = "";
                        info.cityName = "";
                        info.timeZone = TimeZone.getDefault().getID();
                        info.latitude = latitude;
                        info.longitude = longitude;
                    }
                }

                if (info != null && !sublocalities.contains(info.cityName)) {
                    sublocalities.add(info.cityName);
                    DebugLog.appendAndLog(new StringBuilder("_WeatherDataModuleLocatingHelper.DownloadRunnable: searchCityByLatLon="),
                            info.cityName, TAG);
                }
            }

            // Re-checked here because the searches above can take long enough for a newer fix to
            // cancel this one.
            if (cancelled) {
                return;
            }

            if (info == null) {
                //定位失败
                handler.post(failRunnable);
            } else {
                // The fix's coordinates always replace those of the found city, and each geocoded
                // name replaces the city's value only when it is non-empty.
                info.latitude = location.getLatitude();
                info.longitude = location.getLongitude();
                info.cityName = TextUtils.isEmpty(localityName) ? info.cityName : localityName;
                info.adminArea = TextUtils.isEmpty(areaName) ? info.adminArea : areaName;
                info.countryName = TextUtils.isEmpty(countryName) ? info.countryName : countryName;
                info.cityName = TextUtils.isEmpty(localityName) ? info.cityName : localityName;
                info.countryCode = TextUtils.isEmpty(countryCode) ? info.countryCode : countryCode;
                // The display name is the first accepted sub-locality, locality or sub-admin area.
                // Failing that, it is the first listed name (a feature name or thoroughfare), or
                // cityName when the list is empty.
                if (sublocalities.isEmpty()) {
                    firstName = info.cityName;
                } else if (firstName == null) {
                    firstName = sublocalities.get(0);
                }

                info.displayName = firstName;
                info.names = sublocalities;
                // The one-element array serves as both the done flag and the monitor, and the
                // executor thread waits on it until the event marks it finished. An interrupt ends
                // the wait early, and the outcome is then decided by whatever result is present.
                CityManager.CityLookupCallback callback = new CityManager.CityLookupCallback(info, null);
                WeatherDataModule.executor.execute(new CityLocatedEvent(info, true, callback));
                resultFuture = callback;
                synchronized (callback.finished) {
                    boolean[] finished = callback.finished;
                    if (!finished[0]) {
                        try {
                            finished.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                }

                // A non-null lookup result counts as success; anything else is reported as
                // failure.
                if (callback.result != null) {
                    handler.post(successRunnable);
                } else {
                    handler.post(failRunnable);
                }
            }
        }
    }

    /**
     * 检查地址名称以确保定位结果正确性
     */
    public static boolean checkLocationNameFormat(String s, boolean strict) {
        // Whitespace is removed first, and names containing 丁目 or 道路 always use the strict
        // threshold. Characters other than digits, '.', '-' and space are counted, and the method
        // returns true as soon as the count reaches 4 (strict) or 2 (otherwise). Examples: "12-3"
        // counts 0 and fails; "A1" fails non-strict with 1; "A12B" counts 2 and passes only
        // non-strict.
        String name = s.replaceAll("\\s", "");
        if (name.contains("丁目")) {
            strict = true;
        }

        if (name.contains("道路")) {
            strict = true;
        }

        int count = 0;

        // 除数字、'.'、'-'、空格外的字符数量足够时才算有效地名
        for (int index = 0; index < name.length(); ++index) {
            char c = name.charAt(index);
            if (!Character.isDigit(c) && c != 46 && c != 45 && c != 32) {
                ++count;
                if (count >= (strict ? 4 : 2)) {
                    return true;
                }
            }
        }

        Log.d("e", "_WeatherDataModuleLocatingHelper.checkLocationNameFormat: false=" + name);
        return false;
    }
}
