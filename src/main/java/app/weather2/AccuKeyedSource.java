/*
 * Treats a city as skipped when it or its accuKey is missing, and holds a LanguageHelper that
 * subclasses read the request language from.
 */
package app.weather2;

import android.text.TextUtils;

import locale.LanguageHelper;
import model.CityData;

public abstract class AccuKeyedSource<T> extends AccuCityKeySource<T> {
    public final LanguageHelper languageHelper;

    protected AccuKeyedSource() {
        languageHelper = new LanguageHelper();
    }

    @Override
    public final boolean isSkipped(CityData cd) {
        return cd == null || TextUtils.isEmpty(cd.accuKey);
    }
}
