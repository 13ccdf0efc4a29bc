package theme;

import androidx.lifecycle.MutableLiveData;

import app.tree.CityEntry;
import observers.LocaleObserver;

/**
 * What a themed screen restyles from: the city shown, published again whenever it or its weather
 * changes. It is the same LiveData as LocaleObserver's.
 */
public final class ThemeAwareObserver {
    public static final MutableLiveData<CityEntry> INSTANCE = LocaleObserver.liveData;

    private ThemeAwareObserver() {
    }
}
