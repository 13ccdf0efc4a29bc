/*
 * Fetches weather data as raw streams from a remote backend, with one method per provider path and
 * data kind. Each fetch builds its query with QueryBuilder, takes a base host from resolveHost and
 * opens the URL through openUrl, which returns a ClosingInputStream or null. resolveHost keeps the
 * stored backend host current through refreshProxyHost, serialized by hostLock. refreshProxyHost
 * also saves the server clock offset, which buildQuery adds to its timestamp, and buildQuery signs
 * every query with MD5 hashes of the package name and of the query text.
 */
package app.proxy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;


import fenvaro.lib.weather.weather_data_api.bean.fenvaro.ProxyHostUpdate;

import util.DebugLog;

import com.google.gson.reflect.TypeToken;

import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.tree.WeatherDataModule;

import storage.JsonParser;

public final class ProxyApi {
    /**
     * Serializes refreshProxyHost across threads; resolveHost either waits on it or skips the
     * refresh when another thread holds it.
     */
    public static final ReentrantLock hostLock;
    static {
        hostLock = new ReentrantLock();
    }

    /**
     * Hex MD5 of the string's bytes in the platform default charset. Each of the 16 digest bytes
     * becomes two lowercase hex digits, with a negative Byte formatted as its unsigned value, so
     * the result has 32 characters. If MD5 is unavailable, debug builds throw and release builds
     * return the input unchanged.
     */
    public static String md5(String str) {
        String hex;
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            if (WeatherDataModule.debug) {
                throw new IllegalStateException(e);
            }
            return str;
        }

        messageDigest.update(str.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        int length = digest.length;
        for (int i = 0; i < length; i++) {
            sb.append(String.format("%02x", Byte.valueOf(digest[i])));
        }
        hex = sb.toString();
        return hex;
    }

