package app.proxy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.InputStream;

import app.tree.WeatherDataModule;

/**
 * Network state of the device, and opening a plain URL with the data module's HTTP client.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** True when the active network reports internet capability. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network net = cm.getActiveNetwork();
        if (net == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(net);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isAvailable() {
        return isNetworkAvailable((Context) WeatherDataModule.shadowApp);
    }

    public static boolean isOnline() {
        return isAvailable();
    }

    /** The body of the URL as a stream the caller must close, or null on any failure. */
    public static InputStream openStream(String url) {
        return ProxyApi.openUrl(url);
    }
}
