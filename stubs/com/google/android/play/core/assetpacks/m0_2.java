// Stand-in for Play Core's asset-pack session error (Play Core is not served): a failure that
// names the session it happened in.
package com.google.android.play.core.assetpacks;

public class m0_2 extends RuntimeException {
    public final int a;

    public m0_2(String message, int sessionId) {
        super(message);
        this.a = sessionId;
    }
}
