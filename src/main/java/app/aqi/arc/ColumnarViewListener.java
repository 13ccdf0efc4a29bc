/*
 * Passes the animator's elapsed fraction, normally 0 to 1, to SingleColumnarView.setSch on every
 * frame; it posts no redraw itself and leaves that to setSch.
 */
package app.aqi.arc;

import android.animation.ValueAnimator;

import com.fenvaro.air.widget.SingleColumnarView;

public final class ColumnarViewListener implements ValueAnimator.AnimatorUpdateListener {
    public final SingleColumnarView columnarView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SingleColumnarView columnarView = this.columnarView;
        columnarView.setSch(animation.getAnimatedFraction());
    }

    public ColumnarViewListener(SingleColumnarView columnarView) {
        this.columnarView = columnarView;
    }
}
