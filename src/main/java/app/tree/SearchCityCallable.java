/*
 * Resolves a keyword to a city list. It checks a shared in-memory cache first, then
 * CityManager.CitySearch.search in the device language, then in English for keywords made only of
 * Latin letters, and finally the World Weather Online keyword search. Non-null results are cached
 * under "search:" plus the raw keyword, and a null or empty outcome delays the return by five
 * seconds.
 */
package app.tree;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import locale.LanguageHelper;
import storage.JsonParser;
import weather.parser.WwoResultParser;
import app.proxy.NetworkUtils;

public final class SearchCityCallable implements Callable<ArrayList<CityInfo>> {
        public SearchCityCallable(String str) {
            super();
            this.keyword = str;
        }

        public final String keyword;

        @Override
        public ArrayList<CityInfo> call() {
            _ApiResult_LocationSearch wwOnlineSearchs = null;
            String key = new StringBuilder("search:").append(this.keyword).toString();
            // The cache lock is held only for the lookup and later for the store, so two calls for
            // the same keyword can both search, and the later put wins.
            synchronized (CityManager.CitySearch.cache) {
                final HashMap<String, ArrayList<CityInfo>> cache = CityManager.CitySearch.cache;
                ArrayList<CityInfo> citys = cache.get(key);
                if (citys != null) {
                    return citys;
                }
            }
            // Searches use the keyword with all whitespace removed, but the cache key keeps the
            // raw keyword, so "new york" and "newyork" are cached separately.
            String trim = keyword.replaceAll("\\s", "");
            String language = new LanguageHelper().getLanguage();
            ArrayList<CityInfo> arrayList = CityManager.CitySearch.search(false, trim, language);
            if (arrayList == null) {
                // A null first answer is retried with true as the first argument; an empty list is
                // kept and does not trigger this retry.
                arrayList = CityManager.CitySearch.search(true, trim, new LanguageHelper().getLanguage());
            }
            if (arrayList == null || arrayList.isEmpty())
                if (trim.matches("[a-zA-Z]+")) {
                ArrayList<CityInfo> c = CityManager.CitySearch.search(false, trim, "en");
                if (c == null) {
                    c = CityManager.CitySearch.search(true, trim, "en");
                }
                if (c == null) {
                    // The second argument is 1 when no network is reported available and 0
                    // otherwise.
                    InputStream httpGet = Api.getWorldWeatherOnlineKeywordCity(trim, !NetworkUtils.isAvailable() ? 1 : 0);
                    if (httpGet != null) {
                        wwOnlineSearchs = (_ApiResult_LocationSearch) new JsonParser<_ApiResult_LocationSearch>(new LocationSearchTypeToken())
                                .parse(httpGet);
                        WeatherDataModule.reportDatasourceUpdate("SEARCH_CITY", "wwOnline.Search", wwOnlineSearchs != null);
                        arrayList = WwoResultParser.toCityList(wwOnlineSearchs);
                    } else {
                        arrayList = c;
                    }
                } else {
                    arrayList = c;
                }
            }
            if (arrayList != null) {
                synchronized (CityManager.CitySearch.cache) {
                    CityManager.CitySearch.cache.put(key, arrayList);
                }
            }
            if (arrayList == null || arrayList.isEmpty()) {
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException ignored) {
                }
            }
            return arrayList;
        }
    }
