/*
 * Passes the path view's horizon offset to the activity and resizes the horizon background view to
 * that height.
 */
package com.fenvaro.jpweatherinfo.sun;

import android.widget.FrameLayout;

public final class SunInfoHorizonListener implements SunMovePathView.HorizonLineChangeListener {

    public final SunInfoActivity activity;

    public SunInfoHorizonListener(SunInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHorizonalLineScrollY(float bgHeight) {
        // Fractional pixels are truncated, so 312.8 becomes 312.
        int height = (int) bgHeight;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.binding.includeInfoLayout.viewHorizonalBg.getLayoutParams();
        layoutParams.height = height;
        this.activity.binding.includeInfoLayout.viewHorizonalBg.setLayoutParams(layoutParams);

    }
}
