/*
 * Wraps a layout whose root is a FrameLayout so that its one _GoWeatherMapView child can be
 * reached through a field instead of a lookup. Both inflate overloads end in bind. bind either
 * builds the binding or throws an exception naming the id it could not find. getRoot returns the
 * same root view that bind received.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

import androidx.viewbinding.ViewBinding;

/**
 * A pager page holding one radar map view.
 */
public final class BaseViewGoWeatherRadarMapPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final _GoWeatherMapView baseViewRadarMapMapView;

  private BaseViewGoWeatherRadarMapPageBinding(@NonNull FrameLayout rootView, @NonNull _GoWeatherMapView baseViewRadarMapMapView) {
    this.rootView = rootView;
    this.baseViewRadarMapMapView = baseViewRadarMapMapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewGoWeatherRadarMapPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewGoWeatherRadarMapPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without attaching it. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_go_weather_radar_map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewGoWeatherRadarMapPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_view_radar_map_map_view;
      _GoWeatherMapView baseViewRadarMapMapView = rootView.findViewById(id);
      if (baseViewRadarMapMapView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new BaseViewGoWeatherRadarMapPageBinding((FrameLayout) rootView, baseViewRadarMapMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
