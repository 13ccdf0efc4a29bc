// Stand-in for Play Core's asset pack session (Play Core is not served): it keeps the application,
// settings and scheduler it is made with.
package app.core;

import com.tencent.shadow.core.runtime.ShadowApplication;

public final class Session {
    public final ShadowApplication application;
    public final SessionSettings settings;
    public final Scheduler scheduler;

    public Session(ShadowApplication application, SessionSettings settings, Scheduler scheduler) {
        this.application = application;
        this.settings = settings;
        this.scheduler = scheduler;
    }
}
