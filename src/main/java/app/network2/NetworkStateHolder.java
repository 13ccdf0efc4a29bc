package app.network2;

import androidx.lifecycle.r;

public final class NetworkStateHolder {

    /**
     * One shared instance, created when the class loads and written by NetworkStateCallback.
     */
    public static final r<Boolean> networkState = new r<>();

}
