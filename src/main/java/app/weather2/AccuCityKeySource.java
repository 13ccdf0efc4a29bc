/*
 * Looks up a location key for a city from its coordinates through the proxy and puts it into the
 * request parameters as _Accu_CityKey. augmentParams runs the lookup with retries and reports the
 * outcome to WeatherDataModule. fetchCityKey builds the URL, parses the reply into a CityInfo and
 * closes the stream. Subclasses decide through isSkipped whether the lookup runs.
 */
package app.weather2;

import android.text.TextUtils;

import app.proxy.ProxyApi;
import app.tree.CityInfo;
import app.tree.WeatherDataModule;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;
import locale.LanguageHelper;
import model.CityData;
import storage.JsonParser;
import weather.parser.AccuResultParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

public abstract class AccuCityKeySource<T> extends WeatherSources.DataSource<T> {
    @Override
    public final void augmentParams(CityData cd, HashMap<String, String> query) {
        if (cd == null) return;
        if (!isSkipped(cd)) return;

        if (!query.containsKey("_Accu_CityKey")) {
            boolean success;

            // Tries the normal host, then the fallback host, then the normal host again; each
            // retry runs only after a null or empty key.
            String key = fetchCityKey(false, cd);
            if (TextUtils.isEmpty(key)) {
                key = fetchCityKey(true, cd);
            }
            if (TextUtils.isEmpty(key)) {
                key = fetchCityKey(false, cd);
            }

            if (!TextUtils.isEmpty(key)) {
                query.put("_Accu_CityKey", key);
            }
            success = key != null;
            WeatherDataModule.reportProxyUpdate(cd.name, "Accu.CityKey", success);
        }
    }

    /**
     * Returns the non-empty cityKey, or null if no stream opened, no city was parsed or its key
     * was empty.
     */
    public final String fetchCityKey(boolean fallback, CityData cd) {
        long st = System.currentTimeMillis();

        double lat = cd.latitude;
        double lon = cd.longitude;
        String lang = new LanguageHelper().getLanguage();

        String ret = null;
        InputStream in = null;

        try {
            // Locale.US keeps a dot as the decimal separator; for example 31.2 becomes 31.2000000.
            String latlon = String.format(Locale.US, "%.7f,%.7f", lat, lon);

            String host = ProxyApi.resolveHost(fallback);
            ProxyApi.QueryBuilder builder = new ProxyApi.QueryBuilder();
            ProxyApi.QueryBuilder.addParam(builder, "lang", lang);
            ProxyApi.QueryBuilder.addParam(builder, "latlon", latlon);
            String url = host + "/accuweather/latlon?" + ProxyApi.QueryBuilder.buildQuery(builder);

            in = ProxyApi.openUrl(url);
            if (in != null) {
                WeatherDataModule.reportProxyUpdateWait("Accu.CityKey", st);
                JsonParser<_JsonCityBean> jp = new JsonParser<>(new CityBeanType());
                _JsonCityBean jo = jp.parseStream(in);
                CityInfo city = AccuResultParser.parseCity(jo);
                if (city != null) {
                    if (!TextUtils.isEmpty(city.cityKey)) {
                        ret = city.cityKey;
                    }
                }
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) { /* ignore */ }
        }

        return ret;
    }
}
