/*
 * Wraps a LinearLayout row layout so that its image, label and selection image are reached through
 * fields instead of lookups. bind resolves the three children in order (layer image, layer text,
 * select image) and throws on the first absent id. Both inflate overloads create a new row from
 * the layout and pass it to bind.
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
 * A row of the layer or source list: icon, name and check mark.
 */
public final class BaseViewWindyRadarMapWidgetLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseRadarMapIvLayer;

  @NonNull
  public final TextView baseRadarMapTvLayer;

  @NonNull
  public final ImageView baseRadarMapIvSelect;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private BaseViewWindyRadarMapWidgetLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView baseRadarMapIvLayer, @NonNull TextView baseRadarMapTvLayer, @NonNull ImageView baseRadarMapIvSelect) {
    this.rootView = rootView;
    this.baseRadarMapIvLayer = baseRadarMapIvLayer;
    this.baseRadarMapTvLayer = baseRadarMapTvLayer;
    this.baseRadarMapIvSelect = baseRadarMapIvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewWindyRadarMapWidgetLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewWindyRadarMapWidgetLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only. It must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.base_view_windy_radar_map_widget_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewWindyRadarMapWidgetLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_radar_map_iv_layer;
      // If only the select image is absent, the first two checks pass and the block is left with
      // id set to base_radar_map_iv_select.
      ImageView baseRadarMapIvLayer = rootView.findViewById(id);
      if (baseRadarMapIvLayer == null) {
        break missingId;
      }

      id = R.id.base_radar_map_tv_layer;
      TextView baseRadarMapTvLayer = rootView.findViewById(id);
      if (baseRadarMapTvLayer == null) {
        break missingId;
      }

      id = R.id.base_radar_map_iv_select;
      ImageView baseRadarMapIvSelect = rootView.findViewById(id);
      if (baseRadarMapIvSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BaseViewWindyRadarMapWidgetLayerBinding((LinearLayout) rootView, baseRadarMapIvLayer, baseRadarMapTvLayer, baseRadarMapIvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
