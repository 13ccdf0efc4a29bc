/*
 * Binds the activity_weather_settings_base layout, a LinearLayout root with many required
 * children. inflate produces the tree and passes its root to bind. bind asks
 * LocationManager2.findChildViewById for each id in alphabetical order of the id names and casts
 * each result to its field type. The first null result ends the lookup with a NullPointerException
 * naming that id, so a returned binding has every field filled. Most entries are LinearLayout rows
 * with TextView or SwitchCompat values beside them. The shared title area is a nested
 * LayoutPagerTitleBaseBinding built partway through the sequence.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import cn.thonor.ctshttqyg.R;
import com.fenvaro.weather.view.widget.view.SettingScrollView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * A binding exists only as the result of bind, directly or through inflate. Holding it holds the
 * root and, through the fields, every bound view in the tree.
 */
public final class ActivityWeatherSettingsBaseBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout as the last step; a root of another class throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rows bound as LinearLayout, so any view under these ids must be a LinearLayout or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout aboutPrivacyView;

  @NonNull
  public final LinearLayout aboutRateView;

  /**
   * Each *Title field here, aboutTitle as well as displayTitle, notifyTitle, pushTitle and
   * unitTitle, is a plain TextView with its own id.
   */
  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final LinearLayout aboutUpdateView;

  /**
   * TextView looked up directly before displayDatasourceView. If both are missing, the message
   * names display_datasource_content.
   */
  @NonNull
  public final TextView displayDatasourceContent;

  @NonNull
  public final LinearLayout displayDatasourceView;

  @NonNull
  public final TextView displayDateFormatContent;

  @NonNull
  public final LinearLayout displayDateFormatView;

  @NonNull
  public final TextView displayFontSizeContent;

  @NonNull
  public final LinearLayout displayFontSizeView;

  /**
   * A LinearLayout with no *Content field of its own in this binding, unlike the font size row
   * above it.
   */
  @NonNull
  public final LinearLayout displayFontStyleView;

  @NonNull
  public final TextView displayRadarContent;

  /**
   * Typed as plain View, so bind stores it without a cast and callers get only View methods unless
   * they cast it themselves.
   */
  @NonNull
  public final View displayRadarNewPoint;

  @NonNull
  public final LinearLayout displayRadarView;

  @NonNull
  public final TextView displayShadowAlphaContent;

  @NonNull
  public final LinearLayout displayShadowAlphaView;

  @NonNull
  public final TextView displayThemeContent;

  @NonNull
  public final LinearLayout displayThemeView;

  /**
   * Unlike the other *Content fields, which are TextViews, this one is a SwitchCompat. A TextView
   * under display_time_format_content would make bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat displayTimeFormatContent;

  @NonNull
  public final LinearLayout displayTimeFormatView;

  @NonNull
  public final TextView displayTitle;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final LinearLayout hotView;

  /**
   * SwitchCompat, cast in bind; a view of another class under notification_audio_sw throws
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final SwitchCompat notificationAudioSw;

  @NonNull
  public final LinearLayout notificationAudioView;

  @NonNull
  public final TextView notificationReadyContent;

  @NonNull
  public final LinearLayout notificationReadyView;

  @NonNull
  public final TextView notificationStyleContent;

  @NonNull
  public final LinearLayout notificationStyleView;

  /**
   * notification_view is checked before notification_view_sw, since the ids are checked
   * alphabetically, so it is the one reported when both are absent.
   */
  @NonNull
  public final LinearLayout notificationView;

  @NonNull
  public final SwitchCompat notificationViewSw;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final TextView pushAlertContent;

  @NonNull
  public final LinearLayout pushAlertView;

  @NonNull
  public final TextView pushDailyContent;

  @NonNull
  public final LinearLayout pushDailyView;

  /**
   * LinearLayout with no *Content field of its own here, unlike the alert, daily and temp rows
   * around it.
   */
  @NonNull
  public final LinearLayout pushSummaryView;

  @NonNull
  public final TextView pushTempContent;

  @NonNull
  public final LinearLayout pushTempView;

  @NonNull
  public final TextView pushTitle;

  /**
   * A LinearLayout looked up separately from settingScroll, right before it in bind's order.
   */
  @NonNull
  public final LinearLayout settingContentView;

  /**
   * Typed as SettingScrollView, so bind's cast requires a view of that class or a subclass under
   * setting_scroll.
   */
  @NonNull
  public final SettingScrollView settingScroll;

  /**
   * A nested binding, not a view, made by passing the view found under title_view to
   * LayoutPagerTitleBaseBinding.bind.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * As with the other unit rows, the TextView's id sorts before its LinearLayout row's id, so the
   * TextView is checked first.
   */
  @NonNull
  public final TextView unitPrecipitationContent;

  @NonNull
  public final LinearLayout unitPrecipitationView;

  @NonNull
  public final TextView unitPressureContent;

  @NonNull
  public final LinearLayout unitPressureView;

  @NonNull
  public final TextView unitTempContent;

  @NonNull
  public final LinearLayout unitTempView;

  @NonNull
  public final TextView unitTitle;

  @NonNull
  public final TextView unitVisibilityContent;

  @NonNull
  public final LinearLayout unitVisibilityView;

  @NonNull
  public final TextView unitWindContent;

  @NonNull
  public final LinearLayout unitWindView;

  /**
   * The five viewSetting* LinearLayouts are looked up consecutively, from view_setting_about to
   * view_setting_unit.
   */
  @NonNull
  public final LinearLayout viewSettingAbout;

  @NonNull
  public final LinearLayout viewSettingDisplay;

  @NonNull
  public final LinearLayout viewSettingNotify;

  @NonNull
  public final LinearLayout viewSettingPush;

  @NonNull
  public final LinearLayout viewSettingUnit;

  @NonNull
  public final LinearLayout widgetsView;

  /**
   * Plain View like displayRadarNewPoint. Its id is checked last of all, so reaching the
   * constructor means it was found.
   */
  @NonNull
  public final View widgetsViewNewPoint;

  /**
   * Arguments follow the same alphabetical order as bind's lookups, with the nested title binding
   * in the place of title_view. Only bind calls this, with every argument already non-null.
   */
  private ActivityWeatherSettingsBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutPrivacyView, @NonNull LinearLayout aboutRateView, @NonNull TextView aboutTitle, @NonNull LinearLayout aboutUpdateView, @NonNull TextView displayDatasourceContent, @NonNull LinearLayout displayDatasourceView, @NonNull TextView displayDateFormatContent, @NonNull LinearLayout displayDateFormatView, @NonNull TextView displayFontSizeContent, @NonNull LinearLayout displayFontSizeView, @NonNull LinearLayout displayFontStyleView, @NonNull TextView displayRadarContent, @NonNull View displayRadarNewPoint, @NonNull LinearLayout displayRadarView, @NonNull TextView displayShadowAlphaContent, @NonNull LinearLayout displayShadowAlphaView, @NonNull TextView displayThemeContent, @NonNull LinearLayout displayThemeView, @NonNull SwitchCompat displayTimeFormatContent, @NonNull LinearLayout displayTimeFormatView, @NonNull TextView displayTitle, @NonNull LinearLayout feedbackView, @NonNull LinearLayout hotView, @NonNull SwitchCompat notificationAudioSw, @NonNull LinearLayout notificationAudioView, @NonNull TextView notificationReadyContent, @NonNull LinearLayout notificationReadyView, @NonNull TextView notificationStyleContent, @NonNull LinearLayout notificationStyleView, @NonNull LinearLayout notificationView, @NonNull SwitchCompat notificationViewSw, @NonNull TextView notifyTitle, @NonNull TextView pushAlertContent, @NonNull LinearLayout pushAlertView, @NonNull TextView pushDailyContent, @NonNull LinearLayout pushDailyView, @NonNull LinearLayout pushSummaryView, @NonNull TextView pushTempContent, @NonNull LinearLayout pushTempView, @NonNull TextView pushTitle, @NonNull LinearLayout settingContentView, @NonNull SettingScrollView settingScroll, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TextView unitPrecipitationContent, @NonNull LinearLayout unitPrecipitationView, @NonNull TextView unitPressureContent, @NonNull LinearLayout unitPressureView, @NonNull TextView unitTempContent, @NonNull LinearLayout unitTempView, @NonNull TextView unitTitle, @NonNull TextView unitVisibilityContent, @NonNull LinearLayout unitVisibilityView, @NonNull TextView unitWindContent, @NonNull LinearLayout unitWindView, @NonNull LinearLayout viewSettingAbout, @NonNull LinearLayout viewSettingDisplay, @NonNull LinearLayout viewSettingNotify, @NonNull LinearLayout viewSettingPush, @NonNull LinearLayout viewSettingUnit, @NonNull LinearLayout widgetsView, @NonNull View widgetsViewNewPoint) {
    this.rootView = rootView;
    this.aboutPrivacyView = aboutPrivacyView;
    this.aboutRateView = aboutRateView;
    this.aboutTitle = aboutTitle;
    this.aboutUpdateView = aboutUpdateView;
    this.displayDatasourceContent = displayDatasourceContent;
    this.displayDatasourceView = displayDatasourceView;
    this.displayDateFormatContent = displayDateFormatContent;
    this.displayDateFormatView = displayDateFormatView;
    this.displayFontSizeContent = displayFontSizeContent;
    this.displayFontSizeView = displayFontSizeView;
    this.displayFontStyleView = displayFontStyleView;
    this.displayRadarContent = displayRadarContent;
    this.displayRadarNewPoint = displayRadarNewPoint;
    this.displayRadarView = displayRadarView;
    this.displayShadowAlphaContent = displayShadowAlphaContent;
    this.displayShadowAlphaView = displayShadowAlphaView;
    this.displayThemeContent = displayThemeContent;
    this.displayThemeView = displayThemeView;
    this.displayTimeFormatContent = displayTimeFormatContent;
    this.displayTimeFormatView = displayTimeFormatView;
    this.displayTitle = displayTitle;
    this.feedbackView = feedbackView;
    this.hotView = hotView;
    this.notificationAudioSw = notificationAudioSw;
    this.notificationAudioView = notificationAudioView;
    this.notificationReadyContent = notificationReadyContent;
    this.notificationReadyView = notificationReadyView;
    this.notificationStyleContent = notificationStyleContent;
    this.notificationStyleView = notificationStyleView;
    this.notificationView = notificationView;
    this.notificationViewSw = notificationViewSw;
    this.notifyTitle = notifyTitle;
    this.pushAlertContent = pushAlertContent;
    this.pushAlertView = pushAlertView;
    this.pushDailyContent = pushDailyContent;
    this.pushDailyView = pushDailyView;
    this.pushSummaryView = pushSummaryView;
    this.pushTempContent = pushTempContent;
    this.pushTempView = pushTempView;
    this.pushTitle = pushTitle;
    this.settingContentView = settingContentView;
    this.settingScroll = settingScroll;
    this.titleView = titleView;
    this.unitPrecipitationContent = unitPrecipitationContent;
    this.unitPrecipitationView = unitPrecipitationView;
    this.unitPressureContent = unitPressureContent;
    this.unitPressureView = unitPressureView;
    this.unitTempContent = unitTempContent;
    this.unitTempView = unitTempView;
    this.unitTitle = unitTitle;
    this.unitVisibilityContent = unitVisibilityContent;
    this.unitVisibilityView = unitVisibilityView;
    this.unitWindContent = unitWindContent;
    this.unitWindView = unitWindView;
    this.viewSettingAbout = viewSettingAbout;
    this.viewSettingDisplay = viewSettingDisplay;
    this.viewSettingNotify = viewSettingNotify;
    this.viewSettingPush = viewSettingPush;
    this.viewSettingUnit = viewSettingUnit;
    this.widgetsView = widgetsView;
    this.widgetsViewNewPoint = widgetsViewNewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes then get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout's own LinearLayout root rather than
    // parent. parent is passed only so layout_ attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_weather_settings_base, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherSettingsBaseBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the missing view for the message
    // below.
    int id;
    // Each check that finds no view breaks out here and skips the constructor. Lookups stop at the
    // first miss, so later ids are not checked, and at most one missing id is reported per call.
    missingId: {
      id = R.id.about_privacy_view;
      // Like every lookup below, a wrong view class under this id throws ClassCastException at the
      // cast before the null check runs.
      LinearLayout aboutPrivacyView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (aboutPrivacyView == null) {
        break missingId;
      }

      id = R.id.about_rate_view;
      LinearLayout aboutRateView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (aboutRateView == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.about_update_view;
      LinearLayout aboutUpdateView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (aboutUpdateView == null) {
        break missingId;
      }

      id = R.id.display_datasource_content;
      TextView displayDatasourceContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (displayDatasourceContent == null) {
        break missingId;
      }

      id = R.id.display_datasource_view;
      LinearLayout displayDatasourceView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayDatasourceView == null) {
        break missingId;
      }

      id = R.id.display_date_format_content;
      TextView displayDateFormatContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (displayDateFormatContent == null) {
        break missingId;
      }

      id = R.id.display_date_format_view;
      LinearLayout displayDateFormatView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayDateFormatView == null) {
        break missingId;
      }

      id = R.id.display_font_size_content;
      TextView displayFontSizeContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (displayFontSizeContent == null) {
        break missingId;
      }

      id = R.id.display_font_size_view;
      LinearLayout displayFontSizeView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayFontSizeView == null) {
        break missingId;
      }

      id = R.id.display_font_style_view;
      LinearLayout displayFontStyleView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayFontStyleView == null) {
        break missingId;
      }

      id = R.id.display_radar_content;
      TextView displayRadarContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (displayRadarContent == null) {
        break missingId;
      }

      id = R.id.display_radar_new_point;
      // No cast, since the field type is View.
      View displayRadarNewPoint = LocationManager2.findChildViewById(rootView, id);
      if (displayRadarNewPoint == null) {
        break missingId;
      }

      id = R.id.display_radar_view;
      LinearLayout displayRadarView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayRadarView == null) {
        break missingId;
      }

      id = R.id.display_shadow_alpha_content;
      TextView displayShadowAlphaContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (displayShadowAlphaContent == null) {
        break missingId;
      }

      id = R.id.display_shadow_alpha_view;
      LinearLayout displayShadowAlphaView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayShadowAlphaView == null) {
        break missingId;
      }

      id = R.id.display_theme_content;
      TextView displayThemeContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (displayThemeContent == null) {
        break missingId;
      }

      id = R.id.display_theme_view;
      LinearLayout displayThemeView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayThemeView == null) {
        break missingId;
      }

      id = R.id.display_time_format_content;
      // The cast requires a SwitchCompat; a plain TextView here throws ClassCastException rather
      // than reaching the null check.
      SwitchCompat displayTimeFormatContent = (SwitchCompat) LocationManager2.findChildViewById(rootView, id);
      if (displayTimeFormatContent == null) {
        break missingId;
      }

      id = R.id.display_time_format_view;
      LinearLayout displayTimeFormatView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (displayTimeFormatView == null) {
        break missingId;
      }

      id = R.id.display_title;
      TextView displayTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      LinearLayout feedbackView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.hot_view;
      LinearLayout hotView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.notification_audio_sw;
      SwitchCompat notificationAudioSw = (SwitchCompat) LocationManager2.findChildViewById(rootView, id);
      if (notificationAudioSw == null) {
        break missingId;
      }

      id = R.id.notification_audio_view;
      LinearLayout notificationAudioView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (notificationAudioView == null) {
        break missingId;
      }

      id = R.id.notification_ready_content;
      TextView notificationReadyContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (notificationReadyContent == null) {
        break missingId;
      }

      id = R.id.notification_ready_view;
      LinearLayout notificationReadyView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (notificationReadyView == null) {
        break missingId;
      }

      id = R.id.notification_style_content;
      TextView notificationStyleContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (notificationStyleContent == null) {
        break missingId;
      }

      id = R.id.notification_style_view;
      LinearLayout notificationStyleView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (notificationStyleView == null) {
        break missingId;
      }

      id = R.id.notification_view;
      LinearLayout notificationView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.notification_view_sw;
      SwitchCompat notificationViewSw = (SwitchCompat) LocationManager2.findChildViewById(rootView, id);
      if (notificationViewSw == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.push_alert_content;
      TextView pushAlertContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (pushAlertContent == null) {
        break missingId;
      }

      id = R.id.push_alert_view;
      LinearLayout pushAlertView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (pushAlertView == null) {
        break missingId;
      }

      id = R.id.push_daily_content;
      TextView pushDailyContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (pushDailyContent == null) {
        break missingId;
      }

      id = R.id.push_daily_view;
      LinearLayout pushDailyView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (pushDailyView == null) {
        break missingId;
      }

      id = R.id.push_summary_view;
      LinearLayout pushSummaryView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (pushSummaryView == null) {
        break missingId;
      }

      id = R.id.push_temp_content;
      TextView pushTempContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (pushTempContent == null) {
        break missingId;
      }

      id = R.id.push_temp_view;
      LinearLayout pushTempView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (pushTempView == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.setting_content_view;
      LinearLayout settingContentView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (settingContentView == null) {
        break missingId;
      }

      id = R.id.setting_scroll;
      // Cast to the project's SettingScrollView; any other class under setting_scroll throws
      // ClassCastException.
      SettingScrollView settingScroll = (SettingScrollView) LocationManager2.findChildViewById(rootView, id);
      if (settingScroll == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The title view is checked among the other ids in alphabetical position, between
      // setting_scroll and unit_precipitation_content.
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Made before the unit_* and later ids are checked, so the nested binding's own lookups run
      // in the middle of this sequence.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.unit_precipitation_content;
      TextView unitPrecipitationContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (unitPrecipitationContent == null) {
        break missingId;
      }

      id = R.id.unit_precipitation_view;
      LinearLayout unitPrecipitationView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (unitPrecipitationView == null) {
        break missingId;
      }

      id = R.id.unit_pressure_content;
      TextView unitPressureContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (unitPressureContent == null) {
        break missingId;
      }

      id = R.id.unit_pressure_view;
      LinearLayout unitPressureView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (unitPressureView == null) {
        break missingId;
      }

      id = R.id.unit_temp_content;
      TextView unitTempContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (unitTempContent == null) {
        break missingId;
      }

      id = R.id.unit_temp_view;
      LinearLayout unitTempView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (unitTempView == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.unit_visibility_content;
      TextView unitVisibilityContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (unitVisibilityContent == null) {
        break missingId;
      }

      id = R.id.unit_visibility_view;
      LinearLayout unitVisibilityView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (unitVisibilityView == null) {
        break missingId;
      }

      id = R.id.unit_wind_content;
      TextView unitWindContent = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (unitWindContent == null) {
        break missingId;
      }

      id = R.id.unit_wind_view;
      LinearLayout unitWindView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (unitWindView == null) {
        break missingId;
      }

      id = R.id.view_setting_about;
      LinearLayout viewSettingAbout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewSettingAbout == null) {
        break missingId;
      }

      id = R.id.view_setting_display;
      LinearLayout viewSettingDisplay = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewSettingDisplay == null) {
        break missingId;
      }

      id = R.id.view_setting_notify;
      LinearLayout viewSettingNotify = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewSettingNotify == null) {
        break missingId;
      }

      id = R.id.view_setting_push;
      LinearLayout viewSettingPush = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewSettingPush == null) {
        break missingId;
      }

      id = R.id.view_setting_unit;
      LinearLayout viewSettingUnit = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewSettingUnit == null) {
        break missingId;
      }

      id = R.id.widgets_view;
      LinearLayout widgetsView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (widgetsView == null) {
        break missingId;
      }

      id = R.id.widgets_view_new_point;
      View widgetsViewNewPoint = LocationManager2.findChildViewById(rootView, id);
      if (widgetsViewNewPoint == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after every lookup has returned a view.
      return new ActivityWeatherSettingsBaseBinding((LinearLayout) rootView, aboutPrivacyView, aboutRateView, aboutTitle, aboutUpdateView, displayDatasourceContent, displayDatasourceView, displayDateFormatContent, displayDateFormatView, displayFontSizeContent, displayFontSizeView, displayFontStyleView, displayRadarContent, displayRadarNewPoint, displayRadarView, displayShadowAlphaContent, displayShadowAlphaView, displayThemeContent, displayThemeView, displayTimeFormatContent, displayTimeFormatView, displayTitle, feedbackView, hotView, notificationAudioSw, notificationAudioView, notificationReadyContent, notificationReadyView, notificationStyleContent, notificationStyleView, notificationView, notificationViewSw, notifyTitle, pushAlertContent, pushAlertView, pushDailyContent, pushDailyView, pushSummaryView, pushTempContent, pushTempView, pushTitle, settingContentView, settingScroll, binding_titleView, unitPrecipitationContent, unitPrecipitationView, unitPressureContent, unitPressureView, unitTempContent, unitTempView, unitTitle, unitVisibilityContent, unitVisibilityView, unitWindContent, unitWindView, viewSettingAbout, viewSettingDisplay, viewSettingNotify, viewSettingPush, viewSettingUnit, widgetsView, widgetsViewNewPoint);
    }
    // getResourceName gives the missing id's full name in package:type/entry form. For example, if
    // hot_view is absent, the message ends with id/hot_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
