// Stand-in for the plug-in runtime's PackageManagerInvokeRedirect (the runtime is not served).
// With no host the app's own PackageManager answers.
package com.tencent.shadow.core.runtime;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageManagerInvokeRedirect {
    private PackageManagerInvokeRedirect() {
    }

    /** The current application, as the platform's ActivityThread knows it. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PackageInfo getPackageInfo(ClassLoader classLoader, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return application().getPackageManager().getPackageInfo(packageName, flags);
    }
}
