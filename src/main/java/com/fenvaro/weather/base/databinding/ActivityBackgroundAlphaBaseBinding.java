/*
 * Binds the background alpha screen's layout. inflate builds the view tree from
 * R.layout.activity_background_alpha_base and hands the root to bind. bind looks up a seek bar, a
 * value text, a title include and two shadow views under that root, and keeps them in final
 * fields. The title include is wrapped in its own LayoutPagerTitleBaseBinding, so callers reach
 * its views through titleView. bind checks each lookup in order and throws a NullPointerException
 * naming the first id it cannot find, so a binding is returned only when every field is non-null.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_background_alpha_base, each looked up once in bind.
 */
public final class ActivityBackgroundAlphaBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleSeekBar backgroundAlphaSeek;

  @NonNull
  public final TextView backgroundAlphaValue;

  /**
   * Not a view but the nested binding for the title include. LayoutPagerTitleBaseBinding.bind
   * builds it from the view found under R.id.title_view.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final View viewScrollShadowBackground;

  @NonNull
  public final View viewShadowBackground;

  private ActivityBackgroundAlphaBaseBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleSeekBar backgroundAlphaSeek, @NonNull TextView backgroundAlphaValue, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull View viewScrollShadowBackground, @NonNull View viewShadowBackground) {
    this.rootView = rootView;
    this.backgroundAlphaSeek = backgroundAlphaSeek;
    this.backgroundAlphaValue = backgroundAlphaValue;
    this.titleView = titleView;
    this.viewScrollShadowBackground = viewScrollShadowBackground;
    this.viewShadowBackground = viewShadowBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundAlphaBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root's layout params
   * come from parent. The root is then added by hand, and only when asked. parent must be non-null
   * when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityBackgroundAlphaBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_background_alpha_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundAlphaBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each step sets id before its lookup and breaks out on null. For example, if
    // background_alpha_value is absent, id still holds R.id.background_alpha_value when the break
    // lands below the block, and the exception names it.
    missingId: {
      id = R.id.background_alpha_seek;
      BubbleSeekBar backgroundAlphaSeek = (BubbleSeekBar) LocationManager2.findChildViewById(rootView, id);
      if (backgroundAlphaSeek == null) {
        break missingId;
      }

      id = R.id.background_alpha_value;
      TextView backgroundAlphaValue = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (backgroundAlphaValue == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The include's own views are bound only after the null check above. A missing title view
      // therefore fails with its own id here rather than inside the nested bind.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.view_scroll_shadow_background;
      View viewScrollShadowBackground = (View) LocationManager2.findChildViewById(rootView, id);
      if (viewScrollShadowBackground == null) {
        break missingId;
      }

      id = R.id.view_shadow_background;
      View viewShadowBackground = (View) LocationManager2.findChildViewById(rootView, id);
      if (viewShadowBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout at this point. A layout whose top view has another
      // type throws ClassCastException here even after every lookup has succeeded.
      return new ActivityBackgroundAlphaBaseBinding((ConstraintLayout) rootView, backgroundAlphaSeek, backgroundAlphaValue, binding_titleView, viewScrollShadowBackground, viewShadowBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
