package app.promotion;

import android.app.Activity;
import android.view.View;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * Fills a screen's gift icon with a promoted app. No promotion is served in this build, so the
 * icon stays hidden.
 */
public final class GiftViewHelper {
    private GiftViewHelper() {
    }

    public static void setupGiftView(Activity activity, GiftSwitchView giftView) {
        giftView.setVisibility(View.GONE);
    }
}
