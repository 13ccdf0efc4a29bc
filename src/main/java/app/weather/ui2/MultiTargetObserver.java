/*
 * Plays two roles. Its a method, called with an SQLiteDatabase, runs two SQL statements on it. Its
 * Observer side chooses by `type`. Type 0 sets the AQI activity's window background from an
 * Integer. Other types handle Mars weather data for the Mars activity.
 */
package app.weather.ui2;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import app.common.AppExecutors;
import app.support.ActionRunnable;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsWeaBean;
import com.tencent.shadow.core.runtime.ShadowActivity;

public final class MultiTargetObserver implements Observer, d8.y_2.a_2 {
  public final int type;

  public final Object owner;

  public MultiTargetObserver(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final Object a(Object value) {
    d8.y_2 eventStore = (d8.y_2)this.owner;
    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)value;
    // Removes every row from log_event_dropped before the upload time is stamped. The method
    // always returns null.
    sQLiteDatabase.execSQL("DELETE FROM log_event_dropped");
    // The value from getTime() on the owner's h field is joined directly into the SQL text.
    sQLiteDatabase.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.h.getTime());
    return null;
  }

  @Override
  public final void onChanged(Object value) {
    switch (this.type) {
      case 0: {
        ShadowActivity activity = (ActivityWeatherAqi)this.owner;
        // A null value would throw NullPointerException when unboxed below.
        Integer backgroundRes = (Integer)value;
        // -1 means no background resource
        if (backgroundRes.intValue() != -1)
          activity.getWindow().setBackgroundDrawableResource(backgroundRes);
        return;
      }
      default:
        break;
    }
    ActivityMarsNow activityMarsNow = (ActivityMarsNow)this.owner;
    MarsWeaBean marsWeaBean = (MarsWeaBean)value;
    // With no Mars data, an ActionRunnable with code 3 is queued on the fixed executor. Otherwise
    // the screen is updated with the data at once.
    if (marsWeaBean == null) {
      AppExecutors.getInstance().fixedExecutor.execute(new ActionRunnable(activityMarsNow, 3));
    } else {
      activityMarsNow.updateMarsData(marsWeaBean);
    }
  }
}
