/*
 * Gives typed access to one rain probability row under a LinearLayout root, with a date label, a
 * MarqueeText and two ChartBar views kept as separate fields. bind resolves date_tv,
 * day_chart_bar, night_chart_bar and week_tv in that order and builds the object only when all
 * four are found. The inflate overloads create the row from its layout and delegate to bind.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;
import com.fenvaro.weather.view.widget.view.ChartBar;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderRainProbItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final ChartBar dayChartBar;

  @NonNull
  public final ChartBar nightChartBar;

  @NonNull
  public final MarqueeText weekTv;

  private LayoutMainHolderRainProbItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateTv, @NonNull ChartBar dayChartBar,
      @NonNull ChartBar nightChartBar, @NonNull MarqueeText weekTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.dayChartBar = dayChartBar;
    this.nightChartBar = nightChartBar;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderRainProbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderRainProbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view the row root, whether or not
    // it is attached.
    View root = inflater.inflate(R.layout.layout_main_holder_rain_prob_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderRainProbItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id naming that view; for example, a row with date_tv and
    // day_chart_bar but no night_chart_bar reports night_chart_bar.
    missingId: {
      id = R.id.date_tv;
      AppCompatTextView dateTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_chart_bar;
      ChartBar dayChartBar = (ChartBar) LocationManager2.findChildViewById(rootView, id);
      if (dayChartBar == null) {
        break missingId;
      }

      id = R.id.night_chart_bar;
      ChartBar nightChartBar = (ChartBar) LocationManager2.findChildViewById(rootView, id);
      if (nightChartBar == null) {
        break missingId;
      }

      id = R.id.week_tv;
      MarqueeText weekTv = (MarqueeText) LocationManager2.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a non-LinearLayout root
      // fails with ClassCastException rather than with the missing-view message.
      return new LayoutMainHolderRainProbItemBinding((LinearLayout) rootView, dateTv, dayChartBar,
          nightChartBar, weekTv);
    }
    // The resource name of the failing id becomes the suffix of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
