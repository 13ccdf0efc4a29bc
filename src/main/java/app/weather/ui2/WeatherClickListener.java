/*
 * One click listener class covers eight different buttons, and the kind chosen at construction
 * picks both the branch and the type that target is cast to. Kinds 0 and 1 open the widget and
 * hourly screens through the ad-aware launcher. Kind 2 switches the city search screen to its jp
 * city list. Kind 3 selects the second setting option. Kind 4 goes back from the earthquake
 * screen. Kind 5 activates the ow data source card. Kind 6 closes the full-screen radar dialog.
 * Any other kind reloads the radar card's web view.
 */
package app.weather.ui2;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherWidget;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import app.forecast.FullScreenRadarDialog;
import weather.ui.holder.MsnRadarCardHolder;
import app.home.holder.HeaderHolder;
import app.weather.launch.ActivityLauncher;

import java.util.HashMap;

public final class WeatherClickListener implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public WeatherClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ActivityWeatherMain mainActivity = (ActivityWeatherMain)this.target;
            HashMap alarmMap = ActivityWeatherMain.showAlarmMap;
            ((ActivityWeatherMainBinding)mainActivity.viewBinding).btnWidget.setImageResource(R.mipmap.ic_skid06_widgets);
            // The widget button's icon is replaced first, and then the widget screen opens through
            // the launcher.
            ActivityLauncher.startActivityWithAds(mainActivity, ActivityWeatherWidget.class);
            break;
         case 1:
            HeaderHolder holder = (HeaderHolder)this.target;
            int viewType = HeaderHolder.VIEW_TYPE;
            // A holder is not a context, so the context comes from its item view.
            Context context = holder.itemView.getContext();
            ActivityLauncher.startActivityWithAds(context, ActivityWeatherHourly.class);
            break;
         case 2:
            ActivityCitiesSearchBase searchActivity = (ActivityCitiesSearchBase)this.target;
            int addNewLocation = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
            ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).viewSearchResultEmpty.setVisibility(View.GONE);
            ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).jpCitiesButton.setClickable(false);
            ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).jpCitiesButton.setCompoundDrawables(null, null, null, null);
            // The activity records that the jp city list is showing before the views change.
            searchActivity.jpCityListShowing = true;
            // The cast requires that the button sits inside a ConstraintLayout.
            Object params = ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).jpCitiesButton.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)params;
            // Re-anchors the button: it drops its start-to-start constraint, sits just after the
            // back button, lines up with it top and bottom, and reaches to the parent's end. The
            // change takes effect only when the params are set back on the button.
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.startToEnd = R.id.btn_back;
            layoutParams.topToTop = R.id.btn_back;
            layoutParams.bottomToBottom = R.id.btn_back;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).jpCitiesButton.setLayoutParams(layoutParams);
            ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).searchView.setVisibility(View.GONE);
            ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).searchRecycler.setVisibility(View.GONE);
            ((ActivityCitiesSearchBaseBinding)((BaseActivity)searchActivity).viewBinding).jpCitySelectView.setVisibility(View.VISIBLE);
            break;
         case 3:
            ActivitySettingWindowBase settingActivity = (ActivitySettingWindowBase)this.target;
            // Takes the radio group's child at index 1, which must exist and be a RadioButton, and
            // checks it.
            RadioButton radioButton = (RadioButton)settingActivity.settingRadioGroup.getChildAt(1);
            radioButton.setChecked(true);
            // The matching setting is then applied by passing setting_radio_button_2 to
            // applySelection.
            settingActivity.applySelection(R.id.setting_radio_button_2);
            break;
         case 4:
            ComponentActivity earthquakeActivity = (ActivityWeatherEarthquakeBase)this.target;
            int defaultIndex = ActivityWeatherEarthquakeBase.defaultIndex;
            earthquakeActivity.onBackPressed();
            break;
         case 5:
            ActivitySwitchDatasourceBase datasourceActivity = (ActivitySwitchDatasourceBase)this.target;
            // When ow has data, the click is replayed on the ow card, so the card's own listener
            // runs. When it has no data, onSourceClicked is called directly with the card.
            if (!datasourceActivity.owNoData) {
               ((ActivityDatasourceSwitchBaseBinding)((BaseActivity)datasourceActivity).viewBinding).owCard.callOnClick();
            } else {
               datasourceActivity.onSourceClicked(((ActivityDatasourceSwitchBaseBinding)((BaseActivity)datasourceActivity).viewBinding).owCard);
            }
            break;
         case 6:
            FullScreenRadarDialog radarDialog = (FullScreenRadarDialog)this.target;
            // The full-screen button is hidden before the dialog is dismissed.
            radarDialog.fullScreenButton.setVisibility(View.GONE);
            radarDialog.dismiss();
            break;
         default:
            MsnRadarCardHolder cardHolder = (MsnRadarCardHolder)this.target;
            // This branch takes kind 7 and any other value not matched above.
            cardHolder.webView.reloadOnNetworkChange();
      }
   }
}
