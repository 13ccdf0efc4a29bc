/*
 * Binds a settings layout whose FrameLayout root is also exposed as settingOutside. The root holds
 * a radio group, a title text and four views kept as plain Views. bind looks up six ids in order
 * and throws a NullPointerException naming the first one that is missing. The root itself needs no
 * lookup.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Created only by bind, which both inflate methods call; the public fields are final and set once
 * in the private constructor.
 */
public final class ActivitySettingWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These four are stored as plain View without a cast, so whatever class the layout puts under
   * each setting_radio_buttonN_bg id is accepted.
   */
  @NonNull
  public final View settingRadioButton1Bg;

  @NonNull
  public final View settingRadioButton2Bg;

  @NonNull
  public final View settingRadioButton3Bg;

  @NonNull
  public final View settingRadioButton4Bg;

  /**
   * The same object as rootView. bind assigns the cast root to this field rather than looking it
   * up by id.
   */
  @NonNull
  public final FrameLayout settingOutside;

  @NonNull
  public final RadioGroup settingRadioGroup;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingWindowBinding(@NonNull FrameLayout rootView, @NonNull View settingRadioButton1Bg, @NonNull View settingRadioButton2Bg, @NonNull View settingRadioButton3Bg, @NonNull View settingRadioButton4Bg, @NonNull FrameLayout settingOutside, @NonNull RadioGroup settingRadioGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.settingRadioButton1Bg = settingRadioButton1Bg;
    this.settingRadioButton2Bg = settingRadioButton2Bg;
    this.settingRadioButton3Bg = settingRadioButton3Bg;
    this.settingRadioButton4Bg = settingRadioButton4Bg;
    this.settingOutside = settingOutside;
    this.settingRadioGroup = settingRadioGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingWindowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.setting_radio_button1_bg;
      View settingRadioButton1Bg = LocationManager2.findChildViewById(rootView, id);
      if (settingRadioButton1Bg == null) {
        break missingId;
      }

      id = R.id.setting_radio_button2_bg;
      View settingRadioButton2Bg = LocationManager2.findChildViewById(rootView, id);
      if (settingRadioButton2Bg == null) {
        break missingId;
      }

      id = R.id.setting_radio_button3_bg;
      View settingRadioButton3Bg = LocationManager2.findChildViewById(rootView, id);
      if (settingRadioButton3Bg == null) {
        break missingId;
      }

      id = R.id.setting_radio_button4_bg;
      View settingRadioButton4Bg = LocationManager2.findChildViewById(rootView, id);
      if (settingRadioButton4Bg == null) {
        break missingId;
      }

      // The root is cast here, after the four background lookups. A root that is not a FrameLayout
      // therefore surfaces as ClassCastException only once those lookups have passed.
      FrameLayout settingOutside = (FrameLayout) rootView;

      id = R.id.setting_radio_group;
      RadioGroup settingRadioGroup = (RadioGroup) LocationManager2.findChildViewById(rootView, id);
      if (settingRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView goes in twice, as the private root behind getRoot and as settingOutside. Both
      // refer to the same FrameLayout.
      return new ActivitySettingWindowBinding((FrameLayout) rootView, settingRadioButton1Bg, settingRadioButton2Bg, settingRadioButton3Bg, settingRadioButton4Bg, settingOutside, settingRadioGroup, tvTitle);
    }
    // Reached only by a break. If the first four lookups succeed and setting_radio_group is
    // absent, id equals R.id.setting_radio_group, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
