/*
 * Constraint layout root that stores the resource id given by its first styled attribute in
 * largeLayoutResId. In debug builds a zero id throws during inflation.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.WeatherConfig;

import attrs.Styleable;

/**
 * 这个协助设置{@link android.widget.RemoteViews} 用作通知栏view，需设置largeLayout属性
 */
public class _NotificationRootView extends ConstraintLayout {
    public int largeLayoutResId;
    public _NotificationRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A view created without attributes keeps largeLayoutResId at 0 and skips the debug check.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.notificationRootView);
        largeLayoutResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        if (WeatherConfig.debug) {
            if (largeLayoutResId == 0) {
                throw new IllegalStateException("_NotificationRootView没有设置largeLayout属性");
            }
        }
    }
}
