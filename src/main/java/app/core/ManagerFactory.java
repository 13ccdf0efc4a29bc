/*
 * Builds a new SessionManager on every get, taking the repository and the scheduler from their
 * providers.
 */
package app.core;

import javax.inject.Provider;

public final class ManagerFactory implements Provider {

    public final Provider<Repository> repositoryProvider;

    public final Provider<ManagerConfig> configProvider;

    public final Provider<Scheduler> schedulerProvider;

    public ManagerFactory(Provider<Repository> repositoryProvider, Provider<ManagerConfig> configProvider, Provider<Scheduler> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final SessionManager get() {
        Repository repository = this.repositoryProvider.get();
        // configProvider must actually be a ConfigProvider: its create method supplies the config
        // in place of get, and any other Provider fails the cast.
        ManagerConfig config = ((ConfigProvider) this.configProvider).create();
        Scheduler scheduler = this.schedulerProvider.get();
        return new SessionManager(repository, config, scheduler);
    }
}
