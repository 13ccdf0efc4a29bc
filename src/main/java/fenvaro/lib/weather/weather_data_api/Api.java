/*
 * Declares static native methods, implemented in the WEATHER_DATA library that is loaded when the
 * class initializes. All except getKtId return an InputStream, and they take location keys,
 * coordinates, API keys, keywords or timeouts as arguments. Two Java helpers supply the platform
 * default hostname verifier and a TLS socket factory built with default key and trust managers.
 */
package fenvaro.lib.weather.weather_data_api;

import com.tencent.shadow.core.runtime.ShadowApplication;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class Api {
    static {
        // Runs once, when the class is first initialized, so the library is loaded before any
        // native method here can be called; if the library is missing, UnsatisfiedLinkError is
        // thrown from class initialization.
        System.loadLibrary("WEATHER_DATA");
    }

    public static native InputStream getAccu10DayForecasts(String locationKey, String apiKey);

    public static native InputStream getAccu72HourForecasts(String locationKey, String apiKey);

    public static native InputStream getAccuAlarms(String locationKey, String apiKey);

    public static native InputStream getAccuAlerts(String locationKey, String apiKey);

    public static native InputStream getAccuCloudMaps(String mapType, String locationKey, String apiKey);

    public static native InputStream getAccuCurrentConditions(String locationKey, String apiKey);

    public static native InputStream getAccuIndices(String locationKey, String apiKey);

    public static native InputStream getAccuKeywordCity(String apiKey, String keyword);

    /**
     * Coordinate-based methods take latitude before longitude, both as doubles.
     */
    public static native InputStream getAccuLocateCity(double latitude, double longitude, String apiKey);

    public static native InputStream getAccuLocationKeyCity(String apiKey, String locationKey);

    public static native InputStream getAccuTopCity(String apiKey);

    public static native String getKtId(ShadowApplication application);

    public static native InputStream getEarthquakeAllDay();

    public static native InputStream getOpenWeather16Daily(double latitude, double longitude, String apiKey);

    public static native InputStream getOpenWeather96Hourly(double latitude, double longitude, String apiKey);

    public static native InputStream getOpenWeatherOneCall(double latitude, double longitude, String apiKey);

    public static native InputStream getWaqiAirQuality(double latitude, double longitude);

    public static native InputStream getWeatherBitCurrent(double latitude, double longitude, String apiKey);

    public static native InputStream getWeatherBitDaily(double latitude, double longitude, String apiKey);

    public static native InputStream getWeatherBitHourly(double latitude, double longitude, String apiKey);

    /**
     * getWorldWeatherOnlineKeywordCity and getWorldWeatherOnlineWeatherData are the only methods
     * that take a timeout, passed as an int.
     */
    public static native InputStream getWorldWeatherOnlineKeywordCity(String keyword, int timeOut);

    public static native InputStream getWorldWeatherOnlineWeatherData(double latitude, double longitude, String apiKey, int timeOut);

    /**
     * Returns the JVM-wide default verifier from HttpsURLConnection rather than a new one, so
     * connections given it check host names as the default does.
     */
    public static HostnameVerifier getNullHostNameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLSocketFactory getNullSSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // Builds a new context on every call; throws NoSuchAlgorithmException if no provider
        // offers "TLS", and KeyManagementException if initialization fails.
        SSLContext sc = SSLContext.getInstance("TLS");
        // null trust managers fall back to the platform's certificate validation
        sc.init(null, null, new SecureRandom());
        return sc.getSocketFactory();
    }
}
