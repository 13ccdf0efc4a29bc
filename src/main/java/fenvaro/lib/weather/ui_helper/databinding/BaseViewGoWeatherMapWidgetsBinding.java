/*
 * Binds the controls laid over the radar map to typed fields, including seven layer buttons that
 * each get their own BaseViewGoWeatherMapTypeBinding. inflate creates the layout and passes its
 * root to bind, which looks up each child by id in a fixed order. The first lookup that finds
 * nothing stops the binding with a NullPointerException naming that id, so a binding object exists
 * only when every view was found. This class sets no listeners or state on the views; whoever
 * holds the binding does that.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * Controls laid over the radar map page: thumbnail, progress, refresh, button column and the layer settings panel.
 */
public final class BaseViewGoWeatherMapWidgetsBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseRadarMapIvThumb;

  /**
   * Declared as an ImageView, not a platform ProgressBar, in spite of its id.
   */
  @NonNull
  public final ImageView baseRadarMapProgressBar;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references, so changing it
   * shows or hides them together.
   */
  @NonNull
  public final Group baseRadarMapGroupRefresh;

  /**
   * Like every view here, it gets no click listener from this class; the code holding the binding
   * wires clicks.
   */
  @NonNull
  public final ImageView baseRadarMapBtnRefresh;

  @NonNull
  public final LinearLayout baseRadarMapDivBtn;

  @NonNull
  public final ImageView baseRadarMapBtnLocate;

  @NonNull
  public final ImageView baseRadarMapBtnZoomIn;

  @NonNull
  public final ImageView baseRadarMapBtnZoomOut;

  @NonNull
  public final ImageView baseRadarMapBtnFullscreen;

  @NonNull
  public final ImageView baseRadarMapBtnType;

  @NonNull
  public final LinearLayout baseRadarMapDivSettings;

  @NonNull
  public final ImageView baseRadarMapBtnCloseSettings;

  /**
   * Seven nested bindings follow, one per layer button, each wrapping the root of a layer layout
   * with its own highlight, icon and name views.
   */
  @NonNull
  public final BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeTemp;

  @NonNull
  public final BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeWind;

  @NonNull
  public final BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeRain;

  @NonNull
  public final BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeSnow;

  @NonNull
  public final BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeHum;

  @NonNull
  public final BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeCloud;

  @NonNull
  public final BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypePressure;

  /**
   * Only stores views that bind has already found; nothing is looked up here.
   */
  private BaseViewGoWeatherMapWidgetsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView baseRadarMapIvThumb, @NonNull ImageView baseRadarMapProgressBar, @NonNull Group baseRadarMapGroupRefresh, @NonNull ImageView baseRadarMapBtnRefresh, @NonNull LinearLayout baseRadarMapDivBtn, @NonNull ImageView baseRadarMapBtnLocate, @NonNull ImageView baseRadarMapBtnZoomIn, @NonNull ImageView baseRadarMapBtnZoomOut, @NonNull ImageView baseRadarMapBtnFullscreen, @NonNull ImageView baseRadarMapBtnType, @NonNull LinearLayout baseRadarMapDivSettings, @NonNull ImageView baseRadarMapBtnCloseSettings, @NonNull BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeTemp, @NonNull BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeWind, @NonNull BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeRain, @NonNull BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeSnow, @NonNull BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeHum, @NonNull BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypeCloud, @NonNull BaseViewGoWeatherMapTypeBinding baseRadarMapBtnTypePressure) {
    this.rootView = rootView;
    this.baseRadarMapIvThumb = baseRadarMapIvThumb;
    this.baseRadarMapProgressBar = baseRadarMapProgressBar;
    this.baseRadarMapGroupRefresh = baseRadarMapGroupRefresh;
    this.baseRadarMapBtnRefresh = baseRadarMapBtnRefresh;
    this.baseRadarMapDivBtn = baseRadarMapDivBtn;
    this.baseRadarMapBtnLocate = baseRadarMapBtnLocate;
    this.baseRadarMapBtnZoomIn = baseRadarMapBtnZoomIn;
    this.baseRadarMapBtnZoomOut = baseRadarMapBtnZoomOut;
    this.baseRadarMapBtnFullscreen = baseRadarMapBtnFullscreen;
    this.baseRadarMapBtnType = baseRadarMapBtnType;
    this.baseRadarMapDivSettings = baseRadarMapDivSettings;
    this.baseRadarMapBtnCloseSettings = baseRadarMapBtnCloseSettings;
    this.baseRadarMapBtnTypeTemp = baseRadarMapBtnTypeTemp;
    this.baseRadarMapBtnTypeWind = baseRadarMapBtnTypeWind;
    this.baseRadarMapBtnTypeRain = baseRadarMapBtnTypeRain;
    this.baseRadarMapBtnTypeSnow = baseRadarMapBtnTypeSnow;
    this.baseRadarMapBtnTypeHum = baseRadarMapBtnTypeHum;
    this.baseRadarMapBtnTypeCloud = baseRadarMapBtnTypeCloud;
    this.baseRadarMapBtnTypePressure = baseRadarMapBtnTypePressure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root the caller adds to its own layout, unless inflate already attached it.
    return rootView;
  }

  @NonNull
  public static BaseViewGoWeatherMapWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewGoWeatherMapWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the add is done by hand next, so parent only supplies layout
    // params; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_go_weather_map_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewGoWeatherMapWidgetsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // break missingId jumps past the return to the throw at the end; the label and the later local
    // String share a name, which Java allows.
    missingId: {
      id = R.id.base_radar_map_iv_thumb;
      // findViewById searches the whole tree under rootView, so a view may sit at any depth in the
      // layout.
      ImageView baseRadarMapIvThumb = rootView.findViewById(id);
      if (baseRadarMapIvThumb == null) {
        break missingId;
      }

      id = R.id.base_radar_map_progress_bar;
      ImageView baseRadarMapProgressBar = rootView.findViewById(id);
      if (baseRadarMapProgressBar == null) {
        break missingId;
      }

      id = R.id.base_radar_map_group_refresh;
      Group baseRadarMapGroupRefresh = rootView.findViewById(id);
      if (baseRadarMapGroupRefresh == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_refresh;
      ImageView baseRadarMapBtnRefresh = rootView.findViewById(id);
      if (baseRadarMapBtnRefresh == null) {
        break missingId;
      }

      id = R.id.base_radar_map_div_btn;
      LinearLayout baseRadarMapDivBtn = rootView.findViewById(id);
      if (baseRadarMapDivBtn == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_locate;
      ImageView baseRadarMapBtnLocate = rootView.findViewById(id);
      if (baseRadarMapBtnLocate == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_zoom_in;
      ImageView baseRadarMapBtnZoomIn = rootView.findViewById(id);
      if (baseRadarMapBtnZoomIn == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_zoom_out;
      ImageView baseRadarMapBtnZoomOut = rootView.findViewById(id);
      if (baseRadarMapBtnZoomOut == null) {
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

      id = R.id.base_radar_map_div_settings;
      LinearLayout baseRadarMapDivSettings = rootView.findViewById(id);
      if (baseRadarMapDivSettings == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_close_settings;
      ImageView baseRadarMapBtnCloseSettings = rootView.findViewById(id);
      if (baseRadarMapBtnCloseSettings == null) {
        break missingId;
      }

      // From here on, each lookup finds the root of a layer layout, kept as a plain View because
      // only its children are bound.
      id = R.id.base_radar_map_btn_type_temp;
      View baseRadarMapBtnTypeTemp = rootView.findViewById(id);
      if (baseRadarMapBtnTypeTemp == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException when a layer layout lacks one of its
      // three children, and the message then names that inner id, not
      // base_radar_map_btn_type_temp.
      BaseViewGoWeatherMapTypeBinding binding_baseRadarMapBtnTypeTemp = BaseViewGoWeatherMapTypeBinding.bind(baseRadarMapBtnTypeTemp);

      id = R.id.base_radar_map_btn_type_wind;
      View baseRadarMapBtnTypeWind = rootView.findViewById(id);
      if (baseRadarMapBtnTypeWind == null) {
        break missingId;
      }
      // Lookups run strictly in this order, so when both the wind and rain buttons are missing
      // only the wind id is reported.
      BaseViewGoWeatherMapTypeBinding binding_baseRadarMapBtnTypeWind = BaseViewGoWeatherMapTypeBinding.bind(baseRadarMapBtnTypeWind);

      id = R.id.base_radar_map_btn_type_rain;
      View baseRadarMapBtnTypeRain = rootView.findViewById(id);
      if (baseRadarMapBtnTypeRain == null) {
        break missingId;
      }
      BaseViewGoWeatherMapTypeBinding binding_baseRadarMapBtnTypeRain = BaseViewGoWeatherMapTypeBinding.bind(baseRadarMapBtnTypeRain);

      id = R.id.base_radar_map_btn_type_snow;
      View baseRadarMapBtnTypeSnow = rootView.findViewById(id);
      if (baseRadarMapBtnTypeSnow == null) {
        break missingId;
      }
      BaseViewGoWeatherMapTypeBinding binding_baseRadarMapBtnTypeSnow = BaseViewGoWeatherMapTypeBinding.bind(baseRadarMapBtnTypeSnow);

      id = R.id.base_radar_map_btn_type_hum;
      View baseRadarMapBtnTypeHum = rootView.findViewById(id);
      if (baseRadarMapBtnTypeHum == null) {
        break missingId;
      }
      BaseViewGoWeatherMapTypeBinding binding_baseRadarMapBtnTypeHum = BaseViewGoWeatherMapTypeBinding.bind(baseRadarMapBtnTypeHum);

      id = R.id.base_radar_map_btn_type_cloud;
      View baseRadarMapBtnTypeCloud = rootView.findViewById(id);
      if (baseRadarMapBtnTypeCloud == null) {
        break missingId;
      }
      BaseViewGoWeatherMapTypeBinding binding_baseRadarMapBtnTypeCloud = BaseViewGoWeatherMapTypeBinding.bind(baseRadarMapBtnTypeCloud);

      id = R.id.base_radar_map_btn_type_pressure;
      View baseRadarMapBtnTypePressure = rootView.findViewById(id);
      if (baseRadarMapBtnTypePressure == null) {
        break missingId;
      }
      // The last lookup; every layer binding is complete before the outer binding is built.
      BaseViewGoWeatherMapTypeBinding binding_baseRadarMapBtnTypePressure = BaseViewGoWeatherMapTypeBinding.bind(baseRadarMapBtnTypePressure);

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new BaseViewGoWeatherMapWidgetsBinding((ConstraintLayout) rootView, baseRadarMapIvThumb, baseRadarMapProgressBar, baseRadarMapGroupRefresh, baseRadarMapBtnRefresh, baseRadarMapDivBtn, baseRadarMapBtnLocate, baseRadarMapBtnZoomIn, baseRadarMapBtnZoomOut, baseRadarMapBtnFullscreen, baseRadarMapBtnType, baseRadarMapDivSettings, baseRadarMapBtnCloseSettings, binding_baseRadarMapBtnTypeTemp, binding_baseRadarMapBtnTypeWind, binding_baseRadarMapBtnTypeRain, binding_baseRadarMapBtnTypeSnow, binding_baseRadarMapBtnTypeHum, binding_baseRadarMapBtnTypeCloud, binding_baseRadarMapBtnTypePressure);
    }
    // For example, a missing zoom-out button leaves id at base_radar_map_btn_zoom_out, and
    // getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
