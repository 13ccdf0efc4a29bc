package host;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import app.tree.WeatherDataModule;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of the tests and the start command: the local data server, the app's stored
 * host setting pointed at it, and the network routed to this machine (the direct feeds the app
 * names by host reach the local server, as a hosts file would send them).
 */
public final class LocalHost {
    public static server.Server data;

    public static server.Server start(Context app) {
        if (data == null) {
            data = server.Server.start(0);
        }
        // The platform starts WorkManager from the manifest's startup provider; Robolectric runs no
        // providers, so the host starts it, fresh for each test's application.
        androidx.work.Configuration configuration = new androidx.work.Configuration.Builder().build();
        androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(app.getApplicationContext(), configuration,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        if (WeatherDataModule.prefs == null) {
            WeatherDataModule.prefs = app.getSharedPreferences("_WeatherDataApiSettings2021", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = WeatherDataModule.prefs.edit();
        editor.putString("ProxyUpdateHost", data.url()).putLong("ProxyUpdateHostLast", System.currentTimeMillis()).commit();
        OkHttpClient client = WeatherDataModule.httpClient != null ? WeatherDataModule.httpClient : new OkHttpClient();
        WeatherDataModule.httpClient = client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl local = request.url().newBuilder().scheme("http").host("127.0.0.1").port(data.port()).build();
            return chain.proceed(request.newBuilder().url(local).build());
        }).build();
        // The launcher knows the app's widgets from the manifest; Robolectric's widget host starts with none.
        android.appwidget.AppWidgetManager widgets = android.appwidget.AppWidgetManager.getInstance(app);
        if (widgets.getInstalledProviders().isEmpty()) {
            android.content.Intent update = new android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
            for (android.content.pm.ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(update, 0)) {
                android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
                info.provider = new android.content.ComponentName(app.getPackageName(), receiver.activityInfo.name);
                info.providerInfo = receiver.activityInfo;
                shadowOf(widgets).addInstalledProvider(info);
            }
        }
        // The host's network offers internet access, as a connected device's would.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        return data;
    }

    /** Runs the main looper until the condition holds, for at most the given seconds. */
    public static boolean await(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }
}
