/*
 * Shows one settings dialog whose content depends on the SETTING_TYPE int in the launching intent.
 * initViews fills the title and either the radio rows or, for the daily push type, the hour,
 * minute and AM/PM wheels, and preselects the stored value. initData wires the buttons.
 * applySelection turns a checked radio button id back into a row index and writes the matching
 * preference, logs the change and, for most types, closes the dialog through onBackPressed. The
 * daily push time goes through checkPermissionsAndSave, then the exact alarm and overlay
 * permission screens, then saveSelectedTime. onActivityResult resumes that chain when the user
 * returns from system settings. Subclasses supply the two data source hooks.
 */
package com.fenvaro.weather.base.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import cn.thonor.ctshttqyg.R;

import com.bumptech.glide.manager.i_2;
import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.view.WheelView;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.UriConverter;

import analytics.AnalyticsTracker;
import app.tree.CityManager;
import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.WeatherFormat;
import app.weather.ui.ActionClickListener;
import app.weather.ui.ActionClickListener2;
import app.weather.ui.MultiActionClickListener2;
import app.weather.ui.SettingsClickListener;
import app.weather.ui.WeatherClickRouterA;
import app.weather.ui.WeatherClickRouterB;
import app.weather.ui.WindowClickListener;
import helpers.ParamsRelationHelper;
import app.ui.listeners.AlertPushLongClickListener;
import app.ui.listeners.DrawableFadeListener;
import app.ui.listeners.SettingRadioListener;
import app.ui.listeners.TempPushLongClickListener;
import app.weather.notify.WeatherNotificationManager;
import app.weather.ui2.ActivityRunnable;
import app.weather.ui2.NavigationClickListener;
import app.weather.ui2.WeatherClickListener;
import g4.FeatureFlags;
import app.support.ActionRunnable;

import java.util.ArrayList;

/**
 * 通用设置弹窗：根据 SETTING_TYPE 动态呈现不同列表与交互逻辑。
 * 公共 UI 初始化集中在 initViews/initData，按类型差异化在 applySelection 中处理。
 */
public abstract class ActivitySettingWindowBase<T extends ActivitySettingWindowBinding> extends BaseActivity<T> implements WheelView.OnWheelViewListener {
    /**
     * RESULT_CODE is what applySelection passes to setResult after a font size or theme change,
     * with SETTING_TYPE in the result intent so the caller can tell which setting changed.
     */
    public static final int REQUEST_CODE = 0x0110;
    public static final int RESULT_CODE = 0x0111;

    //推送提醒
    public static final int PUSH_TEMP = 0;
    /**
     * The values 0 to 16 are the setting type codes that both initViews and applySelection switch
     * on; a launch intent without the extra falls back to 0, the temperature push type.
     */
    public static final int PUSH_ALERT = 1;
    //Daily Push
    public static final int PUSH_DAILY = 2;

    /**
     * Request codes given to requestOverlayPermission so onActivityResult can tell whether to
     * finish the alert push choice (258) or the daily push save (259).
     */
    public static final int GRANT_OVERLAY_ALERT_PUSH = 258;
    public static final int GRANT_OVERLAY_DAILY_PUSH = 259;

    // Unit
    public static final int UNIT_TEMP = 3;
    public static final int UNIT_WIND = 4;
    public static final int UNIT_PRECIPITATION = 5;
    public static final int UNIT_VISIBILITY = 6;
    public static final int UNIT_PRESSURE = 7;
    public static final int FORMAT_DATE = 8;
    public static final int DISPLAY_FONT_SIZE = 9;
    public static final int FORMAT_TIME = 10;
    public static final int DISPLAY_FONT_STYLE = 11;
    public static final int DISPLAY_DATASOURCE = 12;

    public static final int DISPLAY_THEME = 13;
    public static final int UNIT_RAIN = 14;
    public static final int UNIT_SNOW = 15;
    public static final int DISPLAY_RADAR = 16;

    /**
     * Request code for the exact alarm settings screen opened by requestAlarmPermission;
     * onActivityResult checks for it to continue the daily push save.
     */
    public static final int ACTION_REQUEST_PERMISSION_CODE = 0x5600;


    public static final int RESULT_CODE_FINISH = 0x0112;
    /**
     * Intent extra key, read in initViews to pick the dialog type and written back into result
     * intents.
     */
    public static final String SETTING_TYPE = "SETTING_TYPE";


