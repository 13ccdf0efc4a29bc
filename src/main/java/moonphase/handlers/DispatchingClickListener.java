/*
 * One click listener class serves many screens, with type choosing both the action and the class
 * target is cast to. Types 0, 4 and 5 send a back press to a moon phase, alarm or trend activity;
 * 1 calls show on an ads listener; 2 calls startTrendWithAds from a list holder's context; 3 opens
 * the constellation dialog; 6 and 7 act on daily weather fragments; any other value selects a
 * layer on the radar layout. A target whose class does not match its type fails with
 * ClassCastException on the first click.
 */
package moonphase.handlers;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityCallback;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads3.InterstitialAdsListener;
import app.forecast.ConstellationDialog;
import app.home.holder.CurrentHolder;
import app.weather.daily.DailyWeatherFragment;
import app.weather.launch.ActivityLauncher;

import java.lang.ref.WeakReference;

/**
 * Click listener whose action is chosen by a type and applied to the given target.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value outside 0 to 7, such as 8 or -1, takes the default radar
     * branch.
     */
    public final int type;
    public final Object target;

    public DispatchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                MoonPhaseActivity activity = (MoonPhaseActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                InterstitialAdsListener adListener = (InterstitialAdsListener) target;
                // A null target is allowed here and makes the click do nothing.
                if (adListener != null) {
                    adListener.show();
                    return;
                }
                return;
            }
            case 2: {
                CurrentHolder holder = (CurrentHolder) target;
                int i2 = CurrentHolder.VIEW_TYPE;
                Context context = holder.itemView.getContext();
                // The holder's own item view supplies the context, with 0 as the second argument.
                ActivityLauncher.startTrendWithAds(context, 0);
                return;
            }
            case 3: {
                // The change button is made unclickable before the dialog is built, and this
                // branch never makes it clickable again.
                ActivityConstellationBase activity2 = (ActivityConstellationBase) target;
                String str = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
                ((ActivityConstellationBaseBinding) ((BaseActivity) activity2).viewBinding).itemChangeBtn.setClickable(false);
                WeakReference<ActivityConstellationBase> weakReference = new WeakReference<>(activity2);
                ActivityCallback callback = new ActivityCallback(activity2);
                ConstellationDialog dialog = new ConstellationDialog();
                AppCompatActivity hostActivity = (AppCompatActivity) weakReference.get();
                // The dialog is shown only while the host activity is not destroyed; otherwise the
                // click just leaves the button disabled.
                if (!((ShadowActivity) hostActivity).isDestroyed()) {
                    FragmentManager fragmentManager = ((FragmentActivity) hostActivity).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4099);
                    // The dismiss listener is set before show, so the callback wrapping the
                    // activity is in place for any dismissal.
                    dialog.dismissListener = callback;
                    dialog.show(transaction, "DialogConstellationType");
                    return;
                }
                return;
            }
            case 4: {
                ActivityWeatherAlarmBase activity3 = (ActivityWeatherAlarmBase) target;
                activity3.onBackPressed();
                return;
            }
            case 5: {
                ActivityWeatherTrendBase activity4 = (ActivityWeatherTrendBase) target;
                activity4.onBackPressed();
                return;
            }
            case 6: {
                DatasourceDailyDetailFragment fragment = (DatasourceDailyDetailFragment) target;
                // If the activity's WB source has failed, the card goes to handleFailedState
                // instead of the click being forwarded to wbLayout.
                if (!fragment.activity.isFailedWB) {
                    fragment.binding.wbLayout.callOnClick();
                    return;
                } else {
                    fragment.handleFailedState(fragment.binding.wbCard);
                    return;
                }
            }
            case 7: {
                DailyWeatherFragment fragment2 = (DailyWeatherFragment) target;
                // Only a switch from night to day does work; a click while daytime is already true
                // changes nothing. The header is updated before the detail views are repopulated.
                if (!fragment2.daytime) {
                    fragment2.daytime = true;
                    fragment2.updateHeader();
                    fragment2.populateDetailViews();
                    return;
                }
                return;
            }
            default: {
                GoWeatherRadarLayout layer = (GoWeatherRadarLayout) target;
                layer.selectLayer(4);
                layer.showControls();
                layer.layerArrowFlipped = false;
                return;
            }
        }
    }
}
