/*
 * Binds the controls laid over the MSN radar map under a ConstraintLayout root. They are a
 * thumbnail, two text views for a failure message and a URL, fullscreen, type, locate and refresh
 * buttons, and a ProgressBar. Both inflate overloads pass their root to bind. bind finds each
 * child with View.findViewById, stops at the first one missing and throws with its resource name.
 * The refresh and loading controls reuse the base_jma_web ids and field names found in the web
 * widget bindings.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * Controls laid over the MSN radar page.
 */
public final class BaseViewMsnRadarMapWidgetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout rather than as a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseRadarMapIvThumb;

  @NonNull
  public final TextView baseRadarMapTvFailed;

  @NonNull
  public final TextView baseRadarMapTvDebugUrl;

  @NonNull
  public final ImageView baseRadarMapBtnFullscreen;

  @NonNull
  public final ImageView baseRadarMapBtnType;

  @NonNull
  public final ImageView baseRadarMapBtnLocate;

  /**
   * The name follows the shared base_jma_web_btn_refresh id. The view itself is found under this
   * layout's own root.
   */
  @NonNull
  public final ImageView baseJmaWebBtnRefresh;

  @NonNull
  public final ProgressBar baseJmaWebBtnLoading;

  /**
   * Private; bind passes it eight children that were all found, so no field is null.
   */
  private BaseViewMsnRadarMapWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView baseRadarMapIvThumb, @NonNull TextView baseRadarMapTvFailed, @NonNull TextView baseRadarMapTvDebugUrl, @NonNull ImageView baseRadarMapBtnFullscreen, @NonNull ImageView baseRadarMapBtnType, @NonNull ImageView baseRadarMapBtnLocate, @NonNull ImageView baseJmaWebBtnRefresh, @NonNull ProgressBar baseJmaWebBtnLoading) {
    this.rootView = rootView;
    this.baseRadarMapIvThumb = baseRadarMapIvThumb;
    this.baseRadarMapTvFailed = baseRadarMapTvFailed;
    this.baseRadarMapTvDebugUrl = baseRadarMapTvDebugUrl;
    this.baseRadarMapBtnFullscreen = baseRadarMapBtnFullscreen;
    this.baseRadarMapBtnType = baseRadarMapBtnType;
    this.baseRadarMapBtnLocate = baseRadarMapBtnLocate;
    this.baseJmaWebBtnRefresh = baseJmaWebBtnRefresh;
    this.baseJmaWebBtnLoading = baseJmaWebBtnLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewMsnRadarMapWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewMsnRadarMapWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.base_view_msn_radar_map_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewMsnRadarMapWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_radar_map_iv_thumb;
      // The generic findViewById takes its type from the assignment. A view of another class under
      // this id fails with a ClassCastException rather than yielding null.
      ImageView baseRadarMapIvThumb = rootView.findViewById(id);
      if (baseRadarMapIvThumb == null) {
        break missingId;
      }

      id = R.id.base_radar_map_tv_failed;
      TextView baseRadarMapTvFailed = rootView.findViewById(id);
      if (baseRadarMapTvFailed == null) {
        break missingId;
      }

      id = R.id.base_radar_map_tv_debug_url;
      TextView baseRadarMapTvDebugUrl = rootView.findViewById(id);
      if (baseRadarMapTvDebugUrl == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_fullscreen;
      ImageView baseRadarMapBtnFullscreen = rootView.findViewById(id);
      if (baseRadarMapBtnFullscreen == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_type;
      ImageView baseRadarMapBtnType = rootView.findViewById(id);
      if (baseRadarMapBtnType == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_locate;
      ImageView baseRadarMapBtnLocate = rootView.findViewById(id);
      if (baseRadarMapBtnLocate == null) {
        break missingId;
      }

      // The lookups follow declaration order. With everything present except the ProgressBar, the
      // block is left only at the eighth and last check, with id equal to
      // base_jma_web_btn_loading.
      id = R.id.base_jma_web_btn_refresh;
      ImageView baseJmaWebBtnRefresh = rootView.findViewById(id);
      if (baseJmaWebBtnRefresh == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_loading;
      ProgressBar baseJmaWebBtnLoading = rootView.findViewById(id);
      if (baseJmaWebBtnLoading == null) {
        break missingId;
      }

      // All eight children were found by this point. The root must be a ConstraintLayout, or the
      // cast throws.
      return new BaseViewMsnRadarMapWidgetBinding((ConstraintLayout) rootView, baseRadarMapIvThumb, baseRadarMapTvFailed, baseRadarMapTvDebugUrl, baseRadarMapBtnFullscreen, baseRadarMapBtnType, baseRadarMapBtnLocate, baseJmaWebBtnRefresh, baseJmaWebBtnLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
