/*
 * On click, posts a MoreAnchorLayoutTask, carrying the main activity and the item list, to the
 * more-anchor view. The task therefore runs later on the main thread rather than inside the click
 * callback.
 */
package app.weather.ui2;

import android.view.View;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;

public final class MoreAnchorClickListener implements View.OnClickListener {
   public final ActivityWeatherMain activity;
   public final List items;

   public MoreAnchorClickListener(ActivityWeatherMain activity, List items) {
      this.activity = activity;
      // The list is handed to the task as given; this class does not copy it.
      this.items = items;
   }

   @Override
   public final void onClick(View view) {
      ActivityWeatherMain mainActivity = this.activity;
      List itemList = this.items;
      HashMap alarmMap = ActivityWeatherMain.showAlarmMap;
      ((ActivityWeatherMainBinding)((BaseActivity)mainActivity).viewBinding).moreAnchorView.post(new MoreAnchorLayoutTask(mainActivity, itemList));
   }
}
