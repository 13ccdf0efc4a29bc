/*
 * Runs a fifth set of kind-keyed click actions. Kind 0 closes the map holder's activity with its
 * exit transition, kind 1 counts taps on a settings title, and kind 2 goes back from the health
 * screen. Kind 3 and every other value pass the click to the WWO data-source card, from the switch
 * activity and the hourly fragment respectively.
 */
package app.weather.ui;

import android.view.View;
import android.widget.Toast;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * Click listener whose action depends on {@code kind}; {@code target} is the
 * object the action works on.
 */
public final class WindowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WindowClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder) this.target;
                ((ShadowActivity) holder.getContext()).finishAfterTransition();
                return;
            case 1:
                ActivitySettingWindowBase settingWindow = (ActivitySettingWindowBase) this.target;
                // Taps one to three do nothing, the fourth sets pendingLoad and shows a toast, and
                // the fifth resets the count to 0, so the cycle repeats every five taps; for
                // example, count 3 becomes 4 and shows the toast, and count 4 becomes 5 and
                // resets.
                settingWindow.titleClickCount++;
                if (settingWindow.titleClickCount > 4) {
                    settingWindow.titleClickCount = 0;
                    return;
                } else if (settingWindow.titleClickCount == 4) {
                    settingWindow.pendingLoad = true;
                    Toast.makeText(settingWindow.getApplicationContext(), "長按標題測試模式已開啟", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            case 2:
                ((ActivityWeatherHealthBase) this.target).onBackPressed();
                return;
            case 3:
                ((ActivityDatasourceSwitchBaseBinding) ((ActivitySwitchDatasourceBase) this.target).viewBinding).wwoCard.callOnClick();
                return;
            default:
                DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) this.target;
                // Kinds 4 and above, and negative kinds, arrive here; a failed WWO source hands
                // the card to handleFailedState instead of clicking its layout.
                if (!fragment.activity.isFailedWWO) {
                    fragment.binding.wwoLayout.callOnClick();
                    return;
                } else {
                    fragment.handleFailedState(fragment.binding.wwoCard);
                    return;
                }
        }
    }
}
