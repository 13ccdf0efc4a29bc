package androidx.appcompat.widget;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;

import weather.ui.holder.RadarWebViewListener;

/**
 * A posted step; kind says which, and target must be of the type that kind names.
 */
public final class a1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // The main screen's radar page is ready: its locate button shows.
                ((BaseLayoutHolderMainRadarBinding) ((RadarWebViewListener) target).holder.binding).btnLocationMy.setVisibility(View.VISIBLE);
                break;
            case 4: {
                // The full radar page was touched at its bottom controls: its locate and exit
                // buttons give way.
                app.forecast.BaseRadarDialog dialog = ((app.forecast.WebPageListener) target).fragment;
                dialog.binding.btnLocationMy.setVisibility(View.GONE);
                dialog.binding.btnExitFullMap.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // The settings screen is laid out: when a font size change recreated it, the list
                // comes back at the font size row the user was editing.
                com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding settings =
                        ((com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase<?>) target).viewBinding;
                if (com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase.sCurrentSettingType == 9) {
                    settings.settingScroll.scrollTo(0, settings.viewSettingDisplay.getTop() + settings.displayFontSizeView.getTop());
                }
                break;
            }
            default:
                throw new UnsupportedOperationException("a1_2 kind " + kind);
        }
    }
}
