/*
 * Pushes the app's ad mute flag to the ad runtime and, in debug builds, registers this device as a
 * test device. When the init callback fires, initialize reads both flags from the application;
 * they count only if it is an AdsConfig, and otherwise both are false. It sets the mute state on
 * the runtime's client, then builds a hashed device id, and a non-empty id replaces the runtime's
 * request configuration. Both runtime steps run under the same runtime lock, and the client must
 * already exist or the state check fails.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.shadow.core.runtime.ShadowApplication;

import adsclient.AdsRuntime;

import adsconfig.RequestSettings;

import adsinit.InitListener;
import adsinit.InitStatus;

import adslog.AdLog;

import adsutil.ListUtils;

import appcontext.ContextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import preconditions.StateChecks;

import ui.TextCharsets;

import app.ads3.AdsConfig;

public final class AdMuteInitializer implements InitListener {
    public final Context context;

    @Override
    public final void initialize(InitStatus initRequest) {
        Context context = this.context;
        ShadowApplication application = ContextUtils.getApplication(context);
        boolean muted = application instanceof AdsConfig ? ((AdsConfig) application).isAdsMuted() : false;
        AdsRuntime runtime = AdsRuntime.getInstance();
        // The client check and the mute call run within one hold of runtime.lock, the same lock
        // taken below when the request configuration is swapped.
        synchronized (runtime.lock) {
            StateChecks.checkState(runtime.client != null, "MobileAds.initialize() must be called prior to setting app muted state.");
            try {
                runtime.client.setAppMuted(muted);
            } catch (RemoteException e) {
                // A RemoteException from the client is logged and swallowed, so the debug
                // registration below still runs.
                AdLog.error("Unable to set app mute state.", e);
            }
        }
        ShadowApplication debugApplication = ContextUtils.getApplication(context);
        boolean debug = debugApplication instanceof AdsConfig ? ((AdsConfig) debugApplication).isDebug() : false;
        String deviceId = "";
        // Debug builds register this device for test ads by the upper-case MD5 of its ANDROID_ID
        if (debug) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = androidId.getBytes(TextCharsets.DEFAULT_CHARSET);
                digest.update(bytes);
                byte[] messageDigest = digest.digest();
                StringBuilder hexString = new StringBuilder();
                int length = messageDigest.length;
                int index = 0;
                while (index < length) {
                    byte b = messageDigest[index];
                    index++;
                    String hex;
                    // Each byte is masked to 0–255 and left-padded to two hex digits, so a byte of
                    // 0x0a becomes "0a" and the 16-byte digest yields 32 characters.
                    for (hex = Integer.toHexString(b & 0xff); hex.length() < 2; hex = "0" + hex) {}
                    hexString.append(hex);
                }
                deviceId = hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable the id stays empty, and the emptiness check below then
                // skips registration.
                e.printStackTrace();
            }
            deviceId = deviceId.toUpperCase(Locale.ROOT);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            ArrayList testDeviceIds = new ArrayList<>();
            List ids = ListUtils.asList(new String[]{deviceId});
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            RequestSettings settings = new RequestSettings(testDeviceIds);
            AdsRuntime configRuntime = AdsRuntime.getInstance();
            Objects.requireNonNull(configRuntime);
            synchronized (configRuntime.lock) {
                // When a client already exists, the previous configuration must be non-null or
                // requireNonNull throws after the new settings are already stored.
                RequestSettings previous = configRuntime.requestConfiguration;
                configRuntime.requestConfiguration = settings;
                if (configRuntime.client != null) {
                    Objects.requireNonNull(previous);
                }
            }
        }
    }

    public AdMuteInitializer(Context context) {
        this.context = context;
    }
}