    /**
     * Set once in initViews from the launching intent; every later branch in this class keys off
     * it.
     */
    public int settingType;
    public int selectedRadioIndex = 0;
    /**
     * Set by onActivityResult when the overlay grant for alert push was refused, just before it
     * re-checks the previously stored row. The next alert-type call to applySelection clears it
     * and returns without saving anything.
     */
    public boolean ignoreNextRadioCheck;
    public TextView tvTitle;
    public View settingContentLayout, settingTimerPicker;
    public RadioGroup settingRadioGroup;
    public WheelView hourWheelView, minuteWheelView, amPmWheelView;
    public TextView settingOffButton, settingCancelButton, settingOkButton;
    /**
     * Text of the selected wheel items. They are seeded in initViews from the stored time or the
     * defaults, updated by onSelected, and re-read from the wheels in saveSelectedTime.
     */
    public String hour, minute;
    /**
     * Seeded from the stored radar type; for the radar dialog applySelection only updates this
     * field and leaves the dialog open.
     */
    public int radarType;
    /**
     * For the data source dialog, applySelection records the chosen source code and whether it
     * differs from the current one in these fields, without writing a preference itself.
     */
    public boolean dataSourceChange = false;
    public boolean isReLoad = false;
    public boolean pendingLoad;
    public int titleClickCount;
    /**
     * Captured once when the activity object is created; applySelection overwrites it when a data
     * source row is chosen.
     */
    public int dataSource = CityManager.getDataSource();


    @Override
    public final void onPreCreate() {

    }

    @Override
    public final void onDataReady() {
        super.onDataReady();
    }

