// Stand-in for Play Core's caller checks of the asset-pack service (Play Core is not served): only
// the Play Store may call the service, and no Play Store is here, so no caller passes.
package playcore.asset;

import android.content.Context;
import android.os.Binder;

public final class AssetPackSupport {
    private AssetPackSupport() {
    }

    /** True when the calling app is the Play Store. */
    public static boolean isCallerAllowed(Context context) {
        String[] callers = context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        if (callers == null) {
            return false;
        }
        for (String caller : callers) {
            if ("com.android.vending".equals(caller)) {
                return true;
            }
        }
        return false;
    }

    /** True when the Play Store that calls is installed as a system app. */
    public static boolean isCallerVerified(Context context) {
        try {
            return (context.getPackageManager().getApplicationInfo("com.android.vending", 0).flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
