/*
 * Opacity setting screen that drives the alpha of two shadow background views from a percentage
 * seek bar. initData restores the saved fraction from the "setting_background_alpha" preference
 * (0.5 when unset) and shows it on the bar, on both views and in a percentage label. It then
 * installs a listener. While the thumb moves, each progress value is applied to both views and the
 * label is hidden; only when the drag finishes is the value saved and the label shown again.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.activity.AppUtils;
import cn.thonor.ctshttqyg.R;
import app.common.AppPreferences;
import analytics.AnalyticsTracker;
import analytics.RefreshListener;
import format.FormatUtil;
import app.weather.ui.WeatherClickRouterA;

import com.fenvaro.weather.base.databinding.ActivityBackgroundAlphaBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

import java.util.Iterator;
import java.util.Objects;

public
abstract class ActivityBackgroundAlphaBase<T extends ActivityBackgroundAlphaBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void initData() {
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).titleView.btnBack.setOnClickListener(new WeatherClickRouterA(this, 2));
        // The preference holds a fraction while the bar works in percent, so the value is
        // multiplied by 100 for the bar; 0.5 gives progress 50.
        float alpha = AppUtils.getFloat(AppPreferences.app, "setting_background_alpha", 0.5F);
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).backgroundAlphaSeek.setProgress(alpha * 100.0f);
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).viewShadowBackground.setAlpha(alpha);
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).viewScrollShadowBackground.setAlpha(alpha);
        // The int cast truncates, so a stored 0.333 shows as 33 rather than being rounded.
        String text = FormatUtil.concat(new StringBuilder(), (int) (100.0f * alpha), " %");
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).backgroundAlphaValue.setText(text);
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).backgroundAlphaValue.setVisibility(View.VISIBLE);
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).backgroundAlphaSeek.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public final void onStartTracking() {
            }

            @Override
            public final void onProgressFinished(int p12, float progressFloat) {
                Context app = AppPreferences.app;
                // Persists progress divided by 100, so 35 becomes 0.35, the same scale initData
                // reads back.
                AppUtils.putFloat(app, "setting_background_alpha", ((float) p12) / 100.0f);
                ((ActivityBackgroundAlphaBaseBinding) ActivityBackgroundAlphaBase.this.viewBinding).backgroundAlphaValue.setVisibility(View.VISIBLE);
                Iterator<RefreshListener> itListener = AnalyticsTracker.listeners.iterator();
                while (itListener.hasNext()) {
                    RefreshListener t = itListener.next();
                    Objects.requireNonNull(t);
                }
            }

            @Override
            public final void onProgressChanged(int p12, float progressFloat) {
                // Runs on every step of the drag. Negative fractions are clamped to 0 before
                // reaching setAlpha; anything else passes through unchanged.
                float alphaFloat = ((float) p12) / 100.0f;
                if (alphaFloat < 0.0f) {
                    ((ActivityBackgroundAlphaBaseBinding) ActivityBackgroundAlphaBase.this.viewBinding).viewShadowBackground.setAlpha(0.0f);
                    ((ActivityBackgroundAlphaBaseBinding) ActivityBackgroundAlphaBase.this.viewBinding).viewScrollShadowBackground.setAlpha(0.0f);
                } else {
                    ((ActivityBackgroundAlphaBaseBinding) ActivityBackgroundAlphaBase.this.viewBinding).viewShadowBackground.setAlpha(alphaFloat);
                    ((ActivityBackgroundAlphaBaseBinding) ActivityBackgroundAlphaBase.this.viewBinding).viewScrollShadowBackground.setAlpha(alphaFloat);
                }
                String text = p12 + " %";
                ((ActivityBackgroundAlphaBaseBinding) ActivityBackgroundAlphaBase.this.viewBinding).backgroundAlphaValue.setText(text);
                ((ActivityBackgroundAlphaBaseBinding) ActivityBackgroundAlphaBase.this.viewBinding).backgroundAlphaValue.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onPreCreate() {
    }

    @Override
    public final void initViews() {
        ((ActivityBackgroundAlphaBaseBinding) super.viewBinding).titleView.tvTitle.setText(this.getString(R.string.co_background_opacity));
    }
}