    /**
     * 是否已获取精确闹钟权限
     *
     * @param context 当前 Context 对象
     */
    public static boolean hasExactAlarmPermission(Context context) {
        // Below Android 12 (API S), exact alarms need no user grant, so the check passes without
        // asking the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            // From API S on, the AlarmManager reports whether this app may schedule exact alarms.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            return alarmManager.canScheduleExactAlarms();
        }
    }


    /**
     * 跳转精确闹钟权限设置界面获取权限
     *
     * @param activity 当前 Activity 对象
     */
    public static void requestAlarmPermission(ShadowActivity activity) {
        // Does nothing below API S. Otherwise it opens the system screen for granting exact
        // alarms, pointed at this app with a "package:" URI; the answer arrives in
        // onActivityResult under ACTION_REQUEST_PERMISSION_CODE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        } else {
            Uri uri = UriConverter.parse(new StringBuilder("package:").append(activity.getPackageName()).toString());
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri);
            activity.startActivityForResult(intent, ACTION_REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public final void initViews() {
        // A missing extra yields 0, so the dialog then behaves as the temperature push type.
        settingType = getIntent().getIntExtra(SETTING_TYPE, 0);
        tvTitle = findViewById(R.id.tv_title);
        settingContentLayout = findViewById(R.id.setting_content_layout);
        settingTimerPicker = findViewById(R.id.setting_timer_picker);

        settingRadioGroup = findViewById(R.id.setting_radio_group);
        hourWheelView = findViewById(R.id.hour_wheel_view);
        minuteWheelView = findViewById(R.id.minute_wheel_view);
        amPmWheelView = findViewById(R.id.am_pm_wheel_view);
        settingOffButton = findViewById(R.id.setting_off_button);
        settingCancelButton = findViewById(R.id.setting_cancel_button);
        settingOkButton = findViewById(R.id.setting_okay_button);

        // The radar choice starts from the stored value so that a dialog closed without a
        // selection still carries the saved radar type.
        radarType = AppPreferences.getRadarType();
        isReLoad = false;

        // dataList holds the row labels and index holds the stored row to pre-check. The daily
        // push, time format and font style types leave dataList null, which skips the radio row
        // setup below entirely.
        String[] dataList = null;
        int index = 0;


        switch (settingType) {
            case PUSH_TEMP: // 频繁降温提醒类型
                tvTitle.setText(getString(R.string.temperture_change_notification));
                dataList = getResources().getStringArray(R.array.temp_remind_entries);
                index = AppPreferences.getTemperaturePush();
                tvTitle.setOnClickListener(new MultiActionClickListener2(this, 4));
                tvTitle.setOnLongClickListener(new TempPushLongClickListener(this));
                break;
            case PUSH_ALERT: // 气象预警类型
                tvTitle.setText(getString(R.string.weather_alert_push));
                dataList = getResources().getStringArray(R.array.alert_remind_entries);
                index = AppPreferences.getAlertPushType();
                tvTitle.setOnClickListener(new WindowClickListener(this, 1));
                tvTitle.setOnLongClickListener(new AlertPushLongClickListener(this));
                break;
            case PUSH_DAILY: // 日报提醒类型
                tvTitle.setText(getString(R.string.daily_push));

                // The daily push type swaps the radio rows for the wheel time picker and shows the
                // off button.
                settingRadioGroup.setVisibility(View.GONE);

                settingTimerPicker.setVisibility(View.VISIBLE);
                settingOffButton.setVisibility(View.VISIBLE);

                settingContentLayout.post(new ActionRunnable(this, 4));

                boolean is24HourFormat = AppPreferences.is24HourFormat();
                String hourItem, minuteItem;
                int hourSelection, minuteSelection, amPmSelection = 1;
                // The stored time is split on ':' into hour and minute text. For example, "21:30"
                // gives hour "21", minute "30", hourSelection 21 and PM. In 12-hour mode
                // hourSelection becomes 9, which is the position of item "9" on the 0-11 wheel.
                if (!TextUtils.isEmpty(AppPreferences.getDailyPushTime())) {
                    String[] split = AppPreferences.getDailyPushTime().split(":");
                    hour = hourItem = split[0];
                    minute = minuteItem = split[1];

                    hourSelection = Integer.parseInt(hourItem);
                    minuteSelection = Integer.parseInt(minuteItem);
                    // AM/PM is decided from the 24-hour value before the hour is reduced for the
                    // 12-hour wheel.
                    amPmSelection = hourSelection >= 12 ? 1 : 0;
                    if (!is24HourFormat) {
                        hourSelection = hourSelection >= 12 ? hourSelection - 12 : hourSelection;
                    }
                } else {
                    // With nothing stored, the default is 20:00. In 12-hour mode this is hour 8
                    // with amPmSelection left at its initial 1 (PM), which is the same evening
                    // time.
                    hour = hourItem = is24HourFormat ? "20" : "8";
                    minute = minuteItem = "00";
                    hourSelection = is24HourFormat ? 20 : 8;
                    minuteSelection = 0;
                }

                String[][] formats = WeatherFormat.unitTable;

                // Hour items are unpadded numbers starting at 0, so an item's position equals its
                // hour value, and hourSelection can be passed directly as the wheel position.
                ArrayList hourData = new ArrayList();
                int hourNum = 24;
                if (!is24HourFormat) {
                    hourNum = 12;
                }
                for (int i = 0; i < hourNum; i++) {
                    hourData.add("" + i);
                }
                hourWheelView.setOffset(1);
                hourWheelView.setItems(hourData);
                hourWheelView.setSelection(hourSelection);
                hourWheelView.setOnWheelViewListener(this);

                // Minute items are zero-padded ("00" to "59"), so the position equals the minute
                // and the selected text can be joined straight into the stored "hour:minute"
                // string.
                ArrayList minuteData = new ArrayList();
                for (int i = 0; i < 60; i++) {
                    if (i < 10) {
                        minuteData.add("0" + i);
                    } else {
                        minuteData.add(i + "");
                    }
                }
                minuteWheelView.setOffset(1);
                minuteWheelView.setItems(minuteData);
                minuteWheelView.setSelection(minuteSelection);
                minuteWheelView.setOnWheelViewListener(this);

                // The AM/PM wheel is set up and shown only in 12-hour mode; in 24-hour mode it
                // keeps whatever visibility the layout gives it.
                if (!AppPreferences.is24HourFormat()) {
                    amPmWheelView.setVisibility(View.VISIBLE);
                    ArrayList<String> data = new ArrayList<>();
                    data.add("AM");
                    data.add("PM");
                    amPmWheelView.setOffset(1);
                    amPmWheelView.setItems(data);
                    amPmWheelView.setSelection(amPmSelection);
                    amPmWheelView.setOnWheelViewListener(this);
                }

                break;
            case UNIT_TEMP: // 温度单位类型
                tvTitle.setText(getString(R.string.Accu_Temperature));
                dataList = getResources().getStringArray(R.array.temp_entries);
                index = AppPreferences.getTemperatureUnit();
                break;
            case UNIT_WIND: // 风速单位类型
                tvTitle.setText(getString(R.string.wind_speed));
                dataList = getResources().getStringArray(R.array.wind_speed_entries);
                index = AppPreferences.getWindUnit();
                break;
            case UNIT_PRECIPITATION: // 降雨量单位类型
                tvTitle.setText(getString(R.string.precipitation_unit));
                dataList = getResources().getStringArray(R.array.precipitation_entries);
                index = AppPreferences.getRainfallUnit();
                break;
            case UNIT_VISIBILITY: // 能见度单位类型
                tvTitle.setText(getString(R.string.Accu_Visibility));
                dataList = getResources().getStringArray(R.array.visibility_entries);
                index = AppPreferences.getVisibilityUnit();
                break;
            case UNIT_PRESSURE: // 气压单位类型
                tvTitle.setText(getString(R.string.Accu_Pressure));
                dataList = getResources().getStringArray(R.array.pressure_entries);
                index = AppPreferences.getPressureUnit();
                break;
            case FORMAT_DATE: // 日期格式类型
                tvTitle.setText(getString(R.string.date_format));
                dataList = new String[]{
                        i_2.s("yyyy/MM/dd"),
                        i_2.s("dd/MM/yyyy"),
                        i_2.s("MM/dd/yyyy")};
                // The three date pattern rows here must stay in the same order as calcDateIndex
                // and the FORMAT_DATE case of applySelection, which translate between row index
                // and stored pattern.
                index = calcDateIndex();
                break;
            case FORMAT_TIME: // 时间格式类型
                // No title, rows or index are set for this type or for font style, so the radio
                // group setup below is skipped.
                break;
            case DISPLAY_FONT_SIZE: // 字体大小类型
                tvTitle.setText(getString(R.string.co_text_FontSize));
                dataList = getResources().getStringArray(R.array.font_size_entries);
                // The stored font scale is turned back into a row index by calcFontSize, the
                // inverse of fontScaleIndex.
                index = calcFontSize(AppPreferences.getFontScale());
                break;
            case DISPLAY_FONT_STYLE: // 字体类型
                break;
            case DISPLAY_DATASOURCE: //天气更新软件
                binding.tvTitle.setText(getString(R.string.co_weather_datasource));
                dataList = getResources().getStringArray(R.array.datasource_entries);
                // The stored source code is mapped to a row index; the row order must match
                // datasource_entries.
                index = calcDataSource();
                break;
            case DISPLAY_THEME: //主题皮肤
                tvTitle.setText(getString(R.string.fenvaro_themes));
                dataList = getResources().getStringArray(R.array.themes_entries);
                index = AppPreferences.getTheme();
                break;
            case UNIT_RAIN:
                tvTitle.setText(getString(R.string.Accu_Rain));
                dataList = getResources().getStringArray(R.array.rain_entries);
                // Rain and snow units are read straight from raw preference keys with default 0;
                // applySelection writes the same keys.
                index = androidx.activity.AppUtils.getInt(AppPreferences.app, "setting_rain_unit", 0);
                break;
            case UNIT_SNOW:
                tvTitle.setText(getString(R.string.Accu_Snow));
                dataList = getResources().getStringArray(R.array.snow_entries);
                index = androidx.activity.AppUtils.getInt(AppPreferences.app, "setting_snow_unit", 0);
                break;
            case DISPLAY_RADAR: //雷达动画
                tvTitle.setText(getString(R.string.radar_map));
                // On API 23 and below a different radar entry list is shown, and applySelection
                // maps its rows 0 and 1 to radar types 0 and 2.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    dataList = getResources().getStringArray(R.array.radar_entries_sdk_23);
                } else {
                    dataList = getResources().getStringArray(R.array.radar_entries);
                }

                index = AppPreferences.getRadarType();
                break;
        }

        // Every child of the radio group is visited. Children past the end of dataList are hidden,
        // and only the first four rows have a separate background view, toggled by row position.
        if (null != dataList) {
            for (int i = 0; i < settingRadioGroup.getChildCount(); i++) {
                if (i < dataList.length) {
                    RadioButton radioButton = (RadioButton) settingRadioGroup.getChildAt(i);
                    radioButton.setText(dataList[i]);
                    radioButton.setVisibility(View.VISIBLE);
                    // Each font size row previews its own scale at a 14dp base. For example, row 3
                    // is drawn at 14dp × 1.15, and row 0, whose scale is the -1 marker, is drawn
                    // at 1.0.
                    if (DISPLAY_FONT_SIZE == settingType) {
                        float scaleSize = fontScaleIndex(i);
                        if (scaleSize == -1) {
                            scaleSize = 1.0f;
                        }
                        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(14.0f) * scaleSize);
                    } else if (DISPLAY_DATASOURCE == settingType) {
                        // prepareDataSourceItems runs once for each visible data source row. Only
                        // the first row gets the thumb-up drawable at its end; the others have
                        // their compound drawables cleared.
                        prepareDataSourceItems();
                        if (i == 0) {
                            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    getDrawable(R.drawable.ic_round_thumb_up_24), null);
                        } else {
                            if (i == 0) {
                                updateDataSourceSelection();
                            }
                            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }
                    // Only the row whose position equals the stored index is checked. An index
                    // beyond the visible rows leaves no row checked.
                    if (i == index) {
                        radioButton.setChecked(true);
                    }

                    if (i == 0) {
                        binding.settingRadioButton1Bg.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        binding.settingRadioButton2Bg.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        binding.settingRadioButton3Bg.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        binding.settingRadioButton4Bg.setVisibility(View.VISIBLE);
                    }


                } else {
                    settingRadioGroup.getChildAt(i).setVisibility(View.GONE);
                    if (i == 0) {
                        binding.settingRadioButton1Bg.setVisibility(View.GONE);
                    } else if (i == 1) {
                        binding.settingRadioButton2Bg.setVisibility(View.GONE);
                    } else if (i == 2) {
                        binding.settingRadioButton3Bg.setVisibility(View.GONE);
                    } else if (i == 3) {
                        binding.settingRadioButton4Bg.setVisibility(View.GONE);
                    }

                }
            }
        }

        Handler handler = new Handler();
        handler.postDelayed(new ActivityRunnable(this, 2), 500);
    }

    @Override
    public final void initData() {
        // Tapping outside the panel is routed to a listener. The empty listener on the content
        // panel makes it clickable, so taps on the panel are consumed there instead of reaching
        // the view behind it.
        findViewById(R.id.setting_outside).setOnClickListener(new ActionClickListener(this, 3));
        settingContentLayout.setOnClickListener(target -> {
        });

        settingOffButton.setOnClickListener(new MultiActionClickListener2(this, 5));
        settingCancelButton.setOnClickListener(new WeatherClickRouterA(this, 3));
        settingOkButton.setOnClickListener(new ActionClickListener2(this, 5));

        binding.settingRadioButton1Bg.setOnClickListener(new WeatherClickRouterB(this, 5));
        binding.settingRadioButton2Bg.setOnClickListener(new WeatherClickListener(this, 3));
        binding.settingRadioButton3Bg.setOnClickListener(new NavigationClickListener(this, 3));
        binding.settingRadioButton4Bg.setOnClickListener(new SettingsClickListener(this, 4));

        settingRadioGroup.setOnCheckedChangeListener(new SettingRadioListener(this));
    }

    /**
     * 将单选按钮索引映射到具体的字体缩放倍率，-1 为特殊档位。
     */
    public final float fontScaleIndex(int i) {
        // Maps a row position to a font scale. Row 0 returns the -1 marker, rows 1 to 5 return
        // 0.85 to 1.45 in 0.15 steps, and any other position falls back to 1. calcFontSize is the
        // inverse, so both tables must change together.
        if (i == 0) {
            return -1f;
        } else if (i == 1) {
            return 0.85f;
        } else if (i == 2) {
            return 1f;
        } else if (i == 3) {
            return 1.15f;
        } else if (i == 4) {
            return 1.3f;
        } else if (i == 5) {
            return 1.45f;
        }
        return 1f;
    }

    /**
     * 由子类实现，数据源列表的每一项显示时调用。
     */
    public abstract void prepareDataSourceItems();

    /**
     * 由子类实现的数据源选中回调。
     */
    public abstract void updateDataSourceSelection();

    @Override
    public void onBackPressed() {
        // The title text colour goes from black to white over 300 ms. Six values give five 60 ms
        // intervals: black holds until 120 ms, turns white between 120 and 180 ms, and stays white
        // after that.
        ObjectAnimator animator = ObjectAnimator.ofInt(
                tvTitle,  // 动画目标对象
                "textColor",                     // 动画目标属性
                Color.BLACK, Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE, Color.WHITE       // 动画目标值
        ).setDuration(300);
        // ArgbEvaluator blends colour channels separately; interpolating the packed ints as plain
        // numbers would pass through unrelated colours.
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();
        Drawable background = settingContentLayout.getBackground();
        if (null != background) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
            valueAnimator.setDuration(500);
            // mutate() gives this panel its own drawable state, so the fade does not change other
            // drawables that share the same resource.
            valueAnimator.addUpdateListener(new DrawableFadeListener(background.mutate()));
            valueAnimator.start();
        }
        // The animations are started before the superclass handles back. applySelection and
        // saveSelectedTime close the dialog through this method, so they get the same animation.
        super.onBackPressed();
    }

    /**
     * 将已存储的字体缩放倍率映射回单选按钮索引。
     */
    private int calcFontSize(float fontSize) {
        // The exact float comparison works because stored scales come from the same literals in
        // fontScaleIndex. Any unmatched value maps to row 2 (scale 1.0).
        if (fontSize == -1) {
            return 0;
        } else if (fontSize == 0.85f) {
            return 1;
        } else if (fontSize == 1f) {
            return 2;
        } else if (fontSize == 1.15f) {
            return 3;
        } else if (fontSize == 1.3f) {
            return 4;
        } else if (fontSize == 1.45f) {
            return 5;
        }
        return 2;
    }

    @Override
    public void onSelected(int id, int selectedIndex, String item) {
        // Wheels are told apart by view id. Hour and minute keep the item text, but the AM/PM
        // choice is only logged, because saveSelectedTime reads that wheel directly.
        if (hourWheelView.getId() == id) {
            Log.d("WheelView", "selectedIndex hour: " + selectedIndex + ", item: " + item);
            hour = item;
        } else if (minuteWheelView.getId() == id) {
            Log.d("WheelView", "selectedIndex minu: " + selectedIndex + ", item: " + item);
            minute = item;
        } else if (amPmWheelView.getId() == id) {
            Log.d("WheelView", "selectedIndex ampm: " + selectedIndex + ", item: " + item);
        }
    }


    private int calcDataSource() {
        // Source codes 2, 3, 4 and 1 map to rows 0 to 3, and any other code maps to row 0. The
        // DISPLAY_DATASOURCE case in applySelection repeats this mapping and its reverse, so all
        // of them must change together.
        int dataSource = CityManager.getDataSource();
        if (dataSource == 2) {
            return 0;
        } else if (dataSource == 3) {
            return 1;
        } else if (dataSource == 4) {
            return 2;
        } else if (dataSource == 1) {
            return 3;
        }
        return 0;
    }

    private int calcDateIndex() {
        // Any stored pattern other than the two checked here, including "yyyy/MM/dd", maps to row
        // 0.
        if (AppPreferences.getDateFormat().equals("dd/MM/yyyy")) {
            return 1;
        } else if (AppPreferences.getDateFormat().equals("MM/dd/yyyy")) {
            return 2;
        }
        return 0;
    }

    /**
     * id is a radio button view id, turned into a child position by a linear search; an id not
     * found among the children returns without any change. The daily push type ignores id and goes
     * to the permission chain instead.
     */
    public final void applySelection(int id) {
        if (settingType == PUSH_DAILY) {
            // 保存每天推送通知时间设置
            checkPermissionsAndSave();
        } else {
            int index = -1;
            for (int i = 0; i < settingRadioGroup.getChildCount(); i++) {
                if (id == settingRadioGroup.getChildAt(i).getId()) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                return;
            }

            // The alert type is saved before the switch, which has no case for it. Row 2 needs the
            // overlay grant: without it the user is sent to settings and the stored value stays as
            // it is until onActivityResult completes the choice.
            if (settingType == PUSH_ALERT) {
                // 推送提示设置通知权限检查
                if (ignoreNextRadioCheck) {
                    ignoreNextRadioCheck = false;
                    return;
                }
                if (index == 2 && !Settings.canDrawOverlays(this)) {
                    requestOverlayPermission(GRANT_OVERLAY_ALERT_PUSH);
                    return;
                }
                // 保存天气预警设置
                AppPreferences.setAlertPushType(index);
                AnalyticsTracker.trackSettingChange(settingType);
            }

            // Most cases write and log only when the chosen row differs from the stored one, so
            // picking the current value again leaves both untouched.
            switch (settingType) {
                case PUSH_TEMP:
                    if (index != AppPreferences.getTemperaturePush()) {
                        // 保存频繁降温提醒设置
                        androidx.activity.AppUtils.putInt(AppPreferences.app, "setting_temperature_push", index);
                        AnalyticsTracker.trackSettingChange(settingType);
                        // Row 0 turns the temperature push off. Any other row sets a symmetric
                        // range of index + 5: row 1 stores max 6 and min -6, row 3 stores max 8
                        // and min -8.
                        if (index == 0) {
                            // 关闭
                            ParamsRelationHelper.setTempPushEnabled(false);
                        } else {
                            // 开启
                            int deviation = index + 5;
                            FeatureFlags.getPreferences().edit().putInt("key_data_temp_range_max", deviation).commit();
                            FeatureFlags.getPreferences().edit().putInt("key_data_temp_range_min", -deviation).commit();
                        }
                    }
                    break;

                case UNIT_TEMP:
                    if (index != AppPreferences.getTemperatureUnit()) {
                        // 保存温度单位设置
                        AppPreferences.setTemperatureUnit(index);
                        // A new temperature unit also reschedules the temperature change
                        // notification.
                        WeatherNotificationManager.scheduleTemperatureChange(getApplicationContext());
                        AnalyticsTracker.trackSettingChange(settingType);
                    }
                    break;

                case UNIT_WIND:
                    if (index != AppPreferences.getWindUnit()) {
                        // 保存风速单位设置
                        AppPreferences.setWindUnit(index);
                        AnalyticsTracker.trackSettingChange(settingType);
                    }
                    break;

                case UNIT_PRECIPITATION:
                    if (index != AppPreferences.getRainfallUnit()) {
                        // 保存降雨量单位设置
                        androidx.activity.AppUtils.putInt(AppPreferences.app, "setting_rainfall_unit", index);
                        AnalyticsTracker.trackSettingChange(settingType);
                    }
                    break;

                case UNIT_VISIBILITY:
                    if (index != AppPreferences.getVisibilityUnit()) {
                        // 保存能见度单位设置
                        androidx.activity.AppUtils.putInt(AppPreferences.app, "setting_visibility_unit", index);
                        AnalyticsTracker.trackSettingChange(settingType);
                    }
                    break;

                case UNIT_PRESSURE:
                    if (index != AppPreferences.getPressureUnit()) {
                        // 保存气压单位设置
                        AppPreferences.setPressureUnit(index);
                        AnalyticsTracker.trackSettingChange(settingType);
                    }
                    break;

                case FORMAT_DATE:
                    // Unlike the other cases, the date format is written, rescheduled and logged
                    // even when the row is unchanged.
                    if (index == 0) {
                        AppPreferences.setDateFormat("yyyy/MM/dd");
                    } else if (index == 1) {
                        AppPreferences.setDateFormat("dd/MM/yyyy");
                    } else if (index == 2) {
                        AppPreferences.setDateFormat("MM/dd/yyyy");
                    }
                    WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
                    AnalyticsTracker.trackSettingChange(settingType);
                    break;

                case FORMAT_TIME:
                    break;

                case DISPLAY_FONT_SIZE:
                    // The scale is compared rather than the row, so row 0 stores the -1 marker.
                    float scale = fontScaleIndex(index);
                    if (scale != AppPreferences.getFontScale()) {
                        androidx.activity.AppUtils.putFloat(AppPreferences.app, "setting_font_scale", scale);
                        AnalyticsTracker.trackSettingChange(settingType);

                        // The result intent names the changed setting type for the activity that
                        // opened this dialog.
                        Intent intent = new Intent();
                        intent.putExtra(SETTING_TYPE, settingType);
                        setResult(RESULT_CODE, intent);
                    }
                    break;

                case DISPLAY_FONT_STYLE:
                    break;

                case DISPLAY_DATASOURCE:
                    int currentDataSource;
                    int dataSourceIndex;
                    // The current source is turned into a row as in calcDataSource. A different
                    // row sets dataSourceChange and the new source code; the same row clears the
                    // flag. Nothing is persisted here, and the dialog stays open.
                    currentDataSource = CityManager.getDataSource();

                    if (currentDataSource == 2) {
                        dataSourceIndex = 0;
                    } else if (currentDataSource == 3) {
                        dataSourceIndex = 1;
                    } else if (currentDataSource == 4) {
                        dataSourceIndex = 2;
                    } else if (currentDataSource == 1) {
                        dataSourceIndex = 3;
                    } else {
                        dataSourceIndex = 0;
                    }

                    if (dataSourceIndex != index) {
                        dataSourceChange = true;
                        if (index == 0) {
                            dataSource = 2;
                        } else if (index == 1) {
                            dataSource = 3;
                        } else if (index == 2) {
                            dataSource = 4;
                        } else if (index == 3) {
                            dataSource = 1;
                        }
                    } else {
                        dataSourceChange = false;
                        dataSource = currentDataSource;
                    }
                    break;
                case DISPLAY_THEME:
                    //主题皮肤
                    if (AppPreferences.getTheme() != index) {
                        androidx.activity.AppUtils.putInt(AppPreferences.app, "setting_theme", index);
                        Intent intent = new Intent();
                        intent.putExtra(SETTING_TYPE, settingType);
                        setResult(RESULT_CODE, intent);
                    }

                    break;
                case UNIT_RAIN:
                    if (index != androidx.activity.AppUtils.getInt(AppPreferences.app, "setting_rain_unit", 0)) {
                        androidx.activity.AppUtils.putInt(AppPreferences.app, "setting_rain_unit", index);
                        AnalyticsTracker.trackSettingChange(settingType);
                    }
                    break;
                case UNIT_SNOW:
                    if (index != androidx.activity.AppUtils.getInt(AppPreferences.app, "setting_snow_unit", 0)) {
                        androidx.activity.AppUtils.putInt(AppPreferences.app, "setting_snow_unit", index);
                        AnalyticsTracker.trackSettingChange(settingType);
                    }
                    break;
                case DISPLAY_RADAR:
                    // On API 23 and below, row 1 means radar type 2 and row 0 means type 0. On
                    // newer versions the row index is used as the type directly.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        if (index == 1) {
                            radarType = 2;
                        } else if (index == 0) {
                            radarType = 0;
                        }
                        break;
                    }
                    radarType = index;
                    break;
            }

            // 数据源和雷达的选择不自动关闭弹窗
            if (settingType != DISPLAY_DATASOURCE && settingType != DISPLAY_RADAR) {
                onBackPressed();
            }
        }
    }

    public final void checkPermissionsAndSave() {
        // The exact alarm grant is checked before the overlay grant. Each missing grant sends the
        // user to settings and stops here; onActivityResult picks the chain up again when the user
        // returns.
        if (!hasExactAlarmPermission(this)) {
            requestAlarmPermission(this);
            return;
        }

        if (!Settings.canDrawOverlays(this)) {
            requestOverlayPermission(GRANT_OVERLAY_DAILY_PUSH);
            return;
        }

        // 保存每天推送通知时间设置
        saveSelectedTime();
    }

    public final void saveSelectedTime() {
        // The wheels are read directly rather than relying on onSelected. In 12-hour mode a PM
        // hour is shifted by 12: "8" PM with "30" is stored as "20:30", while "8" AM stays "8:30",
        // so the hour is never zero-padded.
        hour = hourWheelView.getSelectedItem();
        minute = minuteWheelView.getSelectedItem();
        String time = hour + ":" + minute;
        if (!AppPreferences.is24HourFormat()) {
            int hourNum = Integer.parseInt(hour);
            String amPm = amPmWheelView.getSelectedItem();
            if (amPm.equals("PM") && hourNum < 12) {
                time = (hourNum + 12) + ":" + minute;
            }
        }
        AppPreferences.setDailyPushTime(time);
        // The schedule is built from the value just stored, then the change is logged and the
        // dialog closes.
        ParamsRelationHelper.scheduleDailyPush(AppPreferences.getDailyPushTime());
        AnalyticsTracker.trackSettingChange(settingType);
        onBackPressed();
    }

    public final void requestOverlayPermission(int requestCode) {
        // Opens the system overlay permission screen for this app; the result returns to
        // onActivityResult with the given request code.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(UriConverter.parse(new StringBuilder("package:").append(getPackageName()).toString()));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The overlay grant is re-read on return. Granted: the daily push saves, the alert push
        // checks row 2 and stores it, and an exact alarm return saves if that grant now exists.
        if (Settings.canDrawOverlays(this)) {
            if (requestCode == GRANT_OVERLAY_DAILY_PUSH) {
                saveSelectedTime();
                ParamsRelationHelper.scheduleDailyPush(AppPreferences.getDailyPushTime());
            } else if (requestCode == GRANT_OVERLAY_ALERT_PUSH) {
                ((RadioButton)settingRadioGroup.getChildAt(2)).setChecked(true);
                AppPreferences.setAlertPushType(2);
            } else if (requestCode == ACTION_REQUEST_PERMISSION_CODE) {
                if (hasExactAlarmPermission(this)) {
                    saveSelectedTime();
                }
            }
        } else {
            // Overlay still refused: the alert choice is reverted to the stored row, with the flag
            // set so applySelection skips the resulting check. After an exact alarm grant the
            // overlay request comes next; a refused daily overlay saves nothing.
            if (requestCode == GRANT_OVERLAY_ALERT_PUSH) {
                ignoreNextRadioCheck = true;
                int index = AppPreferences.getAlertPushType();
                ((RadioButton)settingRadioGroup.getChildAt(index)).setChecked(true);
            } else if (requestCode == ACTION_REQUEST_PERMISSION_CODE) {
                if (hasExactAlarmPermission(this)) {
                    if (!Settings.canDrawOverlays(this)) {
                        requestOverlayPermission(GRANT_OVERLAY_DAILY_PUSH);
                        return;
                    }
                    saveSelectedTime();
                }
            }
        }
    }
}
