/*
 * Binds the controls laid over a web map screen under a FrameLayout root. They are five single
 * views, two LinearLayout containers and six nested BaseViewJmaWebTypeBinding rows. Either inflate
 * overload leads to bind, which resolves each id in a fixed order through
 * LocationManager2.findChildViewById. bind hands every included row to
 * BaseViewJmaWebTypeBinding.bind, so each row's own three children are checked as well. The first
 * lookup that yields null ends the search, and the exception names that id. Otherwise one object
 * with final fields holds all fourteen references, the root included.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseViewJmaMapWebWidgetsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose FrameLayout return type is narrower than the View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView baseJmaWebBtnCloseSettings;

  @NonNull
  public final ImageView baseJmaWebBtnFullscreen;

  @NonNull
  public final ProgressBar baseJmaWebBtnLoading;

  @NonNull
  public final ImageView baseJmaWebBtnRefresh;

  @NonNull
  public final ImageView baseJmaWebBtnType;

  /**
   * Each of the six type rows is held as its own binding rather than as a bare View. Callers reach
   * a row's background, icon and label through it, and the row's root through its getRoot.
   */
  @NonNull
  public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeEarthquake;

  @NonNull
  public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeHimawari;

  @NonNull
  public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTide;

  @NonNull
  public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTyphoon;

  @NonNull
  public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeVolcano;

  @NonNull
  public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeWarning;

  @NonNull
  public final LinearLayout baseJmaWebDivBtn;

  @NonNull
  public final LinearLayout baseJmaWebDivSettings;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has returned non-null.
   */
  private BaseViewJmaMapWebWidgetsBinding(@NonNull FrameLayout rootView, @NonNull ImageView baseJmaWebBtnCloseSettings, @NonNull ImageView baseJmaWebBtnFullscreen, @NonNull ProgressBar baseJmaWebBtnLoading, @NonNull ImageView baseJmaWebBtnRefresh, @NonNull ImageView baseJmaWebBtnType, @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeEarthquake, @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeHimawari, @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTide, @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTyphoon, @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeVolcano, @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeWarning, @NonNull LinearLayout baseJmaWebDivBtn, @NonNull LinearLayout baseJmaWebDivSettings) {
    this.rootView = rootView;
    this.baseJmaWebBtnCloseSettings = baseJmaWebBtnCloseSettings;
    this.baseJmaWebBtnFullscreen = baseJmaWebBtnFullscreen;
    this.baseJmaWebBtnLoading = baseJmaWebBtnLoading;
    this.baseJmaWebBtnRefresh = baseJmaWebBtnRefresh;
    this.baseJmaWebBtnType = baseJmaWebBtnType;
    this.baseJmaWebBtnTypeEarthquake = baseJmaWebBtnTypeEarthquake;
    this.baseJmaWebBtnTypeHimawari = baseJmaWebBtnTypeHimawari;
    this.baseJmaWebBtnTypeTide = baseJmaWebBtnTypeTide;
    this.baseJmaWebBtnTypeTyphoon = baseJmaWebBtnTypeTyphoon;
    this.baseJmaWebBtnTypeVolcano = baseJmaWebBtnTypeVolcano;
    this.baseJmaWebBtnTypeWarning = baseJmaWebBtnTypeWarning;
    this.baseJmaWebDivBtn = baseJmaWebDivBtn;
    this.baseJmaWebDivSettings = baseJmaWebDivSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewJmaMapWebWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewJmaMapWebWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even though attachToRoot is false. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.base_view_jma_map_web_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewJmaMapWebWidgetsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the labelled block, it still
    // names the view that was not found, and only the throw below reads it then.
    int id;
    missingId: {
      id = R.id.base_jma_web_btn_close_settings;
      // The lookups run in this order, and the first null stops the search. For example, if only
      // the fullscreen button is absent, the search stops at the second step with id set to
      // base_jma_web_btn_fullscreen, and the later ids are never looked up. A view of another
      // class under a matching id fails at the cast instead of here.
      ImageView baseJmaWebBtnCloseSettings = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnCloseSettings == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_fullscreen;
      ImageView baseJmaWebBtnFullscreen = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnFullscreen == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_loading;
      ProgressBar baseJmaWebBtnLoading = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnLoading == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_refresh;
      ImageView baseJmaWebBtnRefresh = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnRefresh == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_type;
      ImageView baseJmaWebBtnType = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnType == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_type_earthquake;
      View baseJmaWebBtnTypeEarthquake = LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnTypeEarthquake == null) {
        break missingId;
      }
      // The included view is bound before the next id is checked. If it lacks one of its own
      // children, the exception comes from BaseViewJmaWebTypeBinding.bind and names that inner id,
      // not the id of the row.
      BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeEarthquake = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeEarthquake);

      id = R.id.base_jma_web_btn_type_himawari;
      View baseJmaWebBtnTypeHimawari = LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnTypeHimawari == null) {
        break missingId;
      }
      BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeHimawari = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeHimawari);

      id = R.id.base_jma_web_btn_type_tide;
      View baseJmaWebBtnTypeTide = LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnTypeTide == null) {
        break missingId;
      }
      BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeTide = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeTide);

      id = R.id.base_jma_web_btn_type_typhoon;
      View baseJmaWebBtnTypeTyphoon = LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnTypeTyphoon == null) {
        break missingId;
      }
      BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeTyphoon = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeTyphoon);

      id = R.id.base_jma_web_btn_type_volcano;
      View baseJmaWebBtnTypeVolcano = LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnTypeVolcano == null) {
        break missingId;
      }
      BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeVolcano = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeVolcano);

      id = R.id.base_jma_web_btn_type_warning;
      View baseJmaWebBtnTypeWarning = LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnTypeWarning == null) {
        break missingId;
      }
      BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeWarning = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeWarning);

      id = R.id.base_jma_web_div_btn;
      LinearLayout baseJmaWebDivBtn = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebDivBtn == null) {
        break missingId;
      }

      id = R.id.base_jma_web_div_settings;
      LinearLayout baseJmaWebDivSettings = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebDivSettings == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups and the six row bindings succeeded. The root
      // itself must be a FrameLayout, or this cast throws.
      return new BaseViewJmaMapWebWidgetsBinding((FrameLayout) rootView, baseJmaWebBtnCloseSettings, baseJmaWebBtnFullscreen, baseJmaWebBtnLoading, baseJmaWebBtnRefresh, baseJmaWebBtnType, binding_baseJmaWebBtnTypeEarthquake, binding_baseJmaWebBtnTypeHimawari, binding_baseJmaWebBtnTypeTide, binding_baseJmaWebBtnTypeTyphoon, binding_baseJmaWebBtnTypeVolcano, binding_baseJmaWebBtnTypeWarning, baseJmaWebDivBtn, baseJmaWebDivSettings);
    }
    // getResourceName turns the numeric id into its full resource name. In the example above, the
    // message would end in id/base_jma_web_btn_fullscreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
