/*
 * An image view that clips its drawing to a rounded rectangle whose corner radius is read from a
 * styled attribute at construction. onLayout caches the current size, and onDraw builds the clip
 * outline from those cached values. When the view is too small to fit two corners along either
 * axis, it draws unclipped.
 */
package fenvaro.lib.weather.remote_view.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.misc.SharedHelpers;

public class _WidgetRoundImageView extends AppCompatImageView {
    // 圆角半径
    public int cornerRadius = 0;
    public float viewWidth;
    public float viewHeight;

    public _WidgetRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, SharedHelpers.cardRadiusAttrs);
            // Index 0 is the first entry of SharedHelpers.cardRadiusAttrs. A missing attribute
            // gives 0, which makes the outline a plain rectangle with flat joins.
            cornerRadius = typedArray.getDimensionPixelOffset(0, 0);
            typedArray.recycle();
        }


    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Width is compared with < and height with <=. With radius 20, a height of exactly 40
        // draws unclipped, while a width of exactly 40 is still clipped.
        if (viewWidth < cornerRadius + cornerRadius
                || viewHeight <= cornerRadius + cornerRadius
        ) {
            super.onDraw(canvas);
            return;
        }

        Path path = new Path();
        //轮廓起始点
        path.moveTo(cornerRadius, 0);
        path.lineTo(viewWidth - cornerRadius, 0); //上边

        // Each corner is a quadratic curve whose control point is the true corner of the view, so
        // it only approximates a circular arc.
        path.quadTo(viewWidth, 0, viewWidth, cornerRadius); //右上角
        path.lineTo(viewWidth, viewHeight - cornerRadius); //右边
        path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight); //右下角

        path.lineTo(cornerRadius, viewHeight);//底边
        path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius); //左下角

        path.lineTo(0, cornerRadius); //左边
        path.quadTo(0, 0, cornerRadius, 0); //左上角

        // The clip has to be set before super.onDraw so that the image pixels are confined to the
        // outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
