// Stand-in for Play Core's asset-pack session registry (Play Core is not served): the sessions it
// knows by id and the storage their files lie in. No session is opened by a store here.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public class y0_2 {
    public final AssetPackStorage a;
    public final Map<Integer, v0_2> sessions = new HashMap<>();

    public y0_2(AssetPackStorage storage) {
        this.a = storage;
    }

    /** The session with this id; an unknown id throws m0_2. */
    public final synchronized v0_2 b(int sessionId) {
        v0_2 session = sessions.get(sessionId);
        if (session == null) {
            throw new m0_2(String.format("Could not find session %d while trying to get it", sessionId), sessionId);
        }
        return session;
    }
}
