package radar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.fenvaro.weather.view.widget.GoWeatherWebView;

/**
 * Keeps one radar page for the main radar card and its full-map dialog, so that moving between
 * them does not load the page again.
 */
public final class RadarWebViewFactory {
    private static RadarWebViewFactory instance;

    /**
     * The page the card shows; the dialog borrows it and gives it back on dismiss.
     */
    public static GoWeatherWebView sharedWebView;
    /**
     * The card's page as it was when the full map was opened.
     */
    public static GoWeatherWebView cachedWebView;

    private RadarWebViewFactory() {
    }

    public static synchronized RadarWebViewFactory getInstance() {
        if (instance == null) {
            instance = new RadarWebViewFactory();
        }
        return instance;
    }

    public GoWeatherWebView create(Context context) {
        return new GoWeatherWebView(context);
    }

    /**
     * The shared page, created on first use and taken out of any previous parent.
     */
    public GoWeatherWebView obtainWebView(Context context) {
        if (sharedWebView == null) {
            sharedWebView = create(context);
        }
        ViewParent parent = sharedWebView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(sharedWebView);
        }
        return sharedWebView;
    }
}
