/*
 * The host's side of Play services: a device with them has the packages com.google.android.gms
 * and com.android.vending installed, signed by Google. installPlayServices() installs them in the
 * host's package manager with the version the app's Play services library needs; this Robolectric shadow stands
 * for the device's check of Google's signature on it (a host package can't carry that signature).
 * The rest of the availability check (version, enabled, the app's version entry) runs as written.
 * Without installPlayServices() nothing changes: the services stay missing.
 *
 * Registered in robolectric.properties (shadows=maps.ShadowGoogleSignatureVerifier, instrumented
 * class com.google.android.gms.common.GoogleSignatureVerifier).
 */
package maps;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleSignatureVerifier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleSignatureVerifier.class)
public class ShadowGoogleSignatureVerifier {

    /** Google's signature on the Play services or Play Store package, as the device vouches for it. */
    @Implementation
    public static boolean zzb(PackageInfo info, boolean googleSigned) {
        return info != null && info.signatures != null
                && ("com.google.android.gms".equals(info.packageName) || "com.android.vending".equals(info.packageName));
    }

    /** Installs Play services and the Play Store, as a device with them has them. */
    public static void installPlayServices() {
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[]{new Signature(new byte[]{1})};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }
}
