package m3;

/**
 * An ad asked of the host for a screen: type 0 is the gift view, type 1 a native or banner ad in
 * the given container.
 */
public final class AdCallback {
    public final int type;

    public AdCallback(int type) {
        this.type = type;
    }
}
