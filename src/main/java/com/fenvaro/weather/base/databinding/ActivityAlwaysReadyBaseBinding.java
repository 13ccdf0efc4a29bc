/*
 * Binds the always-ready settings layout: inflate builds the view tree and passes it to bind,
 * which finds twenty-one views by id, wraps the title view in its own binding, and stores them all
 * as final fields. Lookups run in a fixed order and stop at the first id not found, throwing with
 * that id's resource name, so no binding with a missing view is ever built.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_always_ready_base, each looked up once in bind.
 */
public final class ActivityAlwaysReadyBaseBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; kept private so callers take it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each check box has a LinearLayout with the same prefix (coat, rain, snow, sunscreen,
   * umbrella); both are bound separately, and all five pairs must exist.
   */
  @NonNull
  public final CheckBox coatCheckBox;

  @NonNull
  public final LinearLayout coatCheckView;

  @NonNull
  public final CheckBox rainCheckBox;

  @NonNull
  public final LinearLayout rainCheckView;

  /**
   * Three BubbleSeekBar fields for coat, sunscreen and umbrella; rain and snow have check boxes
   * but no seek bar here.
   */
  @NonNull
  public final BubbleSeekBar seekBarCoat;

  @NonNull
  public final BubbleSeekBar seekBarSunscreen;

  @NonNull
  public final BubbleSeekBar seekBarUmbrella;

  @NonNull
  public final CheckBox snowCheckBox;

  @NonNull
  public final LinearLayout snowCheckView;

  @NonNull
  public final CheckBox sunscreenCheckBox;

  @NonNull
  public final LinearLayout sunscreenCheckView;

  /**
   * Not a view but the nested binding of the included title layout, made in bind from the view
   * with id title_view.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * Progress text views exist for coat, sunscreen and umbrella, matching the three seek bars; coat
   * alone also has higher and lower text views.
   */
  @NonNull
  public final TextView tvCoatCurrentProgress;

  @NonNull
  public final TextView tvCoatHigher;

  @NonNull
  public final TextView tvCoatLower;

  @NonNull
  public final TextView tvSunscreenCurrentProgress;

  @NonNull
  public final TextView tvUmbrellaCurrentProgress;

  @NonNull
  public final CheckBox umbrellaCheckBox;

  @NonNull
  public final LinearLayout umbrellaCheckView;

  @NonNull
  public final ImageView uvIndexInfo;

  /**
   * The scrolling container; it is bound like the rest, so a layout without it fails in bind.
   */
  @NonNull
  public final NestedScrollView viewMainContent;

  /**
   * Private: instances come only from bind, which passes views already checked to be non-null.
   */
  private ActivityAlwaysReadyBaseBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox coatCheckBox, @NonNull LinearLayout coatCheckView, @NonNull CheckBox rainCheckBox, @NonNull LinearLayout rainCheckView, @NonNull BubbleSeekBar seekBarCoat, @NonNull BubbleSeekBar seekBarSunscreen, @NonNull BubbleSeekBar seekBarUmbrella, @NonNull CheckBox snowCheckBox, @NonNull LinearLayout snowCheckView, @NonNull CheckBox sunscreenCheckBox, @NonNull LinearLayout sunscreenCheckView, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TextView tvCoatCurrentProgress, @NonNull TextView tvCoatHigher, @NonNull TextView tvCoatLower, @NonNull TextView tvSunscreenCurrentProgress, @NonNull TextView tvUmbrellaCurrentProgress, @NonNull CheckBox umbrellaCheckBox, @NonNull LinearLayout umbrellaCheckView, @NonNull ImageView uvIndexInfo, @NonNull NestedScrollView viewMainContent) {
    this.rootView = rootView;
    this.coatCheckBox = coatCheckBox;
    this.coatCheckView = coatCheckView;
    this.rainCheckBox = rainCheckBox;
    this.rainCheckView = rainCheckView;
    this.seekBarCoat = seekBarCoat;
    this.seekBarSunscreen = seekBarSunscreen;
    this.seekBarUmbrella = seekBarUmbrella;
    this.snowCheckBox = snowCheckBox;
    this.snowCheckView = snowCheckView;
    this.sunscreenCheckBox = sunscreenCheckBox;
    this.sunscreenCheckView = sunscreenCheckView;
    this.titleView = titleView;
    this.tvCoatCurrentProgress = tvCoatCurrentProgress;
    this.tvCoatHigher = tvCoatHigher;
    this.tvCoatLower = tvCoatLower;
    this.tvSunscreenCurrentProgress = tvSunscreenCurrentProgress;
    this.tvUmbrellaCurrentProgress = tvUmbrellaCurrentProgress;
    this.umbrellaCheckBox = umbrellaCheckBox;
    this.umbrellaCheckView = umbrellaCheckView;
    this.uvIndexInfo = uvIndexInfo;
    this.viewMainContent = viewMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlwaysReadyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlwaysReadyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only supplies layout params;
    // attaching is done by hand so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_always_ready_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlwaysReadyBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup leaves this block for the throw below with id still naming that view;
    // falling out of the block cannot happen, since its last statement returns.
    missingId: {
      // Lookups follow field order, not layout order; when several views are missing, only the
      // first in this order is reported, e.g. with both coat_check_box and rain_check_box gone,
      // the message names coat_check_box.
      id = R.id.coat_check_box;
      // The cast checks the type: a view of another class under this id fails with
      // ClassCastException, not the missing-view message.
      CheckBox coatCheckBox = (CheckBox) LocationManager2.findChildViewById(rootView, id);
      if (coatCheckBox == null) {
        break missingId;
      }

      id = R.id.coat_check_view;
      LinearLayout coatCheckView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (coatCheckView == null) {
        break missingId;
      }

      id = R.id.rain_check_box;
      CheckBox rainCheckBox = (CheckBox) LocationManager2.findChildViewById(rootView, id);
      if (rainCheckBox == null) {
        break missingId;
      }

      id = R.id.rain_check_view;
      LinearLayout rainCheckView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (rainCheckView == null) {
        break missingId;
      }

      id = R.id.seek_bar_coat;
      // Seek bars must be the project's BubbleSeekBar class; a plain SeekBar under this id would
      // fail the cast.
      BubbleSeekBar seekBarCoat = (BubbleSeekBar) LocationManager2.findChildViewById(rootView, id);
      if (seekBarCoat == null) {
        break missingId;
      }

      id = R.id.seek_bar_sunscreen;
      BubbleSeekBar seekBarSunscreen = (BubbleSeekBar) LocationManager2.findChildViewById(rootView, id);
      if (seekBarSunscreen == null) {
        break missingId;
      }

      id = R.id.seek_bar_umbrella;
      BubbleSeekBar seekBarUmbrella = (BubbleSeekBar) LocationManager2.findChildViewById(rootView, id);
      if (seekBarUmbrella == null) {
        break missingId;
      }

      id = R.id.snow_check_box;
      CheckBox snowCheckBox = (CheckBox) LocationManager2.findChildViewById(rootView, id);
      if (snowCheckBox == null) {
        break missingId;
      }

      id = R.id.snow_check_view;
      LinearLayout snowCheckView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (snowCheckView == null) {
        break missingId;
      }

      id = R.id.sunscreen_check_box;
      CheckBox sunscreenCheckBox = (CheckBox) LocationManager2.findChildViewById(rootView, id);
      if (sunscreenCheckBox == null) {
        break missingId;
      }

      id = R.id.sunscreen_check_view;
      LinearLayout sunscreenCheckView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (sunscreenCheckView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title binding is built at once, before the text view lookups that follow it.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      // From here on the lookups cover the progress and range labels, the umbrella pair, the UV
      // info image and the scroll view.
      id = R.id.tv_coat_current_progress;
      TextView tvCoatCurrentProgress = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvCoatCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_coat_higher;
      TextView tvCoatHigher = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvCoatHigher == null) {
        break missingId;
      }

      id = R.id.tv_coat_lower;
      TextView tvCoatLower = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvCoatLower == null) {
        break missingId;
      }

      id = R.id.tv_sunscreen_current_progress;
      TextView tvSunscreenCurrentProgress = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvSunscreenCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_umbrella_current_progress;
      TextView tvUmbrellaCurrentProgress = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvUmbrellaCurrentProgress == null) {
        break missingId;
      }

      id = R.id.umbrella_check_box;
      CheckBox umbrellaCheckBox = (CheckBox) LocationManager2.findChildViewById(rootView, id);
      if (umbrellaCheckBox == null) {
        break missingId;
      }

      id = R.id.umbrella_check_view;
      LinearLayout umbrellaCheckView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (umbrellaCheckView == null) {
        break missingId;
      }

      id = R.id.uv_index_info;
      ImageView uvIndexInfo = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexInfo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.view_main_content;
      NestedScrollView viewMainContent = (NestedScrollView) LocationManager2.findChildViewById(rootView, id);
      if (viewMainContent == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type fails here with
      // ClassCastException after every lookup succeeded.
      return new ActivityAlwaysReadyBaseBinding((ConstraintLayout) rootView, coatCheckBox, coatCheckView, rainCheckBox, rainCheckView, seekBarCoat, seekBarSunscreen, seekBarUmbrella, snowCheckBox, snowCheckView, sunscreenCheckBox, sunscreenCheckView, binding_titleView, tvCoatCurrentProgress, tvCoatHigher, tvCoatLower, tvSunscreenCurrentProgress, tvUmbrellaCurrentProgress, umbrellaCheckBox, umbrellaCheckView, uvIndexInfo, viewMainContent);
    }
    // getResourceName gives the full package:id/entry form, e.g. a missing uv_index_info yields a
    // message ending in id/uv_index_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
