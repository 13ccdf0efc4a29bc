// Stand-in for Play Core's provider of a Session's settings (Play Core is not served): each call
// makes fresh settings.
package app.core;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<SessionSettings> {
    public SessionSettings create() {
        return new SessionSettings();
    }

    @Override
    public SessionSettings get() {
        return create();
    }
}
