package listener;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import android.content.Context;
import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

import app.home.holder.CurrentHolder;
import app.home.holder.JmaReportHolder;
import app.common.AppPreferences;
import app.tree.CityEntry;
import app.weather.launch.ActivityLauncher;
import datasource.WeatherDetailFragment;

/**
 * Click listener chosen by kind. Kind 2: the coat row of the always-ready screen flips its
 * checkbox, the same as tapping the box itself, or the city manage screen's °C button sets the
 * unit; target must be one of those screens.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                if (target instanceof ActivityWeatherManageBase) {
                    // The °C button of the city manage screen, as WeatherClickRouterC's °F: the
                    // unit is stored, °C shows at full size, °F dimmed, and the rows rebind.
                    ActivityWeatherManageBase manage = (ActivityWeatherManageBase) target;
                    AppPreferences.setTemperatureUnit(0);
                    ((ActivityWeatherManageBaseBinding) manage.viewBinding).buttonTempC.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                    ((ActivityWeatherManageBaseBinding) manage.viewBinding).buttonTempF.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200L).start();
                    manage.adapter.notifyItemRangeChanged(0, manage.adapter.getItemCount(), "REFRESH_TEMP");
                    break;
                }
                ActivityAlwaysReadyBase activity = (ActivityAlwaysReadyBase) target;
                ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
                binding.coatCheckBox.setChecked(!binding.coatCheckBox.isChecked());
                break;
            }
            case 1: {
                if (target instanceof CurrentHolder) {
                    // The moon phase row of the main screen's current card opens the moon phase
                    // screen for the card's city.
                    CurrentHolder holder = (CurrentHolder) target;
                    Context context = holder.itemView.getContext();
                    CityEntry city = holder.dataManager == null ? null : holder.dataManager.getCity();
                    if (city != null && city.cityData != null) {
                        context.startActivity(MoonPhaseActivity.getActionIntent(context, city.cityData.latitude,
                                city.cityData.longitude, System.currentTimeMillis(), city.cityData.timeZone));
                    }
                } else if (target instanceof ActivityJmaReportBase) {
                    // The back button of the JMA report screen.
                    ((ActivityJmaReportBase) target).onBackPressed();
                }
                break;
            }
            case 5: {
                if (target instanceof JmaReportHolder) {
                    // The more button of the main screen's JMA report card opens the report screen.
                    JmaReportHolder holder = (JmaReportHolder) target;
                    ActivityLauncher.startActivityWithAds(holder.itemView.getContext(), ActivityJmaReport.class);
                }
                break;
            }
            case 7: {
                if (target instanceof WindDirectionView) {
                    // A tap on the wind compass swings the needle to its heading again.
                    WindDirectionView compass = (WindDirectionView) target;
                    compass.currentValue = 0f;
                    compass.animateTo(compass.label, compass.label1, compass.targetValue - WindDirectionView.DEFAULT_OFFSET);
                } else if (target instanceof WeatherDetailFragment) {
                    // The Open Weather card of the data source preview selects that source (4).
                    WeatherDetailFragment fragment = (WeatherDetailFragment) target;
                    fragment.datasource.newDataSource = 4;
                    fragment.updateSelectedRadio(4);
                }
                break;
            }
            case 8: {
                // The zoom-in button of the radar card.
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                layout.resetLayerView();
                layout.radarWebView.loadUrl("javascript:zoom_in();");
                break;
            }
            case 6: {
                // The World Weather Online card of the data source preview's daily page selects
                // that source (2).
                DatasourceDailyDetailFragment fragment = (DatasourceDailyDetailFragment) target;
                fragment.activity.newDataSource = 2;
                fragment.selectDataSource(2);
                break;
            }
            case 3: {
                // The back button of the daily forecast screen.
                ((ActivityWeatherDailyBase) target).onBackPressed();
                break;
            }
            default:
                break;
        }
    }
}
