package observers;

import androidx.lifecycle.MutableLiveData;

import app.tree.CityEntry;

/**
 * App-wide holder of the window background resource picked in the settings; -1 means "leave the
 * background as it is". Screens observe it and set their window background. The field names are
 * the several names callers use for the same LiveData, except INSTANCE, whose observers take the
 * shown city and so get the city holder of LocaleObserver.
 */
public final class SettingsObserver {
    public static final MutableLiveData<Integer> liveData = new MutableLiveData<>();
    public static final MutableLiveData<Integer> instance = liveData;
    public static final MutableLiveData<Integer> settingsChanged = liveData;
    public static final MutableLiveData<Integer> events = liveData;
    public static final MutableLiveData<CityEntry> INSTANCE = LocaleObserver.liveData;

    private SettingsObserver() {
    }

    /** Publishes a newly applied background resource; safe from any thread. */
    public static void notifyChanged(int background) {
        liveData.postValue(background);
    }
}
