// Stand-in for the ad network SDK's process-wide runtime (the SDK is not served). initialize
// makes a local client that keeps the app-muted flag and reports a finished start-up; no ad is
// ever requested from it.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adsconfig.RequestSettings;
import adsinit.InitListener;
import adsinit.InitStatus;

public final class AdsRuntime {
    private static AdsRuntime instance;

    public final Object lock = new Object();
    public Client client;
    public RequestSettings requestConfiguration = new RequestSettings(new java.util.ArrayList<>());

    /**
     * The runtime's connection to the ad service; here it only keeps the settings it is given.
     */
    public static final class Client {
        public boolean appMuted;

        public void setAppMuted(boolean muted) throws RemoteException {
            appMuted = muted;
        }
    }

    public static synchronized AdsRuntime getInstance() {
        if (instance == null) {
            instance = new AdsRuntime();
        }
        return instance;
    }

    /**
     * Creates the client once and tells the listener that start-up finished.
     */
    public void initialize(Context context, InitListener listener) {
        synchronized (lock) {
            if (client == null) {
                client = new Client();
            }
        }
        if (listener != null) {
            listener.initialize(new InitStatus(true, "no ad network in this build"));
        }
    }
}
