// Stand-in for Play Core's provider of a SessionManager's settings (Play Core is not served): each
// call makes fresh settings.
package app.core;

import javax.inject.Provider;

public final class ConfigProvider implements Provider<ManagerConfig> {
    public ManagerConfig create() {
        return new ManagerConfig();
    }

    @Override
    public ManagerConfig get() {
        return create();
    }
}
