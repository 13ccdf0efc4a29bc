package app.promotion;

/**
 * Told when the consent step is over, whatever its outcome.
 */
public interface ConsentCallback {
    void onConsentFinished();
}
