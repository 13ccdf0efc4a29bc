/*
 * Binds the header's headline and air-quality row: a marquee headline text, and an AQI group
 * holding an icon, a value image and a value text. It can be inflated alone. The header binding
 * also passes it the container found under header_aqi. Either way bind checks five child ids and
 * returns a holder whose root and content are the same LinearLayout.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderHeadlineAqiBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView aqiIcon;

    /**
     * Found by id under the root, so it is a different view from content, which is the root
     * itself.
     */
    public final LinearLayout aqiView;

    /**
     * Same object as rootView, taken by cast rather than lookup.
     */
    public final LinearLayout content;

    public final MarqueeText headlineTv;

    public final AppCompatImageView holderAqiValueIv;

    public final AppCompatTextView holderAqiValueTv;

    private LayoutMainHolderHeaderHeadlineAqiBinding(LinearLayout rootView,
            AppCompatImageView aqiIcon, LinearLayout aqiView, LinearLayout content,
            MarqueeText headlineTv, AppCompatImageView holderAqiValueIv,
            AppCompatTextView holderAqiValueTv) {
        this.rootView = rootView;
        this.aqiIcon = aqiIcon;
        this.aqiView = aqiView;
        this.content = content;
        this.headlineTv = headlineTv;
        this.holderAqiValueIv = holderAqiValueIv;
        this.holderAqiValueTv = holderAqiValueTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutMainHolderHeaderHeadlineAqiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMainHolderHeaderHeadlineAqiBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent serves only for layout params during inflation; attaching is a separate step,
        // done only when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_main_holder_header_headline_aqi, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMainHolderHeaderHeadlineAqiBinding bind(View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // Each failed lookup leaves its id in id and jumps past the return, so the error path
        // below always names the first missing view.
        missingId: {
            id = R.id.aqi_icon;
            AppCompatImageView aqiIcon = LocationManager2.findChildViewById(rootView, id);
            if (aqiIcon == null) {
                break missingId;
            }

            id = R.id.aqi_view;
            LinearLayout aqiView = LocationManager2.findChildViewById(rootView, id);
            if (aqiView == null) {
                break missingId;
            }

            // A cast of the root, not a lookup, so it can never be reported missing. A
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.headline_tv;
            MarqueeText headlineTv = LocationManager2.findChildViewById(rootView, id);
            if (headlineTv == null) {
                break missingId;
            }

            id = R.id.holder_aqi_value_iv;
            AppCompatImageView holderAqiValueIv = LocationManager2.findChildViewById(rootView, id);
            if (holderAqiValueIv == null) {
                break missingId;
            }

            id = R.id.holder_aqi_value_tv;
            AppCompatTextView holderAqiValueTv = LocationManager2.findChildViewById(rootView, id);
            if (holderAqiValueTv == null) {
                break missingId;
            }

            return new LayoutMainHolderHeaderHeadlineAqiBinding((LinearLayout) rootView, aqiIcon,
                    aqiView, content, headlineTv, holderAqiValueIv, holderAqiValueTv);
        }
        // Reached only after a null lookup. If the headline text were missing, the message would
        // name headline_tv, since aqi_icon and aqi_view were found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
