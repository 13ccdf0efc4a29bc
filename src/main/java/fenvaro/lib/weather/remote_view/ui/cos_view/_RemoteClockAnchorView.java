/*
 * Text view placeholder that marks where a clock goes. Its id must be one of eighteen reserved
 * text-clock ids, which is checked only in debug builds. Its first styled attribute names the
 * clock layout and defaults to widget_remote_text_clock.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import core.WeatherConfig;

import attrs.Styleable;

/**
 * 这个协助设置{@link android.widget.RemoteViews} 用作时钟锚点
 */
public class _RemoteClockAnchorView extends androidx.appcompat.widget.AppCompatTextView {
    public int textClockLayoutResId;
    public _RemoteClockAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without attributes the id check is skipped, and textClockLayoutResId stays 0 rather than
        // taking the default layout.
        if (attrs == null) {
            return;
        }
        boolean find = false;
        // Six formats (HH, MM, HHMM, MMDD, MMDD_EEEE, MMDD_EE) with three slots each. A view whose
        // id matches any entry passes.
        int[] ids = new int[]{
                R.id.wrv_main_text_clock_HH_0,
                R.id.wrv_main_text_clock_HH_1,
                R.id.wrv_main_text_clock_HH_2,
                R.id.wrv_main_text_clock_MM_0,
                R.id.wrv_main_text_clock_MM_1,
                R.id.wrv_main_text_clock_MM_2,
                R.id.wrv_main_text_clock_HHMM_0,
                R.id.wrv_main_text_clock_HHMM_1,
                R.id.wrv_main_text_clock_HHMM_2,
                R.id.wrv_main_text_clock_MMDD_0,
                R.id.wrv_main_text_clock_MMDD_1,
                R.id.wrv_main_text_clock_MMDD_2,
                R.id.wrv_main_text_clock_MMDD_EEEE_0,
                R.id.wrv_main_text_clock_MMDD_EEEE_1,
                R.id.wrv_main_text_clock_MMDD_EEEE_2,
                R.id.wrv_main_text_clock_MMDD_EE_0,
                R.id.wrv_main_text_clock_MMDD_EE_1,
                R.id.wrv_main_text_clock_MMDD_EE_2,
        };
        for (int id :
                ids) {
            if (getId() == id) {
                find = true;
                break;
            }
        }
        // Outside debug builds an unlisted id is accepted silently.
        if (WeatherConfig.debug) {
            if (!find) {
                throw new IllegalStateException("_RemoteClockAnchorView没有设置正确的id:"
                        + getResources().getResourceName(getId()));
            }
        }
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, Styleable.remoteClockAnchorView);
        // Index 0 is the first attribute in Styleable.remoteClockAnchorView. When that attribute
        // is absent, the default text-clock layout is used.
        textClockLayoutResId = typedArray.getResourceId(
                0, R.layout.widget_remote_text_clock
        );
        typedArray.recycle();
    }
}
