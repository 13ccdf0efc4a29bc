/*
 * A TextView that always reports itself focused, so a MARQUEE ellipsize scrolls without the view
 * actually holding focus.
 */
package com.fenvaro.air.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeText extends AppCompatTextView {
    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isFocused() {
        return true;
    }

    public MarqueeText(Context context) {
        this(context, null);
    }
}
