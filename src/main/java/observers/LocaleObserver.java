package observers;

import androidx.lifecycle.MutableLiveData;

import app.tree.CityEntry;

/**
 * App-wide holder of the city whose weather the screens show. A new value (a changed city, or the
 * same city after its data or the display language changed) reaches every screen observing it.
 * The field names are the several names callers use; all are the same LiveData.
 */
public final class LocaleObserver {
    public static final MutableLiveData<CityEntry> liveData = new MutableLiveData<>();
    public static final MutableLiveData<CityEntry> instance = liveData;
    public static final MutableLiveData<CityEntry> INSTANCE = liveData;
    public static final MutableLiveData<CityEntry> localeChanged = liveData;
    public static final MutableLiveData<CityEntry> events = liveData;

    private LocaleObserver() {
    }

    /** Publishes the city; safe from any thread. */
    public static void notifyChanged(CityEntry entry) {
        liveData.postValue(entry);
    }
}
