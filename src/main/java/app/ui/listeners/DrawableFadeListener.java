/*
 * Fades a drawable out while an animation runs: fraction 0 gives full alpha 255 and fraction 1
 * gives 0.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class DrawableFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Drawable drawable = this.drawable;
        int requestCode = ActivitySettingWindowBase.REQUEST_CODE;
        // Example: at fraction 0.25 the alpha is (1 - 0.25) * 255 = 191.25, truncated to 191.
        drawable.setAlpha((int) ((1.0f - valueAnimator.getAnimatedFraction()) * 255.0f));
    }

    public DrawableFadeListener(Drawable drawable) {
        this.drawable = drawable;
    }
}
