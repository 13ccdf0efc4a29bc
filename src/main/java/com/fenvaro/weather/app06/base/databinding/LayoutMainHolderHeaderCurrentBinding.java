/*
 * Exposes the views of the current-conditions section: temperature, maximum, minimum, wind and
 * description texts, a Lottie icon, and a separate plain view. It can be inflated alone, or bound
 * by the header binding to the container found under header_current. Either way bind casts the
 * root, checks seven child ids in order, and throws on the first one missing.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderCurrentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root rather than by an id lookup.
     */
    public final ConstraintLayout content;

    public final AppCompatTextView descTv;

    public final View headerClickView;

    public final LottieAnimationView icon;

    public final AppCompatTextView maxTempTv;

    public final AppCompatTextView minTempTv;

    public final AppCompatTextView tempTv;

    public final AppCompatTextView windTv;

    private LayoutMainHolderHeaderCurrentBinding(ConstraintLayout rootView,
            ConstraintLayout content, AppCompatTextView descTv, View headerClickView,
            LottieAnimationView icon, AppCompatTextView maxTempTv, AppCompatTextView minTempTv,
            AppCompatTextView tempTv, AppCompatTextView windTv) {
        this.rootView = rootView;
        this.content = content;
        this.descTv = descTv;
        this.headerClickView = headerClickView;
        this.icon = icon;
        this.maxTempTv = maxTempTv;
        this.minTempTv = minTempTv;
        this.tempTv = tempTv;
        this.windTv = windTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutMainHolderHeaderCurrentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMainHolderHeaderCurrentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params only. Attaching to parent is a separate step
        // below, and it needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_main_holder_header_current, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMainHolderHeaderCurrentBinding bind(View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so content can never be reported missing. A root of
            // another type throws ClassCastException here, not the missing-view exception.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.desc_tv;
            AppCompatTextView descTv = LocationManager2.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.header_click_view;
            View headerClickView = LocationManager2.findChildViewById(rootView, id);
            if (headerClickView == null) {
                break missingId;
            }

            // Unlike the other ids in this method, this one comes from the Lottie library's R
            // class rather than the app's. It is checked and reported the same way as the rest.
            id = com.airbnb.lottie.R.id.icon;
            LottieAnimationView icon = LocationManager2.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.max_temp_tv;
            AppCompatTextView maxTempTv = LocationManager2.findChildViewById(rootView, id);
            if (maxTempTv == null) {
                break missingId;
            }

            id = R.id.min_temp_tv;
            AppCompatTextView minTempTv = LocationManager2.findChildViewById(rootView, id);
            if (minTempTv == null) {
                break missingId;
            }

            id = R.id.temp_tv;
            AppCompatTextView tempTv = LocationManager2.findChildViewById(rootView, id);
            if (tempTv == null) {
                break missingId;
            }

            id = R.id.wind_tv;
            AppCompatTextView windTv = LocationManager2.findChildViewById(rootView, id);
            if (windTv == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as content.
            return new LayoutMainHolderHeaderCurrentBinding((ConstraintLayout) rootView, content,
                    descTv, headerClickView, icon, maxTempTv, minTempTv, tempTv, windTv);
        }
        // id still holds the last id tried. If descTv and windTv were both absent, the message
        // would name desc_tv, because that lookup fails first and ends the search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
