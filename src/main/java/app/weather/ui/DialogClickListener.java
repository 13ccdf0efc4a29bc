/*
 * Carries out one of eight click actions by mode, on a target cast to the type each case expects.
 * The largest case checks the network, then applies a data-source choice from a radio group. The
 * others open or refresh the air-quality setting dialog, go back, reload astronomy, exit the
 * launch screen, scroll the precipitation chart home, forward a click to a fragment layout, or
 * replay a UV line animation.
 */
package app.weather.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.view.widget.UvIndexLineView;

import app.common.AppExecutors;
import app.util.CollectionUtils;

public final class DialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AqiMapHolder holder = (AqiMapHolder) target;
                // Without a context nothing happens. With one, the dialog is built on the first
                // click, and later clicks sync the existing dialog's views instead of building it
                // again.
                if (holder.getContext() != null) {
                    if (holder.settingDialog == null) {
                        holder.showSettingDialog();
                    } else {
                        holder.syncSettingViews();
                    }
                    Dialog dialog = holder.settingDialog;
                    // The null check covers a showSettingDialog call that leaves settingDialog
                    // unset. Otherwise the dialog is shown and made cancelable by an outside
                    // touch.
                    if (dialog != null) {
                        dialog.show();
                        holder.settingDialog.setCanceledOnTouchOutside(true);
                    }
                }
                break;
            }
            case 1: {
                ActivityWeatherDataSource activity = (ActivityWeatherDataSource) target;
                if (CollectionUtils.isNetworkAvailable(activity)) {
                    ActivityWeatherDataSourceBinding binding = (ActivityWeatherDataSourceBinding) activity.binding;
                    // This starts at the saved index, so if no button is checked the choice counts
                    // as unchanged and the activity just finishes. Otherwise the first checked
                    // button wins.
                    int checkedIndex = activity.selectedIndex;
                    for (int i = 0; i < binding.settingRadioGroup.getChildCount(); i++) {
                        if (((RadioButton) binding.settingRadioGroup.getChildAt(i)).isChecked()) {
                            checkedIndex = i;
                            break;
                        }
                    }
                    // A changed choice shows an interstitial and queues work on the I/O executor
                    // without finishing here. An unchanged one just finishes. Indexes above 3
                    // leave currentDatasource as it was.
                    if (checkedIndex != activity.selectedIndex) {
                        // Radio button index i selects the source at that place in
                        // datasource_entries: 2, 3, 4, 1.
                        if (checkedIndex == 0) {
                            activity.currentDatasource = 2;
                        } else if (checkedIndex == 1) {
                            activity.currentDatasource = 3;
                        } else if (checkedIndex == 2) {
                            activity.currentDatasource = 4;
                        } else if (checkedIndex == 3) {
                            activity.currentDatasource = 1;
                        }
                        // Example: saved index 0 and button 2 checked give currentDatasource 4,
                        // then the interstitial, then the queued task, with no finish call here.
                        AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(activity);
                        AppExecutors.getInstance().singleExecutor.execute(new androidx.core.widget.e_2(activity, 1));
                        return;
                    }
                    activity.finish();
                    return;
                }
                try {
                    // With no network the toast reports the error; any exception from building or
                    // showing it is printed and the click ends.
                    Toast.makeText(activity, activity.getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2:
                ((ActivityAlertWithEarthquakeBase) target).onBackPressed();
                break;
            case 3:
                ((ActivityTodayAstronomicalBase) target).loadAstronomy();
                break;
            case 4: {
                ActivityWeatherLaunchBase activity = (ActivityWeatherLaunchBase) target;
                // The launch screen is force-finished before the ads helper's exit hook runs with
                // the application.
                activity.forceFinish();
                AdsHelper.getInstance(activity.getApplication()).onExit();
                break;
            }
            case 5: {
                // Smooth-scrolls the precipitation chart back to its origin, 0 and 0.
                ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) target;
                ((ActivityWeatherTrendBaseBinding) activity.binding).precipitationScroll.smoothScrollTo(0, 0);
                break;
            }
            case 6:
                ((DatasourceHourlyDetailFragment) target).binding.wbLayout.callOnClick();
                break;
            // Any mode outside 0 to 6 starts the UV index line view's animator.
            default:
                ((UvIndexLineView) target).animator.start();
                break;
        }
    }
}
