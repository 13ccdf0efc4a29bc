/*
 * On a long press, shows the main activity's options dialog. The first press builds the dialog
 * from the activity's option items with a BackgroundPickerListener and stores it on the activity.
 * Later presses reuse that same dialog.
 */
package app.weather.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

public final class MainLongClickListener implements View.OnLongClickListener {
   public final ActivityWeatherMain activity;

   public MainLongClickListener(ActivityWeatherMain activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onLongClick(View view) {
      ActivityWeatherMain mainActivity = this.activity;
      if (mainActivity.optionsDialog == null) {
         AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
         String[] items = mainActivity.optionItems;
         BackgroundPickerListener listener = new BackgroundPickerListener(mainActivity);
         builder.setItems(items, listener);
         mainActivity.optionsDialog = builder.create();
         mainActivity.optionsDialog.setCanceledOnTouchOutside(true);
      }
      mainActivity.optionsDialog.show();
      // Returning true consumes the long press, so the view does not also report a normal click.
      return true;
   }
}
