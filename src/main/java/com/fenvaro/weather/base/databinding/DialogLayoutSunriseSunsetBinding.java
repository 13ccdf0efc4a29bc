/*
 * Wraps a dialog layout rooted in a LinearLayout that holds a title text view, a SunMiroVio view
 * and a close text view. Inflate delegates to bind. Bind finds tv_title, sun_miro_vio and
 * btn_close in that order. Bind throws on the first absent child, so a fully built instance always
 * has all three. The root is only reached through getRoot().
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.widget.view.SunMiroVio;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.dialog_layout_sunrise_sunset, each looked up once in bind.
 */
public final class DialogLayoutSunriseSunsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Found by id and cast in bind, so the layout child with that id must be a SunMiroVio.
   */
  @NonNull
  public final SunMiroVio sunMiroVio;

  /**
   * Although named like a button, this is an AppCompatTextView, and it is cast to that type in
   * bind.
   */
  @NonNull
  public final AppCompatTextView btnClose;

  private DialogLayoutSunriseSunsetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull SunMiroVio sunMiroVio, @NonNull AppCompatTextView btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.sunMiroVio = sunMiroVio;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSunriseSunsetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog content is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSunriseSunsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the content root because it is not asked to attach. With attachToParent
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_sunrise_sunset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSunriseSunsetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.sun_miro_vio;
      // A child with this id that is not a SunMiroVio fails with a ClassCastException rather than
      // the missing-view error.
      SunMiroVio sunMiroVio = (SunMiroVio) LocationManager2.findChildViewById(rootView, id);
      if (sunMiroVio == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatTextView btnClose = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails only after all
      // three children are found.
      return new DialogLayoutSunriseSunsetBinding((LinearLayout) rootView, tvTitle, sunMiroVio, btnClose);
    }
    // If btn_close is absent, id is R.id.btn_close, and the message ends with
    // "<package>:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
