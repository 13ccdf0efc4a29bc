package com.fenvaro.jpweatherinfo.moon_phase.moon_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Black backdrop of the moon page that fades in: progress (0..1, set by the fade animation)
 * is its opacity.
 */
public class MoonBlackBackView extends View {
    public float progress;
    private final Paint paint = new Paint();

    public MoonBlackBackView(Context context) {
        this(context, null);
    }

    public MoonBlackBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, progress))));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
