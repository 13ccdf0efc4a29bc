package app.promotion;

import android.view.View;

import mars.MarsDayAdapter;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.app06.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.mars.MarsWeaBean;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.List;

/**
 * Runnable with two untyped arguments. What first and second must hold depends on kind.
 */
public final class DelayedUiTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * For kind 0, pass an AdsHelper and a ShadowActivity. For any other kind, pass an
     * ActivityMarsNow and a MarsWeaBean. Wrong types fail with ClassCastException in run().
     */
    public DelayedUiTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind 0 runs an ads helper task for an activity; any other kind fills the Mars daily list.
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdsHelper helper = (AdsHelper) first;
                ShadowActivity activity = (ShadowActivity) second;
                AdsHelper.runActivityTask(helper, activity);
                break;
            }
            default: {
                ActivityMarsNow target = (ActivityMarsNow) first;
                MarsWeaBean bean = (MarsWeaBean) second;
                MarsDayAdapter dailyAdapter = target.dailyAdapter;
                List sols = bean.getSols();
                // The adapter keeps its own list object and only its contents are replaced.
                // getSols() must not return null.
                dailyAdapter.items.clear();
                dailyAdapter.items.addAll(sols);
                dailyAdapter.notifyDataSetChanged();
                ((ActivityMarsNowBinding) ((BaseActivity) target).viewBinding).btnDaily.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
