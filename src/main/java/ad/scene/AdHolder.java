package ad.scene;

/**
 * A group of ad handlers of one format (banner, native, reward, splash, ...), kept by an ad
 * source under the format's key.
 */
public interface AdHolder {
    /**
     * Releases every handler's loaded ad.
     */
    void clearAll();
}
