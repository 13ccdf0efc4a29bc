/*
 * Page indicator that draws its own dots on top of the base drawing. It lays out at least twenty
 * equal slots across the width and centres the page dots among them. The current page is
 * brightened according to the scroll offset.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import graphics.ColorBlender;

import indicator.PageIndicatorView;

/**
 * 定制的一个插页指示器view，只是为了让指示器的点点居中在宿主上
 */
public class _WidgetTutorialNavigatorView extends PageIndicatorView {

    public Paint paint;

    public _WidgetTutorialNavigatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.STROKE);
        }
        System.nanoTime();
        // The slot count is at least 20 and takes the same parity as pageCount so the padding
        // splits evenly. With 5 pages, 20 becomes 21, leaving 8 empty slots on each side. With 4
        // pages it stays 20, again with 8 per side.
        int showSpaceCount = Math.max(pageCount, 20);
        if (showSpaceCount % 2 != pageCount % 2) {
            showSpaceCount++;
        }
        float height = getHeight();
        float width = getWidth();
        float diameter = Math.min(height, width / showSpaceCount);
        int paddingCount = (showSpaceCount - pageCount) / 2;
        paint.setStrokeWidth(diameter / 8);
        for (int i = 0; i < pageCount; i++) {
            float cx = ((float) width) / showSpaceCount / 2 + (width / showSpaceCount) * (i + paddingCount);
            float cy = ((float) height) / 2;
            float radius = diameter / 2;
            float alpha = 0.2f;
            // Alpha rises from 0.2 toward 1. At positionOffset 0.25 the current dot gets
            // 0.2+0.8*0.75=0.8 and the following dot gets 0.2+0.8*0.25=0.4.
            if (currentPage == i || currentPage == i - 1) {
                alpha += (1f - 0.2f) * (currentPage == i ? (1 - positionOffset) : positionOffset);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ColorBlender.blend(0x7fffffff, 0xffffffff, alpha));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