    /**
     * Daily data for a city key; a non-null result must be closed by the caller, and null means no
     * data. The next three methods differ from this one only in path.
     */
    public static InputStream fetchAccuDaily(boolean proxy, String cityKey, String lang) {
        String which_url;
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        which_url = new StringBuilder(host + "/accuweather/daily?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Same lang and citykey query as fetchAccuDaily, on the hourly path.
     */
    public static InputStream fetchAccuHourly(boolean proxy, String cityKey, String lang) {
        String which_url;
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        which_url = new StringBuilder(host + "/accuweather/hourly?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Same query, on the lifeindex path.
     */
    public static InputStream fetchAccuLifeIndex(boolean proxy, String cityKey, String lang) {
        String which_url;
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        which_url = new StringBuilder(host + "/accuweather/lifeindex?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Same query, on the satellite path.
     */
    public static InputStream fetchAccuSatellite(boolean proxy, String cityKey, String lang) {
        String which_url;
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        which_url = new StringBuilder(host + "/accuweather/satellite?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Coordinates are formatted with Locale.US and seven decimals so the separator is always a
     * dot; for example, latitude 31.2 becomes 31.2000000. The _nc variants send no citykey, and
     * the others send lang, citykey, lat and lon in that order.
     */
    public static InputStream fetchOpenWeatherAioNc(boolean proxy, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/openweather/aio_nc?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Combined request with citykey plus coordinates. Parameter order matters because ktid hashes
     * the query text exactly as built.
     */
    public static InputStream fetchOpenWeatherAio(boolean proxy, String cityKey, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/openweather/aio?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Daily data by coordinates only, on the daily_nc path.
     */
    public static InputStream fetchOpenWeatherDailyNc(boolean proxy, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/openweather/daily_nc?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Daily data by city key and coordinates.
     */
    public static InputStream fetchOpenWeatherDaily(boolean proxy, String cityKey, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/openweather/daily?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Hourly data by coordinates only.
     */
    public static InputStream fetchOpenWeatherHourlyNc(boolean proxy, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/openweather/hourly_nc?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Hourly data by city key and coordinates.
     */
    public static InputStream fetchOpenWeatherHourly(boolean proxy, String cityKey, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/openweather/hourly?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Same coordinate-only pattern for the next provider's daily_nc path.
     */
    public static InputStream fetchWeatherbitDailyNc(boolean proxy, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);
        which_url = new StringBuilder(host + "/weatherbit/daily_nc?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Daily data for that provider by city key and coordinates.
     */
    public static InputStream fetchWeatherbitDaily(boolean proxy, String cityKey, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/weatherbit/daily?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Hourly data for that provider by coordinates only.
     */
    public static InputStream fetchWeatherbitHourlyNc(boolean proxy, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/weatherbit/hourly_nc?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Hourly data for that provider by city key and coordinates.
     */
    public static InputStream fetchWeatherbitHourly(boolean proxy, String cityKey, double latitude, double longitude, String lang) {
        String which_url;
        String latText = String.format(Locale.US, "%.7f", latitude);
        String lonText = String.format(Locale.US, "%.7f", longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        QueryBuilder.addParam(query, "lat", latText);
        QueryBuilder.addParam(query, "lon", lonText);

        which_url = new StringBuilder(host + "/weatherbit/hourly?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * This provider takes a single latlon parameter, with both values at seven decimals joined by
     * a comma; for example, 31.2 and 121.5 give 31.2000000,121.5000000, and Uri.encode in addParam
     * then percent-encodes the comma.
     */
    public static InputStream fetchWorldWeatherOnlineAioNc(boolean proxy, double latitude, double longitude, String lang) {
        String which_url;
        String latLonText = String.format(Locale.US, "%.7f,%.7f", latitude, longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "latlon", latLonText);
        which_url = new StringBuilder(host + "/worldweatheronline/aio_nc?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }
    /**
     * Same latlon form, with citykey added.
     */
    public static InputStream fetchWorldWeatherOnlineAio(boolean proxy, String cityKey, double latitude, double longitude, String lang) {
        String which_url;
        String latLonText = String.format(Locale.US, "%.7f,%.7f", latitude, longitude);
        String host = resolveHost(proxy);
        QueryBuilder query = new QueryBuilder();
        QueryBuilder.addParam(query, "lang", lang);
        QueryBuilder.addParam(query, "citykey", cityKey);
        QueryBuilder.addParam(query, "latlon", latLonText);

        which_url = new StringBuilder(host + "/worldweatheronline/aio?").append(QueryBuilder.buildQuery(query)).toString();
        InputStream inputStream = openUrl(which_url);
        return inputStream;
    }

    /**
     * With proxy true, the fixed static host is returned and no refresh happens. Otherwise a
     * refresh is attempted first, then the stored ProxyUpdateHost is returned, or the built-in
     * default if none has been saved.
     */
    public static String resolveHost(boolean proxy) {
        String host;
        if (proxy) {
            host = "https://static-feed.example";
        } else {
            // without a stored host, wait for the update; otherwise only refresh if nobody else is
            if (TextUtils.isEmpty(WeatherDataModule.getPrefs().getString("ProxyUpdateHost", null))) {
                // No host is stored yet, so the caller blocks until any refresh in progress
                // finishes, then runs refreshProxyHost itself before reading the host.
                hostLock.lock();
                try {
                    refreshProxyHost();
                } finally {
                    hostLock.unlock();
                }
            } else if (hostLock.tryLock()) {
                try {
                    refreshProxyHost();
                } finally {
                    hostLock.unlock();
                }
            }
            // The host is read after the refresh so that a host saved just now is used.
            host = WeatherDataModule.getPrefs().getString("ProxyUpdateHost", "https://data-api.example");
        }

        return host;
    }

    /**
     * Runs a GET request for url on the shared client and returns a stream over the response body.
     * It returns null for a URL containing "=null", an unsuccessful status, a missing body, an
     * IOException or an AssertionError. The returned ClosingInputStream also closes the
     * ResponseBody, so the caller must close it to release the response.
     */
    public static InputStream openUrl(String url) {
        if (WeatherDataModule.debug) {
            Log.d("a", "_FenvaroProxyApi.io: " + url);
        }

        // A parameter whose value was rendered as the text null, such as lang=null, returns null
        // without any network call; any value starting with null after an equals sign matches too.
        if (url.contains("=null")) {
            return null;
        }
        try {
            Request build = new Request.Builder().url(url).build();
            Call newCall = WeatherDataModule.httpClient.newCall(build);
            Response execute = newCall.execute();
            ResponseBody body = execute.body();
            if (body != null && execute.isSuccessful()) {
                return new ClosingInputStream(body.byteStream(), body);
            }
            // No body or an error status means there is nothing to return, so the response is
            // closed here.
            execute.close();
        } catch (IOException | AssertionError e) {
            if (WeatherDataModule.debug) {
                Log.e("a", "_FenvaroProxyApi.io: " + url, e);
            }
        }
        return null;
    }

    /**
     * Refreshes the stored host when no refresh time is stored, when the last refresh is more than
     * 259,200,000 ms old, or when the stored time lies in the future. For example, a last refresh
     * at 1,000,000 and a current time of 260,300,000 differ by 259,300,000, so a refresh runs. A
     * failed fetch leaves every stored value unchanged, so the next call tries again; an unusable
     * response is reported as a failed update.
     */
    public static void refreshProxyHost() {
        long offset = WeatherDataModule.getPrefs().getLong("ProxyUpdateHostLast", 0);
        long now = System.currentTimeMillis();
        // refresh at most every 3 days, or when the clock went backwards
        if (offset == 0 || now - offset > 259200000 || offset > now) {
            String url = "https://config-api.example/weather/url?";
            // The QueryBuilder is empty, so this request carries only kxts, ktpm and ktid, and its
            // query begins with kxts=.
            String whichUrl = new StringBuilder(url).append(QueryBuilder.buildQuery(new QueryBuilder())).toString();
            InputStream inputStream = openUrl(whichUrl);
            if (inputStream != null) {
                JsonParser<ProxyHostUpdate> responseParser = new JsonParser<>(new TypeToken<ProxyHostUpdate>() {
                });
                ProxyHostUpdate parse = responseParser.parse(inputStream);
                WeatherDataModule.reportProxyUpdateWait("Fenvaro.ProxyHost", now);
                if (parse != null && parse.data != null
                        && !TextUtils.isEmpty(parse.data.url)) {
                    // Saves the new host, its name, the server clock offset and the refresh time
                    // in one edit. For example, a server timestamp of 1,000,500 read at local time
                    // 1,000,000 stores an offset of 500, which buildQuery later adds to local
                    // time.
                    WeatherDataModule.getPrefs().edit()
                            .putString("ProxyUpdateHost", parse.data.url)
                            .putString("ProxyUpdateHostName", parse.data.name)
                            .putLong("ProxyUpdateHostOffset", parse.data.timestamp - now)
                            .putLong("ProxyUpdateHostLast", now)
                            .apply();
                    WeatherDataModule.reportProxyUpdate("ProxyUpdateHost", "Fenvaro.ProxyHost", true);
                    Log.d("a", "updateHost: 服务器时间差=" + (parse.data.timestamp - now));
                    return;
                }
                WeatherDataModule.reportProxyUpdate("ProxyUpdateHost", "Fenvaro.ProxyHost", false);
            }
        }
    }

    /**
     * Collects encoded key=value pairs in insertion order; buildQuery joins them and appends the
     * signature parameters.
     */
    public static final class QueryBuilder {
        public final ArrayList<String> params = new ArrayList<>();

        public static QueryBuilder addParam(QueryBuilder query, String key, String value) {
            // The value is percent-encoded with Uri.encode, so "zh CN" becomes zh%20CN, and is
            // appended to what DebugLog.keyEquals returns for the key and "="; the same query is
            // returned for chaining.
            query.params.add(DebugLog.keyEquals(key, "=").append(Uri.encode(value)).toString());
            return query;
        }

        // appends the server-adjusted timestamp, the package hash and a hash of the whole query
        public static String buildQuery(QueryBuilder query) {
            // Params lang=en and citykey=1 give lang=en&citykey=1&kxts=T&ktpm=P&ktid=H. Here T is
            // local milliseconds plus the stored offset, P is the MD5 of the package name and H is
            // the MD5 of everything before &ktid; with no params the string starts at kxts=.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < query.params.size(); i += 1) {
                if (i > 0) {
                    sb.append("&");
                }
                sb.append(query.params.get(i));
            }
            // The offset saved by refreshProxyHost aligns this timestamp with the server clock; it
            // stays 0 until a refresh succeeds.
            long now = System.currentTimeMillis() + WeatherDataModule.getPrefs().getLong("ProxyUpdateHostOffset", 0);
            sb.append((query.params.isEmpty() ? "kxts=" : "&kxts=")).append(now);
            String md5 = md5(((Context) WeatherDataModule.shadowApp).getPackageName());
            sb.append("&ktpm=").append(md5);
            if (WeatherDataModule.debug) {
                Log.d("a", "get: ktidSrc=" + "" + sb);
            }
            // ktid covers the string including kxts and ktpm, so changing any parameter, its value
            // or the parameter order changes it.
            String md52 = md5("" + sb);
            sb.append("&ktid=").append(md52);
            return sb.toString();
        }
    }

    /**
     * Input stream that, on close, also closes the resources passed in; openUrl passes the
     * response body.
     */
    public static final class ClosingInputStream extends FilterInputStream {
        public final Closeable[] closeables;

        public ClosingInputStream(InputStream inputStream, Closeable... closeableArr) {
            super(inputStream);
            this.closeables = closeableArr;
        }

        /**
         * Closes the wrapped stream first, then tries every extra resource even if one fails, and
         * rethrows the last IOException from them after the loop. An exception from super.close()
         * skips the extra resources.
         */
        @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
        public final void close() {
            try {
                super.close();
                Closeable[] closeableArr = this.closeables;
                Throwable failure = null;
                for (Closeable closeable : closeableArr) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        failure = e;
                    }
                }
                if (failure != null) {
                    throw failure;
                }
            } catch (Throwable t) {
                // rethrow lets a checked IOException leave close() even though this override
                // declares no checked exceptions.
                throw rethrow(t);
            }
        }
        /**
         * The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
         * RuntimeException return type only lets callers write throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
