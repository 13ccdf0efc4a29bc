/*
 * Wraps an inflated layout whose root is a FrameLayout holding one RecyclerView, and gives typed
 * access to both. Both inflate overloads inflate the layout without attaching it. The root is
 * added to the parent only when asked, then passed to bind. bind looks up the list by id and
 * either builds the binding or throws with the resource name of the missing id.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * The layer or source dialog: one list.
 */
public final class BaseViewWindyRadarMapWidgetLayerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView baseRadarMapRvLayers;

  private BaseViewWindyRadarMapWidgetLayerDialogBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView baseRadarMapRvLayers) {
    this.rootView = rootView;
    this.baseRadarMapRvLayers = baseRadarMapRvLayers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewWindyRadarMapWidgetLayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewWindyRadarMapWidgetLayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned root is always the inflated view
    // itself; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.base_view_windy_radar_map_widget_layer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewWindyRadarMapWidgetLayerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one error path, which turns the id into
    // its resource name for the message.
    missingId: {
      id = R.id.base_radar_map_rv_layers;
      RecyclerView baseRadarMapRvLayers = rootView.findViewById(id);
      if (baseRadarMapRvLayers == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; binding any other kind of view
      // throws ClassCastException.
      return new BaseViewWindyRadarMapWidgetLayerDialogBinding((FrameLayout) rootView, baseRadarMapRvLayers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
