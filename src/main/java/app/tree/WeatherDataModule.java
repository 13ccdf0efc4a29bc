/*
 * Holds the process-wide static state that the tasks in this package read: the executor,
 * preferences, application and debug flag. It also holds reporting helpers that turn datasource
 * results, proxy results and proxy latency into an event name, an outcome string and a parameter,
 * and each of these funnels into reportEvent.
 */
package app.tree;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;


import com.tencent.shadow.core.runtime.ShadowApplication;

import util.DebugLog;

import okhttp3.OkHttpClient;

import ye.TaskExecutor;

public final class WeatherDataModule {


    /**
     * Shared executor that SearchCityTask uses to run its two searches in parallel.
     */
    public static final TaskExecutor executor = new TaskExecutor();
    public static OkHttpClient httpClient = null;
    public static ResourceIds.Styles resources = null;
    /**
     * When true, this enables the main-thread check in SearchCityTask, the source-switch toast,
     * and a bounded wait that can throw in getPrefs.
     */
    public static boolean debug = false;


    /**
     * Used as the Context for toasts, the connectivity lookup and event reporting.
     */
    public static ShadowApplication shadowApp = null;

    public static SharedPreferences prefs = null;

    /**
     * Main-thread callers get the field as it stands, possibly null, and never block. Other
     * threads wait on the class monitor while prefs is null, rechecking under the lock.
     */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            final Class<WeatherDataModule> cls = WeatherDataModule.class;
            if (Looper.getMainLooper() != Looper.myLooper()) {
                synchronized (cls) {
                    if (prefs == null) {
                        try {
                            // wait(0) blocks with no timeout until notified. In debug mode the
                            // wait gives up after five seconds and throws if prefs is still null.
                            // An interrupt is swallowed and the current value is returned.
                            cls.wait(debug ? 5000 : 0);
                        } catch (InterruptedException unused) {
                        }
                        if (debug && prefs == null) {
                            throw new IllegalStateException("使用 WeatherDataApi 必须先在Application中调用:WeatherDataApi.init()!!!!!");
                        }
                    }
                }
            }
        }
        return prefs;
    }

    public static void reportDatasourceUpdate(String str, String str2, boolean z) {
        DebugLog.log(new StringBuilder("_WeatherDataApi.collectDatasourceWeatherUpdate: ").append(str).append(":").append(str2).append(":"), z ? "succeed" : "failed", "z");
        // Only the outcome and the second argument reach the event; the first argument appears
        // only in the log line.
        reportEvent("DatasourceWeatherUpdate", z ? "succeed" : "failed", str2);
    }


    public static void reportDatasourceUpdate(int cityId, String str2, boolean z) {
        reportDatasourceUpdate(String.valueOf(cityId), str2, z);
    }

    public static void reportProxyUpdate(int cityId, String str2, boolean z) {
        reportProxyUpdate(String.valueOf(cityId), str2, z);
    }

    public static void reportProxyUpdate(String str, String str2, boolean z) {
        String str3;
        if (z) {
            str3 = "succeed";
        } else {
            // On failure the result is "failed" when the active network reports internet
            // capability, and "offline" when there is no connectivity service, no active network
            // or no such capability.
            ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) shadowApp).getSystemService("connectivity");
            boolean z2 = false;
            if (connectivityManager != null) {
                Network net = connectivityManager.getActiveNetwork();
                if (net != null) {
                    NetworkCapabilities netCap = connectivityManager.getNetworkCapabilities(net);
                    if (netCap != null && netCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        z2 = true;
                    }
                } else {
                    z2 = false;
                }
            }
            str3 = z2 ? "failed" : "offline";
        }
        Log.d("z", new StringBuilder("_WeatherDataApi.collectProxyWeatherUpdate: ").append(str).append(":").append(str2).append(":").append(str3).toString());
        reportEvent("ProxyWeatherUpdate", str3, str2);
    }

    /**
     * 发送代理更新请求，返回数据的时间
     */
    public static void reportProxyUpdateWait(String str, long j) {
        String str2;
        // j is a start time in epoch milliseconds. Each bucket includes its lower bound and
        // excludes its upper one: 7200 ms elapsed gives "C_5-10s", exactly 2500 gives "B_2.5-5s",
        // and a j in the future gives "A_<2.5s".
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis < 2500) {
            str2 = "A_<2.5s";
        } else if (currentTimeMillis < 5000) {
            str2 = "B_2.5-5s";
        } else if (currentTimeMillis < 10000) {
            str2 = "C_5-10s";
        } else if (currentTimeMillis < 15000) {
            str2 = "D_10-15s";
        } else if (currentTimeMillis < 20000) {
            str2 = "E_15-20s";
        } else {
            str2 = currentTimeMillis < 30000L ? "F_20-30s" : "G_>30s";
        }
        Log.d("z", "_WeatherDataApi.collectProxyWeatherUpdateWait: " + str + ":" + str2);
        reportEvent("ProxyWeatherUpdateWait", str2, str);
    }

    public static void reportEvent(String key, String value, String param) {
        // Events are dropped silently while resources is null.
        if (resources != null) {
            com.bumptech.glide.manager.f_2.j((Context) shadowApp, key, new Pair<>(value, param));
        }
    }
}
