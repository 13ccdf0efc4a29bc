/*
 * Receives ConnectivityManager network callbacks and publishes connectivity as a Boolean to the
 * shared NetworkStateHolder.networkState LiveData: true when a network becomes available and false
 * when one is lost. Capability changes update nothing and are only logged.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    private static final String TAG = "NetworkStateListener";

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        Log.d(TAG, "onAvailable: 网络已连接");
        // postValue may be called from any thread, which matters because the framework can invoke
        // these callbacks off the main thread; observers then receive the value on the main
        // thread.
        NetworkStateHolder.networkState.postValue(true);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        Log.e(TAG, "onLost: 网络已断开");
        NetworkStateHolder.networkState.postValue(false);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // The transport type is logged only for validated networks, so capability changes on an
        // unvalidated network produce no output.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // Indicates this network uses a Wi-Fi transport,
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.d(TAG, "onCapabilitiesChanged: 网络类型为wifi");
            } // Indicates this network uses a Cellular transport.
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.d(TAG, "onCapabilitiesChanged: 蜂窝网络");
            } else {
                Log.d(TAG, "onCapabilitiesChanged: 其他网络");
            }
        }
    }
}
