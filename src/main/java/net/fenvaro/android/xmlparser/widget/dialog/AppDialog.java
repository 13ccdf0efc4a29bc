package net.fenvaro.android.xmlparser.widget.dialog;

/**
 * The promoted-app dialog of the promotion library; its fragment tag is read by the image loader
 * callbacks. Nothing in the app opens it.
 */
public final class AppDialog {
    public static final String TAG = "AppDialog";

    private AppDialog() {
    }
}
