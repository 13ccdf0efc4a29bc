// Stand-in for Play Core's asset-pack session (Play Core is not served): its id, the app version
// it was made for (b) and the state of its pack (c).
package com.google.android.play.core.assetpacks;

public class v0_2 {
    public final int a;
    public final int b;
    public final State c;

    public v0_2(int sessionId, int appVersionCode, State state) {
        this.a = sessionId;
        this.b = appVersionCode;
        this.c = state;
    }

    /**
     * A pack's state in a session: its name (a), its version (b) and its status code (d).
     */
    public static final class State {
        public final String a;
        public final long b;
        public int d;

        public State(String packName, long packVersion, int status) {
            this.a = packName;
            this.b = packVersion;
            this.d = status;
        }
    }
}
