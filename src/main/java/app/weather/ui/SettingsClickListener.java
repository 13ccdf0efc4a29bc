/*
 * Runs one of eight click actions by mode on a target cast per case: toggling the full map's tips
 * table, opening the air-quality screen, clearing a city search, starting location, picking the
 * fourth setting option, handling taps on a radar dialog or radar card, and dismissing the
 * wind-level dialog. The two radar cases share one pattern: a quick second tap reloads the page,
 * and a slower tap recenters the web view on the current city.
 */
package app.weather.ui;

import android.view.View;
import android.widget.RadioButton;

import cn.thonor.ctshttqyg.R;

import app.forecast.BaseRadarDialog;
import app.apod.SkyData;
import app.tree.CityEntry;
import app.weather.dialog.WindLevelDialog;
import app.weather.launch.ActivityLauncher;
import weather.ui.holder.RadarCardBase;
import app.home.holder.HeaderHolder;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public SettingsClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AqiFullMapHolder holder = (AqiFullMapHolder) target;
                // The XOR assignment flips tipsExpanded and tests the new value: true shows the
                // table and turns the button to 180 degrees, while false hides it and turns it
                // back to 0.
                if (!(holder.tipsExpanded ^= true)) {
                    holder.tipsTable.setVisibility(View.GONE);
                    holder.expandButton.animate().rotation(0.0F).setDuration(300L).start();
                } else {
                    holder.tipsTable.setVisibility(View.VISIBLE);
                    holder.expandButton.animate().rotation(180.0F).setDuration(300L).start();
                }
                break;
            }
            case 1: {
                HeaderHolder holder = (HeaderHolder) target;
                ActivityLauncher.startActivityByClass(holder.itemView.getContext(), ActivityWeatherAqi.class);
                break;
            }
            case 2: {
                ActivityCitiesSearchBase activity = (ActivityCitiesSearchBase) target;
                // The text is cleared only when getText is not null; the search result is cleared
                // either way.
                if (((ActivityCitiesSearchBaseBinding) activity.binding).viewSearchTv.getText() != null) {
                    ((ActivityCitiesSearchBaseBinding) activity.binding).viewSearchTv.getText().clear();
                }
                activity.clearSearchResult();
                break;
            }
            case 3: {
                BaseActivity activity = (ActivityLocationBase) target;
                activity.startLocation(true);
                break;
            }
            case 4: {
                ActivitySettingWindowBase activity = (ActivitySettingWindowBase) target;
                ((RadioButton) activity.settingRadioGroup.getChildAt(3)).setChecked(true);
                activity.applySelection(R.id.setting_radio_button_4);
                break;
            }
            case 5: {
                // A second click within 500 ms counts as a double click.
                BaseRadarDialog dialog = (BaseRadarDialog) target;
                // Example: startTime 1000 and a click at 1300 give 300, under 500, so the page
                // reloads; a click at 1700 gives 700, and the map recenters instead.
                if (System.currentTimeMillis() - dialog.startTime < 500L) {
                    // A double click loads the radar page at the city again.
                    dialog.loadRadarPage();
                } else {
                    SkyData provider = dialog.presenter;
                    // These early returns skip the timestamp update. A click with no provider or
                    // city does not open a double-click window.
                    if (provider == null) {
                        return;
                    }
                    CityEntry city = provider.getCity();
                    if (city == null) {
                        return;
                    }
                    double latitude = city.cityData.latitude;
                    double longitude = city.cityData.longitude;
                    dialog.webView.moveTo(latitude, longitude);
                }
                // Both branches that reach here record this click as the start of the next window.
                dialog.startTime = System.currentTimeMillis();
                break;
            }
            case 6: {
                // A second click within 500 ms counts as a double click.
                RadarCardBase card = (RadarCardBase) target;
                if (System.currentTimeMillis() - card.lastClickTime < 500L) {
                    // A double click loads the card's radar page again.
                    card.refreshCard();
                } else {
                    SkyData provider = card.skyData;
                    // As in the radar dialog, a missing provider or city returns before
                    // lastClickTime changes, so such a click opens no double-click window.
                    if (provider == null) {
                        return;
                    }
                    CityEntry city = provider.getCity();
                    if (city == null) {
                        return;
                    }
                    double latitude = city.cityData.latitude;
                    double longitude = city.cityData.longitude;
                    card.webView.moveTo(latitude, longitude);
                }
                // The stored time is also set after a reload, so a third quick click reloads
                // again.
                card.lastClickTime = System.currentTimeMillis();
                break;
            }
            // Any mode outside 0 to 6 dismisses the target as a WindLevelDialog.
            default:
                ((WindLevelDialog) target).dismiss();
                break;
        }
    }
}
