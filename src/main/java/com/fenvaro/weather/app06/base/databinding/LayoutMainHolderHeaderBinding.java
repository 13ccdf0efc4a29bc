/*
 * Gathers the views of the main screen's header block: an alarm strip, a banner container and four
 * included sections, each wrapped in its own binding. bind resolves direct children in a fixed
 * order. For each included section it looks up the section's container and at once delegates to
 * that section's bind, so one header binding holds a full tree of typed references. A missing
 * direct child throws with its own id. A missing view inside a section throws from that section's
 * bind, and the header ids after it are never checked.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.strategy.VerticalRollingTextView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderBinding implements ViewBinding {
    /**
     * Root view, also exposed as holderHeader. bind casts the given view to LinearLayout for both.
     */
    private final LinearLayout rootView;

    public final AppCompatImageButton alarmCloseBtn;

    public final AppCompatImageView alarmIc;

    public final ConstraintLayout alarmView;

    /**
     * Reach a section's own views through these nested bindings, for example headerCurrent.tempTv
     * or headerAqi.headlineTv. Each one is built by the section's bind from the container found
     * under the matching header id.
     */
    public final LayoutMainHolderHeaderHeadlineAqiBinding headerAqi;

    public final LayoutMainHolderHeaderCurrentBinding headerCurrent;

    public final LayoutMainHolderHeaderDailyBinding headerDaily;

    public final LayoutMainHolderHeaderHourlyBinding headerHourly;

    public final LinearLayout holderHeader;

    public final FrameLayout layoutBanner;

    public final VerticalRollingTextView tvAlarmSummary;

    private LayoutMainHolderHeaderBinding(LinearLayout rootView,
            AppCompatImageButton alarmCloseBtn, AppCompatImageView alarmIc,
            ConstraintLayout alarmView, LayoutMainHolderHeaderHeadlineAqiBinding headerAqi,
            LayoutMainHolderHeaderCurrentBinding headerCurrent,
            LayoutMainHolderHeaderDailyBinding headerDaily,
            LayoutMainHolderHeaderHourlyBinding headerHourly, LinearLayout holderHeader,
            FrameLayout layoutBanner, VerticalRollingTextView tvAlarmSummary) {
        this.rootView = rootView;
        this.alarmCloseBtn = alarmCloseBtn;
        this.alarmIc = alarmIc;
        this.alarmView = alarmView;
        this.headerAqi = headerAqi;
        this.headerCurrent = headerCurrent;
        this.headerDaily = headerDaily;
        this.headerHourly = headerHourly;
        this.holderHeader = holderHeader;
        this.layoutBanner = layoutBanner;
        this.tvAlarmSummary = tvAlarmSummary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutMainHolderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for layout params during inflation. The view joins parent only when
     * attachToParent is true, and a null parent with true would throw at addView.
     */
    public static LayoutMainHolderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_main_holder_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMainHolderHeaderBinding bind(View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // Ids are tried one after another, and id always holds the last one attempted. The shared
        // error path below can therefore name exactly which direct child was missing.
        missingId: {
            id = R.id.alarm_close_btn;
            AppCompatImageButton alarmCloseBtn = LocationManager2.findChildViewById(rootView, id);
            if (alarmCloseBtn == null) {
                break missingId;
            }

            id = R.id.alarm_ic;
            AppCompatImageView alarmIc = LocationManager2.findChildViewById(rootView, id);
            if (alarmIc == null) {
                break missingId;
            }

            id = R.id.alarm_view;
            ConstraintLayout alarmView = LocationManager2.findChildViewById(rootView, id);
            if (alarmView == null) {
                break missingId;
            }

            id = R.id.header_aqi;
            View headerAqi = LocationManager2.findChildViewById(rootView, id);
            if (headerAqi == null) {
                break missingId;
            }
            // The section is bound right after its container is found. A problem inside it, such
            // as its headline text being absent, throws from that section's bind and ends this
            // method there. header_current, header_daily, header_hourly, layout_banner and
            // tv_alarm_summary are then never looked up.
            LayoutMainHolderHeaderHeadlineAqiBinding binding_headerAqi = LayoutMainHolderHeaderHeadlineAqiBinding.bind(headerAqi);

            id = R.id.header_current;
            View headerCurrent = LocationManager2.findChildViewById(rootView, id);
            if (headerCurrent == null) {
                break missingId;
            }
            // Same pattern as header_aqi: the container is found here, and then the section's bind
            // checks its own seven ids before this method continues.
            LayoutMainHolderHeaderCurrentBinding binding_headerCurrent = LayoutMainHolderHeaderCurrentBinding.bind(headerCurrent);

            id = R.id.header_daily;
            View headerDaily = LocationManager2.findChildViewById(rootView, id);
            if (headerDaily == null) {
                break missingId;
            }
            LayoutMainHolderHeaderDailyBinding binding_headerDaily = LayoutMainHolderHeaderDailyBinding.bind(headerDaily);

            id = R.id.header_hourly;
            View headerHourly = LocationManager2.findChildViewById(rootView, id);
            if (headerHourly == null) {
                break missingId;
            }
            LayoutMainHolderHeaderHourlyBinding binding_headerHourly = LayoutMainHolderHeaderHourlyBinding.bind(headerHourly);

            // holderHeader is the root itself, not a looked-up child, so it can never be reported
            // missing. The cast throws ClassCastException if the layout root is not a
            // LinearLayout.
            LinearLayout holderHeader = (LinearLayout) rootView;

            id = R.id.layout_banner;
            FrameLayout layoutBanner = LocationManager2.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.tv_alarm_summary;
            VerticalRollingTextView tvAlarmSummary = LocationManager2.findChildViewById(rootView, id);
            if (tvAlarmSummary == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as holderHeader, so both fields point to
            // one view.
            return new LayoutMainHolderHeaderBinding((LinearLayout) rootView, alarmCloseBtn, alarmIc,
                    alarmView, binding_headerAqi, binding_headerCurrent, binding_headerDaily,
                    binding_headerHourly, holderHeader, layoutBanner, tvAlarmSummary);
        }
        // Reached only through a break. id names the direct child whose lookup returned null.
        // Failures inside nested sections never get here, because those throw from their own bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
