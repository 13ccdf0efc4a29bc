package app.network2;

/**
 * Told the height of the bottom system inset (the soft keyboard's, when it shows).
 */
public interface InsetsConsumer {

    void onImeHeightChanged(int imeHeight);
}
