/*
 * a_7 fetches the session for sessionId through b on the y0_2 manager and throws m0_2 with that id
 * unless StatusChecks.isTerminal accepts the c.d status. Otherwise it calls a.c with c.a, b and
 * c.b, and for status 5 or 6 it passes a.n's result to w_2.j when that result exists.
 */
package app.core;

import status.StatusChecks;

public final class SessionDeleteTask implements com.google.android.play.core.assetpacks.x0_2 {
    public final int sessionId;
    public final Object manager;

    /**
     * a_7 casts manager to y0_2, so only instances built with the other constructor can run it.
     */
    public SessionDeleteTask(final int sessionId, final Request manager) {
        this.sessionId = sessionId;
        this.manager = manager;
    }

    public SessionDeleteTask(final com.google.android.play.core.assetpacks.y0_2 manager, final int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final Object a_7() {
        com.google.android.play.core.assetpacks.y0_2 packManager = (com.google.android.play.core.assetpacks.y0_2) this.manager;
        int id = this.sessionId;
        com.google.android.play.core.assetpacks.v0_2 session = packManager.b(id);
        if (!StatusChecks.isTerminal(session.c.d)) {
            throw new com.google.android.play.core.assetpacks.m0_2(String.format("Could not safely delete session %d because it is not in a terminal state.", id), id);
        } else {

            packManager.a.c(session.c.a, session.b, session.c.b);
            if (session.c.d == 5 || session.c.d == 6) {
                if (packManager.a.n(session.c.a, session.b, session.c.b).exists()) {
                    com.google.android.play.core.assetpacks.w_2.j(packManager.a.n(session.c.a, session.b, session.c.b));
                }
            }
            return null;
        }
    }
}
