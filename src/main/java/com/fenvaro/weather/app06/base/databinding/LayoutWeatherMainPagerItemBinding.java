/*
 * Binds the views of one weather pager page, inflated from layout_weather_main_pager_item, to
 * typed final fields. These cover a refresh layout with its header and footer, the main recycler,
 * a native ad container with its progress bar, and a data source change prompt. inflate always
 * ends in bind, which resolves the children by ID one after another. bind builds the holder only
 * when all are found; otherwise it throws, naming the first missing ID.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutWeatherMainPagerItemBinding implements ViewBinding {
  /**
   * Top view of the page, returned by getRoot; bind passes it as layoutPager too, so both fields
   * hold the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout datasourceWantChangeLayout;

  @NonNull
  public final AppCompatTextView datasourceWantChangeTxt;

  /**
   * Not found by ID; it is the root itself.
   */
  @NonNull
  public final FrameLayout layoutPager;

  @NonNull
  public final LinearLayout layoutWeatherContent;

  @NonNull
  public final ClassicsFooter loadFooter;

  @NonNull
  public final ProgressBar pagerNativeAdBar;

  @NonNull
  public final FrameLayout pagerNativeAdView;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView weatherMainRecycler;

  @NonNull
  public final SmartRefreshLayout weatherMainRefresh;

  private LayoutWeatherMainPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout datasourceWantChangeLayout,
      @NonNull AppCompatTextView datasourceWantChangeTxt, @NonNull FrameLayout layoutPager,
      @NonNull LinearLayout layoutWeatherContent, @NonNull ClassicsFooter loadFooter,
      @NonNull ProgressBar pagerNativeAdBar, @NonNull FrameLayout pagerNativeAdView,
      @NonNull ClassicsHeader refreshHeader, @NonNull RecyclerView weatherMainRecycler,
      @NonNull SmartRefreshLayout weatherMainRefresh) {
    this.rootView = rootView;
    this.datasourceWantChangeLayout = datasourceWantChangeLayout;
    this.datasourceWantChangeTxt = datasourceWantChangeTxt;
    this.layoutPager = layoutPager;
    this.layoutWeatherContent = layoutWeatherContent;
    this.loadFooter = loadFooter;
    this.pagerNativeAdBar = pagerNativeAdBar;
    this.pagerNativeAdView = pagerNativeAdView;
    this.refreshHeader = refreshHeader;
    this.weatherMainRecycler = weatherMainRecycler;
    this.weatherMainRefresh = weatherMainRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherMainPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not applied and the page stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherMainPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the page root for bind; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_weather_main_pager_item, parent, false);
    // Manual attach, so attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherMainPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the failing ID. The return inside
    // the block means the code after it runs only on a failure.
    missingId: {
      id = R.id.datasource_want_change_layout;
      FrameLayout datasourceWantChangeLayout = LocationManager2.findChildViewById(rootView, id);
      if (datasourceWantChangeLayout == null) {
        break missingId;
      }

      id = R.id.datasource_want_change_txt;
      AppCompatTextView datasourceWantChangeTxt = LocationManager2.findChildViewById(rootView, id);
      if (datasourceWantChangeTxt == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException even if every later ID exists.
      FrameLayout layoutPager = (FrameLayout) rootView;

      id = R.id.layout_weather_content;
      LinearLayout layoutWeatherContent = LocationManager2.findChildViewById(rootView, id);
      if (layoutWeatherContent == null) {
        break missingId;
      }

      id = R.id.load_footer;
      ClassicsFooter loadFooter = LocationManager2.findChildViewById(rootView, id);
      if (loadFooter == null) {
        break missingId;
      }

      id = R.id.pager_native_ad_bar;
      ProgressBar pagerNativeAdBar = LocationManager2.findChildViewById(rootView, id);
      if (pagerNativeAdBar == null) {
        break missingId;
      }

      id = R.id.pager_native_ad_view;
      FrameLayout pagerNativeAdView = LocationManager2.findChildViewById(rootView, id);
      if (pagerNativeAdView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = LocationManager2.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.weather_main_recycler;
      RecyclerView weatherMainRecycler = LocationManager2.findChildViewById(rootView, id);
      if (weatherMainRecycler == null) {
        break missingId;
      }

      id = R.id.weather_main_refresh;
      SmartRefreshLayout weatherMainRefresh = LocationManager2.findChildViewById(rootView, id);
      if (weatherMainRefresh == null) {
        break missingId;
      }

      // Reached only after all nine ID lookups returned non-null.
      return new LayoutWeatherMainPagerItemBinding((FrameLayout) rootView,
          datasourceWantChangeLayout, datasourceWantChangeTxt, layoutPager, layoutWeatherContent,
          loadFooter, pagerNativeAdBar, pagerNativeAdView, refreshHeader, weatherMainRecycler,
          weatherMainRefresh);
    }
    // Only the first gap is reported: if both load_footer and refresh_header are absent, the break
    // happens at load_footer and the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
