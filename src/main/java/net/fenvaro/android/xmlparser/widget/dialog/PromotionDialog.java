package net.fenvaro.android.xmlparser.widget.dialog;

/**
 * The promotion dialog of the promotion library; its fragment tag is read by the image loader
 * callbacks. Nothing in the app opens it.
 */
public final class PromotionDialog {
    public static final String TAG = "PromotionDialog";

    private PromotionDialog() {
    }
}
