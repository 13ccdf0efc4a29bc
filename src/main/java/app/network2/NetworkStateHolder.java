/*
 * Holds the process-wide connected flag; until the first post its value is null.
 */
package app.network2;

import androidx.lifecycle.MutableLiveData;

public final class NetworkStateHolder {

    public static final MutableLiveData<Boolean> networkState = new MutableLiveData<>();

}
