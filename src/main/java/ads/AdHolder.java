package ads;

/**
 * A loaded ad, as handed to a request's success callback: the ad's view object, and how to free
 * it.
 */
public abstract class AdHolder {

    public abstract void destroy();

    /**
     * Lets the ad go: the same as destroy.
     */
    public void release() {
        destroy();
    }

    /**
     * The ad's own view object (an ad view or a native ad handle).
     */
    public abstract Object getAdView();

    public final Object getAd() {
        return getAdView();
    }
}
