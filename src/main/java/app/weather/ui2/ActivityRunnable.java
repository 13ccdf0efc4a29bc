/*
 * Runs one of three fixed UI actions on an activity, chosen by the integer kind given at
 * construction. Kind 0 redraws the main screen's pager indicator. Kind 1 finishes a station-intent
 * activity and hands its intent to every registered refresh listener. Any other kind recolours the
 * settings window's outside area. The activity passed in must match the kind, because each branch
 * casts it to that kind's activity class.
 */
package app.weather.ui2;

import android.content.Intent;
import android.graphics.Color;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.activity.ActivityIntentStationBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import analytics.AnalyticsTracker;
import analytics.RefreshListener;

import java.util.HashMap;

public final class ActivityRunnable implements Runnable {
   public final ShadowActivity activity;
   public final int kind;

   public ActivityRunnable(ShadowActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ActivityWeatherMain mainActivity = (ActivityWeatherMain)this.activity;
            HashMap alarmMap = ActivityWeatherMain.showAlarmMap;
            ((ActivityWeatherMainBinding)mainActivity.viewBinding).viewPagerIndicator.invalidate();
            break;
         case 1:
            ActivityIntentStationBase stationActivity = (ActivityIntentStationBase)this.activity;
            int zeroValue = ActivityIntentStationBase.zeroValue;
            // The activity is finished first, and its intent is then read and passed on; with an
            // empty listener list, the only effect is the finish.
            stationActivity.finish();
            Intent intent = stationActivity.getIntent();
            // Each listener gets the same intent, with true as the second argument.
            for (RefreshListener listener : AnalyticsTracker.listeners) {
               listener.handleIntent(intent, true);
            }
            break;
         // This branch takes every kind other than 0 and 1, so it runs for 2 and also for any
         // larger value.
         default:
            ActivitySettingWindowBase settingActivity = (ActivitySettingWindowBase)this.activity;
            int requestCode = ActivitySettingWindowBase.REQUEST_CODE;
            ((ActivitySettingWindowBinding)settingActivity.viewBinding).settingOutside.setBackgroundColor(Color.parseColor("#37000000"));
      }

   }
}
