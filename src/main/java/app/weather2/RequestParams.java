package app.weather2;

import locale.LanguageHelper;

/**
 * The language parameter of AccuWeather requests.
 */
final class RequestParams {
    static String get() {
        return new LanguageHelper().getLanguage();
    }
}
