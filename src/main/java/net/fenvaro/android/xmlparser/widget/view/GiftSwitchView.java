package net.fenvaro.android.xmlparser.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The gift icon that opens the promoted apps. It stays hidden until a promotion is loaded into it.
 */
public class GiftSwitchView extends AppCompatImageView {
    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Drops the shown promotion and hides the icon.
     */
    public void release() {
        setImageDrawable(null);
        setVisibility(GONE);
    }
}
