/*
 * Paints the hourly list's tab indicator as a rounded rectangle with corner radius 6, in the paint
 * it was given.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

public final class HourlyItemDecoration
        extends TabRecyclerView.IndicatorPainter {

    public final int size;
    public final Paint paint;

    @Override
    public final void onDraw(Canvas canvas,
            RectF rectF,
            int position) {
        Log.d("ActivityWeatherHourlyBa",
                "onDraw: " + Math.abs(position));
        // Changes the rect passed in: its bottom rises by size plus 5 px, so a size of 54 raises
        // it 59.
        rectF.bottom -= (float)(size + 5);
        canvas.drawRoundRect(rectF, 6f, 6f, paint);
    }

    public HourlyItemDecoration(int padding,
            Paint paint1) {
        super();
        size = padding;
        paint = paint1;
    }
}
