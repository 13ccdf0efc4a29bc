/*
 * Makes sure a manifest component ends up enabled, changing its setting through PackageManager
 * only when needed. An explicit enabled state returns at once, and an explicit disabled state goes
 * straight to enabling. Any other state is judged from package info fetched through
 * PackageManagerInvokeRedirect: the component is enabled unless it is found there and reports
 * itself enabled. Lookup failures lead to enabling rather than to an exception.
 */
package playcore.asset;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

public final class ComponentEnabler {

    public static void enableComponentIfNeeded(PackageManager packageManager, ComponentName componentClass) {
        switch (packageManager.getComponentEnabledSetting(componentClass)) {
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                return;
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                break;
            // Reached for the default state and for any other value, such as a user-disabled
            // state.
            default:
                String packageName = componentClass.getPackageName();
                String componentName = componentClass.getClassName();
                PackageInfo packageInfo;
                try {
                    // 516: services, including disabled components
                    packageInfo = getPackageInfo_shadow(packageManager, packageName, 516);
                } catch (PackageManager.NameNotFoundException ignored) {
                    // If the package is not found, control falls through to enabling rather than
                    // giving up.
                    break;
                }
                // Activities, services and providers are searched in that order. Receivers are not
                // included, so a component listed only as a receiver is never found and gets
                // enabled.
                ComponentInfo[][] components = new ComponentInfo[][] {packageInfo.activities, packageInfo.services, packageInfo.providers};
                ComponentInfo componentInfo = null;
                loop:
                for (int i = 0; i < 3; i++) {
                    ComponentInfo[] currentTypeComponents = components[i];
                    // An array is null when the package declares none of that component type, so
                    // it is skipped.
                    if (currentTypeComponents != null) {
                        for (ComponentInfo component : currentTypeComponents) {
                            if (component.name.equals(componentName)) {
                                componentInfo = component;
                                // The labeled break leaves both loops at the first name match.
                                break loop;
                            }
                        }
                    }
                }
                // A component not found in any list is enabled anyway.
                if (componentInfo == null) {
                    break;
                }
                if (!componentInfo.isEnabled()) {
                    break;
                } else {
                    return;
                }
        }
        // DONT_KILL_APP keeps the app's process running while the setting changes.
        packageManager.setComponentEnabledSetting(componentClass, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Ignores the passed PackageManager and instead asks PackageManagerInvokeRedirect, giving it
     * this class's class loader.
     */
    public static PackageInfo getPackageInfo_shadow(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getPackageInfo(ComponentEnabler.class.getClassLoader(), packageName, flags);
    }
}
