package app.weather.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.thonor.ctshttqyg.R;

import app.home.holder.HeaderHolder;
import app.common.AppPreferences;
import app.weather.adapter.CurrentLinearAdapter.CurrentLinearHolder;
import app.forecast.WindForecastDialog;
import app.util.CollectionUtils;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderHeaderBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;

import helpers.ParamsRelationHelper;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Runs one of seven click actions chosen by mode. The target must be the type that mode's case casts
 * it to, or the click throws ClassCastException. Any mode other than 0 to 5 runs the data-source
 * branch.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiActionClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AqiFullMapHolder holder = (AqiFullMapHolder) target;
                if (holder.getContext() != null) {
                    // The settings dialog is built on the first click and only refreshed on later
                    // ones.
                    if (holder.settingDialog == null) {
                        holder.createSettingDialog();
                    } else {
                        holder.refreshSettings();
                    }
                    Dialog dialog = holder.settingDialog;
                    // Show only if a dialog exists after init or refresh. Without a context, the
                    // click does nothing.
                    if (dialog != null) {
                        dialog.show();
                        // Cancel-on-outside-touch is applied again on every open, after show.
                        holder.settingDialog.setCanceledOnTouchOutside(true);
                    }
                }
                break;
            }
            case 1: {
                // The view's context must be an ActivityWeatherMain. The stored alarm map is
                // handed over before the alarm banner is hidden.
                HeaderHolder holder = (HeaderHolder) target;
                ((ActivityWeatherMain) holder.itemView.getContext()).updateAlarmMap(ActivityWeatherMain.showAlarmMap, true);
                ((LayoutMainHolderHeaderBinding) holder.binding).alarmView.setVisibility(View.GONE);
                break;
            }
            case 2: {
                CurrentLinearHolder holder = (CurrentLinearHolder) target;
                // The context is wrapped in a WeakReference. The key comes from the adapter's
                // listener, and false is passed, where the trend screen passes true.
                WindForecastDialog.showWindFrom(new WeakReference<>(holder.itemView.getContext()), holder.adapter.listener.key, false);
                break;
            }
            case 3: {
                ActivityCitiesSearchBase activity = (ActivityCitiesSearchBase) target;
                Editable text = ((ActivityCitiesSearchBaseBinding) activity.binding).viewSearchTv.getText();
                // A null text throws NullPointerException instead of searching for an empty
                // keyword.
                Objects.requireNonNull(text);
                String keyword = text.toString().trim();
                // Trimming comes first, so whitespace-only input counts as empty and shows the
                // no-city toast instead of searching.
                if (TextUtils.isEmpty(keyword)) {
                    // A failing toast is logged and swallowed so the click does not crash.
                    try {
                        Toast.makeText(activity, activity.getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The keyboard is hidden before the search starts.
                    CollectionUtils.hideKeyboard(activity);
                    activity.searchCities(keyword);
                }
                break;
            }
            case 4: {
                // Tapping the title four times turns on test mode; a fifth tap resets the counter.
                ActivitySettingWindowBase activity = (ActivitySettingWindowBase) target;
                int count = activity.titleClickCount + 1;
                activity.titleClickCount = count;
                // The reset only restarts counting. pendingLoad is never set back to false
                // here.
                if (count > 4) {
                    activity.titleClickCount = 0;
                } else if (count == 4) {
                    activity.pendingLoad = true;
                    Toast.makeText(activity.getApplicationContext(),
                            "\u9577\u6309\u6a19\u984c\u6e2c\u8a66\u6a21\u5f0f\u5df2\u958b\u555f", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                // The setting window's OFF: the daily push time is cleared, its work cancelled,
                // and the window closes.
                ActivitySettingWindowBase activity = (ActivitySettingWindowBase) target;
                AppPreferences.setDailyPushTime("");
                ParamsRelationHelper.scheduleDailyPush("");
                activity.onBackPressed();
                break;
            }
            default: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) target;
                // This branch always selects data source 3 and checks its radio button.
                activity.selectedSource = 3;
                activity.checkSelectedRadio();
                break;
            }
        }
    }
}
