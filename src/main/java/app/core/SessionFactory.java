/*
 * Builds a new Session on every get, taking the ShadowApplication and the scheduler from their
 * providers and the settings from a create call.
 */
package app.core;

import com.tencent.shadow.core.runtime.ShadowApplication;

import javax.inject.Provider;

public final class SessionFactory implements Provider {

    public final Provider<ShadowApplication> applicationProvider;

    public final Provider<SessionSettings> settingsProvider;

    public final Provider<Scheduler> schedulerProvider;

    public SessionFactory(Provider<ShadowApplication> applicationProvider, Provider<SessionSettings> settingsProvider, Provider<Scheduler> schedulerProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Session get() {
        ShadowApplication shadowApplication = this.applicationProvider.get();
        // settingsProvider must actually be a SettingsProvider, since create is called on it in
        // place of get; any other Provider fails the cast.
        SessionSettings settings = ((SettingsProvider) this.settingsProvider).create();
        Scheduler scheduler = this.schedulerProvider.get();
        return new Session(shadowApplication, settings, scheduler);
    }
}
