// Stand-in for Play Core's asset pack session manager (Play Core is not served): it keeps the
// store, settings and scheduler it is made with; no asset pack session is ever opened here.
package app.core;

public final class SessionManager {
    public final Repository repository;
    public final ManagerConfig config;
    public final Scheduler scheduler;

    public SessionManager(Repository repository, ManagerConfig config, Scheduler scheduler) {
        this.repository = repository;
        this.config = config;
        this.scheduler = scheduler;
    }
}
