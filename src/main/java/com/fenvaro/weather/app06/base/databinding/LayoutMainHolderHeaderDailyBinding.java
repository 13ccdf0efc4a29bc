/*
 * Binds the header section that shows two upcoming days side by side. Each day has a tomorrow or
 * an after set: a label text, a Lottie icon, a temperature marquee, a rain-probability text and a
 * separate plain view, with a divider line between them. bind checks eleven child ids in sequence
 * and casts the root as content. The first absent id ends the search with an exception naming it.
 * It can be inflated alone or bound by the header binding from the container found under
 * header_daily.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderDailyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The after fields and the tomorrow fields have matching types, one for one: plain view, icon,
     * rain text, temperature marquee and label. Code that fills one day can mirror the other.
     */
    public final View afterClickView;

    public final LottieAnimationView afterIcon;

    public final AppCompatTextView afterRainProbTv;

    public final MarqueeText afterTempTv;

    public final AppCompatTextView afterTv;

    /**
     * Same object as rootView, set by casting the root in bind rather than by lookup.
     */
    public final ConstraintLayout content;

    public final View dividerLine;

    public final View tomorrowClickView;

    public final LottieAnimationView tomorrowIcon;

    public final AppCompatTextView tomorrowRainProbTv;

    public final MarqueeText tomorrowTempTv;

    public final AppCompatTextView tomorrowTv;

    private LayoutMainHolderHeaderDailyBinding(ConstraintLayout rootView, View afterClickView,
            LottieAnimationView afterIcon, AppCompatTextView afterRainProbTv,
            MarqueeText afterTempTv, AppCompatTextView afterTv, ConstraintLayout content,
            View dividerLine, View tomorrowClickView, LottieAnimationView tomorrowIcon,
            AppCompatTextView tomorrowRainProbTv, MarqueeText tomorrowTempTv,
            AppCompatTextView tomorrowTv) {
        this.rootView = rootView;
        this.afterClickView = afterClickView;
        this.afterIcon = afterIcon;
        this.afterRainProbTv = afterRainProbTv;
        this.afterTempTv = afterTempTv;
        this.afterTv = afterTv;
        this.content = content;
        this.dividerLine = dividerLine;
        this.tomorrowClickView = tomorrowClickView;
        this.tomorrowIcon = tomorrowIcon;
        this.tomorrowRainProbTv = tomorrowRainProbTv;
        this.tomorrowTempTv = tomorrowTempTv;
        this.tomorrowTv = tomorrowTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutMainHolderHeaderDailyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMainHolderHeaderDailyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; adding the view to parent is done below, and only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.layout_main_holder_header_daily, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMainHolderHeaderDailyBinding bind(View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // Lookups run in the listed order, so only the first missing view is reported. For
        // example, if both after_icon and tomorrow_icon were absent, the exception would name
        // after_icon.
        missingId: {
            id = R.id.after_click_view;
            View afterClickView = LocationManager2.findChildViewById(rootView, id);
            if (afterClickView == null) {
                break missingId;
            }

            id = R.id.after_icon;
            LottieAnimationView afterIcon = LocationManager2.findChildViewById(rootView, id);
            if (afterIcon == null) {
                break missingId;
            }

            id = R.id.after_rain_prob_tv;
            AppCompatTextView afterRainProbTv = LocationManager2.findChildViewById(rootView, id);
            if (afterRainProbTv == null) {
                break missingId;
            }

            id = R.id.after_temp_tv;
            MarqueeText afterTempTv = LocationManager2.findChildViewById(rootView, id);
            if (afterTempTv == null) {
                break missingId;
            }

            id = R.id.after_tv;
            AppCompatTextView afterTv = LocationManager2.findChildViewById(rootView, id);
            if (afterTv == null) {
                break missingId;
            }

            // This cast sits between the after_tv and divider_line lookups, but it is not a
            // lookup, so it adds no missing-view case. It can only fail with ClassCastException
            // when the root is not a ConstraintLayout.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.divider_line;
            View dividerLine = LocationManager2.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.tomorrow_click_view;
            View tomorrowClickView = LocationManager2.findChildViewById(rootView, id);
            if (tomorrowClickView == null) {
                break missingId;
            }

            id = R.id.tomorrow_icon;
            LottieAnimationView tomorrowIcon = LocationManager2.findChildViewById(rootView, id);
            if (tomorrowIcon == null) {
                break missingId;
            }

            id = R.id.tomorrow_rain_prob_tv;
            AppCompatTextView tomorrowRainProbTv = LocationManager2.findChildViewById(rootView, id);
            if (tomorrowRainProbTv == null) {
                break missingId;
            }

            id = R.id.tomorrow_temp_tv;
            MarqueeText tomorrowTempTv = LocationManager2.findChildViewById(rootView, id);
            if (tomorrowTempTv == null) {
                break missingId;
            }

            id = R.id.tomorrow_tv;
            AppCompatTextView tomorrowTv = LocationManager2.findChildViewById(rootView, id);
            if (tomorrowTv == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as content. All eleven looked-up views are
            // non-null here, because each null case broke out above.
            return new LayoutMainHolderHeaderDailyBinding((ConstraintLayout) rootView,
                    afterClickView, afterIcon, afterRainProbTv, afterTempTv, afterTv, content,
                    dividerLine, tomorrowClickView, tomorrowIcon, tomorrowRainProbTv, tomorrowTempTv,
                    tomorrowTv);
        }
        // Converts the id that was tried last into its resource name for the message. A missing
        // tomorrow_tv, for instance, is reported only after all ten earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
