// Stand-in for the ad SDK's client-side follow-up job (the ad SDK is not served). Kind 4 runs
// after a signal load has ended and lets the loader drop its request.
package client;

import ads.SignalLoader;

public final class ClientTask implements Runnable {
    private final Object target;
    private final int kind;

    public ClientTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((SignalLoader) target).finish();
        }
    }
}
