/*
 * Binds the three child views of one radar map layer button layout to typed fields. inflate
 * creates the layout and hands its root to bind, which looks each child up by id and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * One layer button of the radar map settings panel: highlight, icon and name.
 */
public final class BaseViewGoWeatherMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseRadarMapTypeIvBg;

  @NonNull
  public final ImageView baseRadarMapTypeIvIcon;

  @NonNull
  public final TextView baseRadarMapTypeTvType;

  private BaseViewGoWeatherMapTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView baseRadarMapTypeIvBg, @NonNull ImageView baseRadarMapTypeIvIcon, @NonNull TextView baseRadarMapTypeTvType) {
    this.rootView = rootView;
    this.baseRadarMapTypeIvBg = baseRadarMapTypeIvBg;
    this.baseRadarMapTypeIvIcon = baseRadarMapTypeIvIcon;
    this.baseRadarMapTypeTvType = baseRadarMapTypeTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewGoWeatherMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewGoWeatherMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the add is done
    // on the next lines; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_go_weather_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewGoWeatherMapTypeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Breaking out of this block skips the return and lands on the throw below.
    missingId: {
      id = R.id.base_radar_map_type_iv_bg;
      ImageView baseRadarMapTypeIvBg = rootView.findViewById(id);
      if (baseRadarMapTypeIvBg == null) {
        break missingId;
      }

      id = R.id.base_radar_map_type_iv_icon;
      ImageView baseRadarMapTypeIvIcon = rootView.findViewById(id);
      if (baseRadarMapTypeIvIcon == null) {
        break missingId;
      }

      id = R.id.base_radar_map_type_tv_type;
      TextView baseRadarMapTypeTvType = rootView.findViewById(id);
      if (baseRadarMapTypeTvType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BaseViewGoWeatherMapTypeBinding((LinearLayout) rootView, baseRadarMapTypeIvBg, baseRadarMapTypeIvIcon, baseRadarMapTypeTvType);
    }
    // For example, with the icon missing, id still holds base_radar_map_type_iv_icon, and the
    // resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
