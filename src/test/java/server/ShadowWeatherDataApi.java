/*
 * Stand-in for the app's native data library (libWEATHER_DATA, loaded by
 * fenvaro.lib.weather.weather_data_api.Api), which is not available: a Robolectric shadow of Api
 * that skips the library load and answers each native call by asking the data host (the local
 * weather data server, see Server) for the same data through its proxy paths. The language
 * argument the callers pass in the "apiKey" position is sent as lang. Calls the host has no path
 * for (current conditions, alarms, top cities) give null, as a failed request does.
 *
 * To use it, the host's Robolectric configuration registers this shadow and instruments the
 * package fenvaro.lib.weather.weather_data_api (robolectric.properties:
 * shadows=server.ShadowWeatherDataApi, instrumentedPackages=fenvaro.lib.weather.weather_data_api).
 */
package server;

import com.tencent.shadow.core.runtime.ShadowApplication;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.util.Locale;

import android.content.Context;

import app.proxy.ProxyApi;
import fenvaro.lib.weather.weather_data_api.Api;

@Implements(Api.class)
public class ShadowWeatherDataApi {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** GET path?params on the stored data host; null on any failure. */
    private static InputStream get(String path, String... keyValues) {
        ProxyApi.QueryBuilder query = new ProxyApi.QueryBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            ProxyApi.QueryBuilder.addParam(query, keyValues[i], keyValues[i + 1]);
        }
        return ProxyApi.openUrl(ProxyApi.resolveHost(false) + path + "?" + ProxyApi.QueryBuilder.buildQuery(query));
    }

    private static String latLon(double latitude, double longitude) {
        return String.format(Locale.US, "%.7f,%.7f", latitude, longitude);
    }

    private static String num(double value) {
        return String.format(Locale.US, "%.7f", value);
    }

    @Implementation
    protected static InputStream getAccu10DayForecasts(String locationKey, String lang) {
        return get("/accuweather/daily", "lang", lang, "citykey", locationKey);
    }

    @Implementation
    protected static InputStream getAccu72HourForecasts(String locationKey, String lang) {
        return get("/accuweather/hourly", "lang", lang, "citykey", locationKey);
    }

    @Implementation
    protected static InputStream getAccuAlarms(String locationKey, String lang) {
        return null;
    }

    @Implementation
    protected static InputStream getAccuAlerts(String locationKey, String lang) {
        return null;
    }

    @Implementation
    protected static InputStream getAccuCloudMaps(String mapType, String locationKey, String lang) {
        return get("/accuweather/satellite", "lang", lang, "citykey", locationKey);
    }

    @Implementation
    protected static InputStream getAccuCurrentConditions(String locationKey, String lang) {
        return null;
    }

    @Implementation
    protected static InputStream getAccuIndices(String locationKey, String lang) {
        return get("/accuweather/lifeindex", "lang", lang, "citykey", locationKey);
    }

    @Implementation
    protected static InputStream getAccuKeywordCity(String lang, String keyword) {
        return get("/accuweather/search", "lang", lang, "keyword", keyword);
    }

    @Implementation
    protected static InputStream getAccuLocateCity(double latitude, double longitude, String lang) {
        return get("/accuweather/latlon", "lang", lang, "latlon", latLon(latitude, longitude));
    }

    @Implementation
    protected static InputStream getAccuLocationKeyCity(String lang, String locationKey) {
        return null;
    }

    @Implementation
    protected static InputStream getAccuTopCity(String lang) {
        return null;
    }

    /** The package hash the proxy queries carry as ktpm. */
    @Implementation
    protected static String getKtId(ShadowApplication application) {
        return ProxyApi.md5(((Context) application).getPackageName());
    }

    @Implementation
    protected static InputStream getEarthquakeAllDay() {
        return get("/earthquakes/feed/v1.0/summary/2.5_week.geojson");
    }

    @Implementation
    protected static InputStream getOpenWeather16Daily(double latitude, double longitude, String lang) {
        return get("/openweather/daily_nc", "lang", lang, "lat", num(latitude), "lon", num(longitude));
    }

    @Implementation
    protected static InputStream getOpenWeather96Hourly(double latitude, double longitude, String lang) {
        return get("/openweather/hourly_nc", "lang", lang, "lat", num(latitude), "lon", num(longitude));
    }

    @Implementation
    protected static InputStream getOpenWeatherOneCall(double latitude, double longitude, String lang) {
        return get("/openweather/aio_nc", "lang", lang, "lat", num(latitude), "lon", num(longitude));
    }

    @Implementation
    protected static InputStream getWaqiAirQuality(double latitude, double longitude) {
        return get(String.format(Locale.US, "/feed/geo:%.7f;%.7f/", latitude, longitude));
    }

    @Implementation
    protected static InputStream getWeatherBitCurrent(double latitude, double longitude, String lang) {
        return null;
    }

    @Implementation
    protected static InputStream getWeatherBitDaily(double latitude, double longitude, String lang) {
        return get("/weatherbit/daily_nc", "lang", lang, "lat", num(latitude), "lon", num(longitude));
    }

    @Implementation
    protected static InputStream getWeatherBitHourly(double latitude, double longitude, String lang) {
        return get("/weatherbit/hourly_nc", "lang", lang, "lat", num(latitude), "lon", num(longitude));
    }

    @Implementation
    protected static InputStream getWorldWeatherOnlineKeywordCity(String keyword, int timeOut) {
        return get("/worldweatheronline/search", "q", keyword);
    }

    @Implementation
    protected static InputStream getWorldWeatherOnlineWeatherData(double latitude, double longitude, String lang, int timeOut) {
        return get("/worldweatheronline/aio_nc", "lang", lang, "latlon", latLon(latitude, longitude));
    }
}
