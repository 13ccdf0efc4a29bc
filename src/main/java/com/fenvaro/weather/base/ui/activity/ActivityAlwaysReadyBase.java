/*
 * Settings screen for three carry reminders, each a checkbox that gates a seek bar: coat by
 * temperature, umbrella by percentage with rain and snow sub-options, and sunscreen by UV level.
 * initViews configures the bars, restores every checkbox and bar value from preferences, then
 * hands off to the subclass through changeUiStyle. initData installs the click, check and progress
 * listeners. The progress listeners refresh the value labels on every change but write preferences
 * only when a drag finishes. updateSliderState keeps a bar's enabled state, its checkbox and its
 * colours in step.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.AppUtils;

import alwaysready.CheckViewClickListener;
import app.ui.listeners.CoatToggleListener;
import app.ui.listeners.SunscreenToggleListener;
import app.ui.listeners.UmbrellaRainToggleListener;
import app.ui.listeners.UmbrellaSnowToggleListener;
import app.ui.listeners.UmbrellaToggleListener;
import app.ui.listeners.WeatherDataObserver;
import androidx.viewbinding.ViewBinding;
import cn.thonor.ctshttqyg.R;
import app.common.AppPreferences;
import app.common.WeatherFormat;
import analytics.AnalyticsTracker;
import app.weather.ui.MenuClickListener;
import app.weather.ui.ModeClickDispatcher;
import listener.MultiActionClickListener;
import app.weather.ui.SecondaryClickDispatcher;
import app.weather.ui.SwitchClickListener;
import app.weather.ui.ToggleClickListener;
import seekbar.SeekBarConfigBuilder;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

import java.util.Locale;

public abstract class ActivityAlwaysReadyBase<T extends ActivityAlwaysReadyBaseBinding> extends BaseActivity<T> {
    /**
     * Same value as the argument onBackPressed passes to notifySettingChanged; nothing in this
     * class reads the constant.
     */
    public static final int ALWAYS_READY = -1;

    /**
     * initViews uses this to restore each bar and checkbox pair from the saved flags. For the
     * umbrella bar it also clears the rain and snow boxes and stores false when switched off; when
     * switched on with neither sub-option selected, it selects both.
     */
    public final void updateSliderState(BubbleSeekBar seekBar, CheckBox checkBox, boolean isChecked) {
        seekBar.setEnabled(isChecked);
        checkBox.setChecked(isChecked);
        int trackAndThumbColor;
        int bubbleAccentColor;
        // An unchecked pair gets the two unavailable colours and a checked one gets switch_off and
        // switch_on. The first colour goes to the track and section text, the second to the second
        // track, thumb, thumb text and bubble.
        if (!isChecked) {
            trackAndThumbColor = this.getResources().getColor(R.color.unavailable_color);
            bubbleAccentColor = this.getResources().getColor(R.color.unavailable_second_color);
        } else {
            trackAndThumbColor = this.getResources().getColor(R.color.switch_off);
            bubbleAccentColor = this.getResources().getColor(R.color.switch_on);
        }
        SeekBarConfigBuilder configBuilder = seekBar.getConfigBuilder();
        configBuilder.trackColor = trackAndThumbColor;
        configBuilder.sectionTextColor = trackAndThumbColor;
        configBuilder.secondTrackColor = bubbleAccentColor;
        configBuilder.thumbColor = bubbleAccentColor;
        configBuilder.thumbTextColor = bubbleAccentColor;
        configBuilder.bubbleColor = bubbleAccentColor;
        // build() is called once all six fields are set, the same pattern every bar configuration
        // in this class follows.
        configBuilder.build();
        // Bars are told apart by view id; only the umbrella bar has dependent checkboxes.
        if (seekBar.getId() == ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarUmbrella.getId()) {
            if (!isChecked) {
                ((ActivityAlwaysReadyBaseBinding) super.viewBinding).umbrellaCheckBox.setChecked(false);
                ((ActivityAlwaysReadyBaseBinding) super.viewBinding).rainCheckBox.setChecked(false);
                ((ActivityAlwaysReadyBaseBinding) super.viewBinding).snowCheckBox.setChecked(false);
                AppUtils.putBoolean(AppPreferences.app, "setting_bring_umbrella", false);
            } else {
                boolean isRainChecked = ((ActivityAlwaysReadyBaseBinding) super.viewBinding).rainCheckBox.isChecked();
                boolean isSnowChecked = ((ActivityAlwaysReadyBaseBinding) super.viewBinding).snowCheckBox.isChecked();
                // Ensures at least one sub-option is on after enabling; if either is already
                // ticked, both are left as they are.
                if (!isRainChecked && !isSnowChecked) {
                    ((ActivityAlwaysReadyBaseBinding) super.viewBinding).rainCheckBox.setChecked(true);
                    ((ActivityAlwaysReadyBaseBinding) super.viewBinding).snowCheckBox.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports after the superclass handles the back press.
        AnalyticsTracker.notifySettingChanged(-1);
    }

    @Override
    public final void initViews() {
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).titleView.tvTitle.setText(this.getString(R.string.co_always_ready));
        TextView tvCoatLower = ((ActivityAlwaysReadyBaseBinding) super.viewBinding).tvCoatLower;
        // The coat labels show the fixed ends of the range, -1 and 20 degrees, formatted for
        // display.
        String lowerText = WeatherFormat.formatTemperature(-1.0d);
        tvCoatLower.setText(lowerText);
        TextView tvCoatHigher = ((ActivityAlwaysReadyBaseBinding) super.viewBinding).tvCoatHigher;
        String higherText = WeatherFormat.formatTemperature(20.0d);
        tvCoatHigher.setText(higherText);
        SeekBarConfigBuilder configBuilder = ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarCoat.getConfigBuilder();
        configBuilder.rtl = super.isRtl;
        // Coat bar bounds come from -1 and 20 passed through convertTemperature, so the range
        // follows the converted scale. Progress starts at the minimum and is replaced once the
        // saved value is read below.
        double d = -1.0;
        int percent = WeatherFormat.convertTemperature(d);
        configBuilder.min = percent;
        configBuilder.progress = percent;
        double d2 = 20.0;
        int progress = WeatherFormat.convertTemperature(d2);
        configBuilder.max = progress;
        configBuilder.build();
        SeekBarConfigBuilder configBuilder2 = ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarUmbrella.getConfigBuilder();
        configBuilder2.rtl = super.isRtl;
        configBuilder2.build();
        SeekBarConfigBuilder configBuilder3 = ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarSunscreen.getConfigBuilder();
        configBuilder3.rtl = super.isRtl;
        configBuilder3.build();
        ViewBinding viewBindingBase = super.viewBinding;
        // Restores each checkbox from its saved flag. For the umbrella this can tick or clear rain
        // and snow, but the rain and snow flags restored just below override that.
        this.updateSliderState(((ActivityAlwaysReadyBaseBinding) viewBindingBase).seekBarSunscreen, ((ActivityAlwaysReadyBaseBinding) viewBindingBase).sunscreenCheckBox, AppPreferences.isBringSunscreen());
        ViewBinding viewBindingBase2 = super.viewBinding;
        this.updateSliderState(((ActivityAlwaysReadyBaseBinding) viewBindingBase2).seekBarUmbrella, ((ActivityAlwaysReadyBaseBinding) viewBindingBase2).umbrellaCheckBox, AppPreferences.isBringUmbrella());
        ViewBinding viewBindingBase3 = super.viewBinding;
        this.updateSliderState(((ActivityAlwaysReadyBaseBinding) viewBindingBase3).seekBarCoat, ((ActivityAlwaysReadyBaseBinding) viewBindingBase3).coatCheckBox, AppPreferences.isBringCoast());
        ActivityAlwaysReadyBaseBinding activityAlwaysReadyBase = (ActivityAlwaysReadyBaseBinding) super.viewBinding;
        Context app = AppPreferences.app;
        // Both sub-options default to on when never saved.
        boolean settingUmbrellaWithRain = AppUtils.getBoolean(app, "setting_umbrella_with_rain", true);
        activityAlwaysReadyBase.rainCheckBox.setChecked(settingUmbrellaWithRain);
        ActivityAlwaysReadyBaseBinding activityAlwaysReadyBase2 = (ActivityAlwaysReadyBaseBinding) super.viewBinding;
        Context app2 = AppPreferences.app;
        boolean settingUmbrellaWithSnow = AppUtils.getBoolean(app2, "setting_umbrella_with_snow", true);
        activityAlwaysReadyBase2.snowCheckBox.setChecked(settingUmbrellaWithSnow);
        // Clamps the saved coat threshold into the -1 to 20 range the bar is built from before it
        // is shown; a stored 25 is rewritten as 20, a stored -3 as -1.
        if (AppPreferences.getCoastProb() > 20.0f) {
            AppPreferences.setCoastProb(20.0f);
        } else if (AppPreferences.getCoastProb() < -1.0f) {
            AppPreferences.setCoastProb(-1.0f);
        }
        // With unit 0 the raw stored float (15 when unset) is truncated to the int progress, so
        // 15.7 becomes 15. Otherwise the value goes through convertTemperature to match the bar's
        // converted bounds. The label below formats getCoastProb() directly, so it keeps any
        // fraction the bar drops.
        int settingCoastProb = AppPreferences.getTemperatureUnit() == 0 ? (int) AppUtils.getFloat(AppPreferences.app, "setting_coast_prob", 15.0f) : WeatherFormat.convertTemperature(AppPreferences.getCoastProb());
        String coastData = WeatherFormat.formatTemperature(AppPreferences.getCoastProb());
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarCoat.setProgress(settingCoastProb);
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).tvCoatCurrentProgress.setText(coastData);
        Context app3 = AppPreferences.app;
        // UV level defaults to 6 and is shown as "Lv 6".
        int uvProb = AppUtils.getInt(app3, "setting_sunscreen_prob", 6);
        String string = "Lv " + uvProb;
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).tvSunscreenCurrentProgress.setText(string);
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarSunscreen.setProgress(uvProb);
        Context app4 = AppPreferences.app;
        // Umbrella threshold defaults to 50, shown as "50%".
        int totalUmbrellaProb = AppUtils.getInt(app4, "setting_umbrella_prob", 50);
        String percentStr = totalUmbrellaProb + "%";
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).tvUmbrellaCurrentProgress.setText(percentStr);
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarUmbrella.setProgress(totalUmbrellaProb);
        // Subclass styling runs last, after every bar and label holds its restored state.
        this.changeUiStyle();
    }

    @Override
    public final void initData() {
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).titleView.btnBack.setOnClickListener(new SecondaryClickDispatcher(this, 2));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).uvIndexInfo.setOnClickListener(new ModeClickDispatcher(this, 3));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).sunscreenCheckView.setOnClickListener(new MenuClickListener(this, 3));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).sunscreenCheckBox.setOnCheckedChangeListener(new SunscreenToggleListener(this));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).coatCheckView.setOnClickListener(new MultiActionClickListener(this, 2));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).coatCheckBox.setOnCheckedChangeListener(new CoatToggleListener(this));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).umbrellaCheckView.setOnClickListener(new ToggleClickListener(this, 2));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).umbrellaCheckBox.setOnCheckedChangeListener(new UmbrellaToggleListener(this));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).rainCheckView.setOnClickListener(new CheckViewClickListener(this, 0));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).rainCheckBox.setOnCheckedChangeListener(new UmbrellaRainToggleListener(this));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).snowCheckView.setOnClickListener(new SwitchClickListener(this, 2));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).snowCheckBox.setOnCheckedChangeListener(new UmbrellaSnowToggleListener(this));
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarSunscreen.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public final void onProgressChanged(int uv, float progressFloat) {
                // Updates the label only; saving happens in onProgressFinished.
                String uvIndex = "Lv " + uv;
                ((ActivityAlwaysReadyBaseBinding) ActivityAlwaysReadyBase.this.viewBinding).tvSunscreenCurrentProgress.setText(uvIndex);
            }

            @Override
            public final void onStartTracking() {
            }

            @Override
            public final void onProgressFinished(int i, float f) {
                Context app = AppPreferences.app;
                // Stores the int level under the same key initViews reads.
                AppUtils.putInt(app, "setting_sunscreen_prob", i);
            }
        });
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarCoat.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public final void onProgressChanged(int i, float f) {
                // The bar shows Fahrenheit when that unit is selected; convert back to Celsius
                float realLevel;
                // Converts from the float reading rather than the int step, so 50 gives (50 - 32)
                // / 1.8 = 10.0; unit 0 takes the int step directly.
                if (AppPreferences.getTemperatureUnit() != 0) {
                    realLevel = (float) ((f - 32.0d) / 1.8d);
                } else {
                    realLevel = i;
                }
                String data = WeatherFormat.formatTemperature(realLevel);
                ((ActivityAlwaysReadyBaseBinding) ActivityAlwaysReadyBase.this.viewBinding).tvCoatCurrentProgress.setText(data);
            }

            @Override
            public final void onProgressFinished(int i, float f) {
                float floatValue;
                // Same conversion as onProgressChanged, so the saved threshold is on the same
                // scale as the label; a reading of 68 saves 20.0.
                if (AppPreferences.getTemperatureUnit() != 0) {
                    floatValue = (float) ((f - 32.0d) / 1.8d);
                } else {
                    floatValue = i;
                }
                AppPreferences.setCoastProb(floatValue);
            }

            @Override
            public final void onStartTracking() {

            }
        });
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).seekBarUmbrella.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public final void onProgressChanged(int i, float f) {
                // Formats with the default locale, so 70 becomes "70%"; the doubled percent sign
                // emits a literal %.
                String data = String.format(Locale.getDefault(), "%d%%", i);
                ((ActivityAlwaysReadyBaseBinding) ActivityAlwaysReadyBase.this.viewBinding).tvUmbrellaCurrentProgress.setText(data);
            }

            @Override
            public final void onProgressFinished(int i, float f) {
                Context app = AppPreferences.app;
                // Saved only when the drag finishes, under the key initViews reads at startup.
                AppUtils.putInt(app, "setting_umbrella_prob", i);
            }

            @Override
            public final void onStartTracking() {

            }
        });
        ((ActivityAlwaysReadyBaseBinding) super.viewBinding).viewMainContent.setOnScrollChangeListener(new WeatherDataObserver(this, 0));
    }

    /**
     * Hook for subclass styling, called at the end of initViews.
     */
    public abstract void changeUiStyle();
}
