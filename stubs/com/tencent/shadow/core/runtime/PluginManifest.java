// Stand-in for the plug-in runtime's PluginManifest (the runtime is not served): the plug-in's
// manifest as the runtime reads it. Here src/main/AndroidManifest.xml is written from it.
package com.tencent.shadow.core.runtime;

public interface PluginManifest {
    String getApplicationPackageName();

    String getApplicationClassName();

    String getAppComponentFactory();

    int getApplicationTheme();

    ActivityInfo[] getActivities();

    ServiceInfo[] getServices();

    ReceiverInfo[] getReceivers();

    ProviderInfo[] getProviders();

    class ComponentInfo {
        public final String className;

        public ComponentInfo(String className) {
            this.className = className;
        }
    }

    final class ActivityInfo extends ComponentInfo {
        public final int theme;
        public final int configChanges;
        public final int softInputMode;

        public ActivityInfo(String className, int theme, int configChanges, int softInputMode) {
            super(className);
            this.theme = theme;
            this.configChanges = configChanges;
            this.softInputMode = softInputMode;
        }
    }

    final class ServiceInfo extends ComponentInfo {
        public ServiceInfo(String className) {
            super(className);
        }
    }

    final class ReceiverInfo extends ComponentInfo {
        public final String[] actions;

        public ReceiverInfo(String className, String[] actions) {
            super(className);
            this.actions = actions;
        }
    }

    final class ProviderInfo extends ComponentInfo {
        public final String authorities;
        public final boolean grantUriPermissions;

        public ProviderInfo(String className, String authorities, boolean grantUriPermissions) {
            super(className);
            this.authorities = authorities;
            this.grantUriPermissions = grantUriPermissions;
        }
    }
}
