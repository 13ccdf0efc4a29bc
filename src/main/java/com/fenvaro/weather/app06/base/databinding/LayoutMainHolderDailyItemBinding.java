/*
 * Holds typed references to the views of one daily-forecast row, so callers can fill the row
 * without repeated id lookups. Both inflate overloads build the layout and pass the new view to
 * bind. bind checks seven child ids in a fixed order and then builds the immutable holder. If any
 * child is absent, it throws an exception that names the first missing id.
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

public final class LayoutMainHolderDailyItemBinding implements ViewBinding {
    /**
     * Top view of the row, returned by getRoot. bind gets it by casting the view it receives, so
     * the layout's root must be a ConstraintLayout or bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView dateTv;

    public final AppCompatTextView descTv;

    public final View dividerView;

    public final LottieAnimationView iconView;

    public final AppCompatTextView rainProbTv;

    public final AppCompatTextView tempTv;

    public final MarqueeText weekTv;

    private LayoutMainHolderDailyItemBinding(ConstraintLayout rootView, AppCompatTextView dateTv,
            AppCompatTextView descTv, View dividerView, LottieAnimationView iconView,
            AppCompatTextView rainProbTv, AppCompatTextView tempTv, MarqueeText weekTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.descTv = descTv;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.rainProbTv = rainProbTv;
        this.tempTv = tempTv;
        this.weekTv = weekTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. attachToParent
     * is false here, so the null parent is never dereferenced.
     */
    public static LayoutMainHolderDailyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMainHolderDailyItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false, so the inflater can build layout params from
        // parent without adding the view. Adding happens below, and only when asked. If parent is
        // null and attachToParent is true, the addView call throws.
        View view = inflater.inflate(R.layout.layout_main_holder_daily_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMainHolderDailyItemBinding bind(View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // The labeled block sends every failed lookup to one shared error path, with id still
        // holding the id just tried. Reaching the return inside the block means all seven views
        // were found.
        missingId: {
            id = R.id.date_tv;
            AppCompatTextView dateTv = LocationManager2.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            AppCompatTextView descTv = LocationManager2.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = LocationManager2.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.icon_view;
            LottieAnimationView iconView = LocationManager2.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.rain_prob_tv;
            AppCompatTextView rainProbTv = LocationManager2.findChildViewById(rootView, id);
            if (rainProbTv == null) {
                break missingId;
            }

            id = R.id.temp_tv;
            AppCompatTextView tempTv = LocationManager2.findChildViewById(rootView, id);
            if (tempTv == null) {
                break missingId;
            }

            id = R.id.week_tv;
            MarqueeText weekTv = LocationManager2.findChildViewById(rootView, id);
            if (weekTv == null) {
                break missingId;
            }

            return new LayoutMainHolderDailyItemBinding((ConstraintLayout) rootView, dateTv, descTv,
                    dividerView, iconView, rainProbTv, tempTv, weekTv);
        }
        // Turns the failing numeric id into its resource name, so the message shows an entry such
        // as temp_tv rather than a raw integer. For example, a row missing only its temperature
        // text reports temp_tv, since every earlier lookup succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
