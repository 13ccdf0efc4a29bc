/*
 * Binds a card layout made of sixteen child views. These are three AppCompatImageViews, three
 * ProgressBars, six MarqueeText labels, a ConstraintLayout, a LinearLayout, a plain View and a
 * second CardView. bind looks up each id in a fixed order and checks every result against null. It
 * builds the binding only when all sixteen are found, and the first missing id ends the search
 * with a NullPointerException. The root card is stored twice, as rootView and as cloudMapHolder.
 * Both inflate overloads create the layout and then delegate to bind, so both routes apply the
 * same checks.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderCloudBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cloudMapBigPlayIv;

  /**
   * This field is typed as plain View, so whatever view class the layout places under this id
   * satisfies the binding.
   */
  @NonNull
  public final View cloudMapBottomVDivider;

  @NonNull
  public final ConstraintLayout cloudMapControlView;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cloudMapHolder;

  @NonNull
  public final AppCompatImageView cloudMapImage;

  @NonNull
  public final ProgressBar cloudMapImageProgressBar;

  @NonNull
  public final MarqueeText cloudMapLoading;

  @NonNull
  public final ProgressBar cloudMapLoadingPb;

  @NonNull
  public final AppCompatImageView cloudMapPlayIv;

  @NonNull
  public final ProgressBar cloudMapProgressBar;

  /**
   * This is a CardView found by id, separate from the root card. Only this one comes from a child
   * lookup.
   */
  @NonNull
  public final CardView cloudMapProgressBarThumb;

  /**
   * The five time labels are separate fields, not an array, and each is found under its own id.
   * Adding another label needs a new field, a constructor parameter, a lookup and an argument in
   * the constructor call.
   */
  @NonNull
  public final MarqueeText cloudMapTimeTv1;

  @NonNull
  public final MarqueeText cloudMapTimeTv2;

  @NonNull
  public final MarqueeText cloudMapTimeTv3;

  @NonNull
  public final MarqueeText cloudMapTimeTv4;

  @NonNull
  public final MarqueeText cloudMapTimeTv5;

  @NonNull
  public final LinearLayout cloudMapTimeV;

  /**
   * Parameters are positional and many share a type: three ProgressBar, three AppCompatImageView
   * and six MarqueeText. The call in bind must list arguments in exactly this order. A swap among
   * same-typed arguments still compiles but stores the wrong view in a field.
   */
  private LayoutMainHolderCloudBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView cloudMapBigPlayIv, @NonNull View cloudMapBottomVDivider,
      @NonNull ConstraintLayout cloudMapControlView, @NonNull CardView cloudMapHolder,
      @NonNull AppCompatImageView cloudMapImage, @NonNull ProgressBar cloudMapImageProgressBar,
      @NonNull MarqueeText cloudMapLoading, @NonNull ProgressBar cloudMapLoadingPb,
      @NonNull AppCompatImageView cloudMapPlayIv, @NonNull ProgressBar cloudMapProgressBar,
      @NonNull CardView cloudMapProgressBarThumb, @NonNull MarqueeText cloudMapTimeTv1,
      @NonNull MarqueeText cloudMapTimeTv2, @NonNull MarqueeText cloudMapTimeTv3,
      @NonNull MarqueeText cloudMapTimeTv4, @NonNull MarqueeText cloudMapTimeTv5,
      @NonNull LinearLayout cloudMapTimeV) {
    this.rootView = rootView;
    this.cloudMapBigPlayIv = cloudMapBigPlayIv;
    this.cloudMapBottomVDivider = cloudMapBottomVDivider;
    this.cloudMapControlView = cloudMapControlView;
    this.cloudMapHolder = cloudMapHolder;
    this.cloudMapImage = cloudMapImage;
    this.cloudMapImageProgressBar = cloudMapImageProgressBar;
    this.cloudMapLoading = cloudMapLoading;
    this.cloudMapLoadingPb = cloudMapLoadingPb;
    this.cloudMapPlayIv = cloudMapPlayIv;
    this.cloudMapProgressBar = cloudMapProgressBar;
    this.cloudMapProgressBarThumb = cloudMapProgressBarThumb;
    this.cloudMapTimeTv1 = cloudMapTimeTv1;
    this.cloudMapTimeTv2 = cloudMapTimeTv2;
    this.cloudMapTimeTv3 = cloudMapTimeTv3;
    this.cloudMapTimeTv4 = cloudMapTimeTv4;
    this.cloudMapTimeTv5 = cloudMapTimeTv5;
    this.cloudMapTimeV = cloudMapTimeV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderCloudBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it still holds the id that failed. For
    // example, if cloud_map_image is absent, the first three lookups succeed and the block exits
    // with id equal to R.id.cloud_map_image.
    int id;
    missingId: {
      id = R.id.cloud_map_big_play_iv;
      AppCompatImageView cloudMapBigPlayIv = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapBigPlayIv == null) {
        break missingId;
      }

      id = R.id.cloud_map_bottom_v_divider;
      View cloudMapBottomVDivider = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapBottomVDivider == null) {
        break missingId;
      }

      id = R.id.cloud_map_control_view;
      ConstraintLayout cloudMapControlView = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapControlView == null) {
        break missingId;
      }

      // The cast comes after three lookups. If any of those three views is missing, the method
      // reports the missing id rather than a ClassCastException. When all three are present, a
      // root that is not a CardView throws here.
      CardView cloudMapHolder = (CardView) rootView;

      id = R.id.cloud_map_image;
      AppCompatImageView cloudMapImage = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapImage == null) {
        break missingId;
      }

      id = R.id.cloud_map_image_progress_bar;
      ProgressBar cloudMapImageProgressBar = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapImageProgressBar == null) {
        break missingId;
      }

      id = R.id.cloud_map_loading;
      MarqueeText cloudMapLoading = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapLoading == null) {
        break missingId;
      }

      id = R.id.cloud_map_loading_pb;
      ProgressBar cloudMapLoadingPb = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapLoadingPb == null) {
        break missingId;
      }

      id = R.id.cloud_map_play_iv;
      AppCompatImageView cloudMapPlayIv = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapPlayIv == null) {
        break missingId;
      }

      id = R.id.cloud_map_progress_bar;
      ProgressBar cloudMapProgressBar = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapProgressBar == null) {
        break missingId;
      }

      id = R.id.cloud_map_progress_bar_thumb;
      CardView cloudMapProgressBarThumb = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapProgressBarThumb == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv1;
      MarqueeText cloudMapTimeTv1 = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapTimeTv1 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv2;
      MarqueeText cloudMapTimeTv2 = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapTimeTv2 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv3;
      MarqueeText cloudMapTimeTv3 = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapTimeTv3 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv4;
      MarqueeText cloudMapTimeTv4 = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapTimeTv4 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv5;
      MarqueeText cloudMapTimeTv5 = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapTimeTv5 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_v;
      LinearLayout cloudMapTimeV = LocationManager2.findChildViewById(rootView, id);
      if (cloudMapTimeV == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null, which is what backs
      // the @NonNull fields. The root is cast again for the rootView argument, giving the same
      // object as cloudMapHolder.
      return new LayoutMainHolderCloudBinding((CardView) rootView, cloudMapBigPlayIv,
          cloudMapBottomVDivider, cloudMapControlView, cloudMapHolder, cloudMapImage,
          cloudMapImageProgressBar, cloudMapLoading, cloudMapLoadingPb, cloudMapPlayIv,
          cloudMapProgressBar, cloudMapProgressBarThumb, cloudMapTimeTv1, cloudMapTimeTv2,
          cloudMapTimeTv3, cloudMapTimeTv4, cloudMapTimeTv5, cloudMapTimeV);
    }
    // getResourceName resolves the failing id to its full resource name for the message. Callers
    // see a missing view as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMainHolderCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, then added only if attachToParent is true.
    // Passing true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_main_holder_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
