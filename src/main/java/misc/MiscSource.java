package misc;

import ads.AdSource;

/**
 * The single handler of the misc ad group. No ad network is reachable in this build, so it never
 * holds a loaded ad and has nothing to release.
 */
public final class MiscSource implements AdSource {
    @Override
    public void clear() {
    }
}
