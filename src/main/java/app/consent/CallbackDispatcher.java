/*
 * Dispatches several unrelated callbacks through one class. `kind` chooses behavior only inside
 * onChanged, and every other interface method casts `target` to the one type it expects. A
 * consent-finished call starts ads and the splash countdown on a launch activity, and a
 * consent-update failure is logged and then forwarded as finished. Observed values either set a
 * window background or load hourly weather for a city and queue chart building. A cursor pass
 * records each row as a dropped event, and execute runs an event store's cleanUp.
 */
package app.consent;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.apod.SkyData;

import app.common.AppExecutors;
import app.common.AppPreferences;

import app.events.HourlyChartUiUpdater;

import app.metrics.LogEventDropped;

import app.promotion.ConsentCallback;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.Encoding;

import app.tree.CityEntry;

import app.ui.listeners.HourlyChartBuilder;

import app.ump.ConsentInfo;
import app.ump.FormError;

import app.util.CollectionUtils;

import model.HourlyWeather;

import cn.thonor.ctshttqyg.R;

import com.bumptech.glide.manager.i_2;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherNotification;
import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

public final class CallbackDispatcher implements ConsentInfo.FailureListener, Observer, SynchronizationGuard.CriticalSection, HourlyChartUiUpdater.Operation, ConsentCallback {
    /**
     * Only onChanged reads this: 1 and 2 select the two window-background cases, and any other
     * value selects the hourly-city case.
     */
    public final int kind;
    /**
     * Each interface method casts this to a different type, so an instance works only through the
     * interface that matches the object it was built with.
     */
    public final Object target;

    @Override
    public final void onConsentFinished() {
        // The activity is registered with the ads helper before ads are loaded, and then the
        // countdown starts with the activity's own splash delay.
        AbstractLaunchActivity activity = (AbstractLaunchActivity) this.target;
        int launchFlag = AbstractLaunchActivity.STATE_NONE;
        AdsHelper.getInstance(((ShadowActivity) activity).getApplication()).onActivityReady(activity);
        activity.loadAds();
        activity.startCountdown(activity.splashDelay);
        activity.timerStarted = true;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // Here the target is the callback to resume, so a failed update is only logged and the
        // flow still continues as if consent had finished.
        ConsentCallback callback = (ConsentCallback) this.target;
        Log.d("UMP", new StringBuilder("requestConsentInfoUpdate error: code: ")
                .append(error.errorCode).append(" msg: ").append((Object) error.message).toString());
        // When the target is null, the error is logged and nothing is forwarded.
        if (callback != null) {
            callback.onConsentFinished();
        }
    }

    @Override
    public void onChanged(Object newValue) {
        switch (this.kind) {
            case 1: {
                ActivityWeatherDaily activityWeatherDaily = (ActivityWeatherDaily) this.target;
                Integer integer = (Integer) newValue;

                int DEFAULT_TYPE = ActivityWeatherDaily.DEFAULT_TYPE;
                // A value of -1 leaves the window background unchanged, and any other value is
                // applied as a drawable resource id.
                if (integer.intValue() != -1) {
                    activityWeatherDaily.getWindow().setBackgroundDrawableResource(integer.intValue());
                }
                return;
            }
            case 2: {
                ActivityWeatherNotification activityWeatherNotification = (ActivityWeatherNotification) this.target;
                Integer integer = (Integer) newValue;

                int defaultIndex = ActivityWeatherNotification.defaultIndex;
                if (integer.intValue() != -1) {
                    activityWeatherNotification.getWindow().setBackgroundDrawableResource(integer.intValue());
                }
                return;
            }
            default: {
                // Any kind other than 1 or 2 treats the observed value as a CityEntry for the
                // hourly screen.
                ActivityWeatherHourlyBase activityWeatherHourlyBase = (ActivityWeatherHourlyBase) this.target;
                CityEntry cityEntry = (CityEntry) newValue;

                final int INITIAL_INDEX = ActivityWeatherHourlyBase.INITIAL_INDEX;
                // A null entry, a city that fails to load or an empty hourly list all leave the
                // screen untouched.
                if (cityEntry != null) {
                    SkyData weatherBean = new SkyData();
                    // Data is loaded by city id, and the loaded city, not the incoming entry, then
                    // supplies the title and the time zone.
                    weatherBean.load(cityEntry.cityInfo.cityId);
                    CityEntry loadedCity = weatherBean.getCity();
                    if (loadedCity != null) {
                        List<HourlyWeather> hourlyList = weatherBean.getListSun();
                        if (!CollectionUtils.isEmpty(hourlyList)) {
                            String title = ((Context) activityWeatherHourlyBase).getString(R.string.hourly) + " · " + loadedCity.cityInfo.cityName;
                            ((ActivityWeatherHourlyBaseBinding) activityWeatherHourlyBase.viewBinding).titleView.tvTitle.setText(title);
                            activityWeatherHourlyBase.initDisplay();
                            // Caps the chart at 72 entries: 100 hours show the first 72 and 30
                            // hours show all 30, with subList giving a view of hourlyList.
                            List<HourlyWeather> shownList = hourlyList.size() > 72 ? hourlyList.subList(0, 72) : hourlyList;
                            // Labels follow the user's 24-hour setting, so 15:00 reads "15:00" or
                            // "3 PM", and Locale.US keeps the AM/PM text in English.
                            String pattern = AppPreferences.is24HourFormat() ? "HH:mm" : "h a";
                            Locale locale = Locale.US;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
                            SimpleDateFormat simpleDateFormat2 = i_2.u();
                            // Both formatters use the city's time zone, so labels show the city's
                            // local time rather than the device's.
                            simpleDateFormat.setTimeZone(loadedCity.cityInfo.timeZone);
                            simpleDateFormat2.setTimeZone(loadedCity.cityInfo.timeZone);
                            // initDisplay has already run on this thread, and the chart itself is
                            // built on the scheduled executor.
                            AppExecutors.getInstance().scheduledExecutor.execute(new HourlyChartBuilder(activityWeatherHourlyBase, shownList, simpleDateFormat, simpleDateFormat2));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The cursor must hold an int id in column 0 and a name in column 1, and each row is
        // recorded with reason MESSAGE_TOO_OLD; an empty cursor records nothing and the result is
        // always null.
        HourlyChartUiUpdater localTarget = (HourlyChartUiUpdater) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding localLog = HourlyChartUiUpdater.ENCODING;
        localTarget.getClass();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            localTarget.recordDroppedEvent(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    /**
     * Takes target first and kind second.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        // Runs the event store's cleanUp as the guarded section and returns its result unchanged.
        Object object = this.target;
        return ((EventStore) object).cleanUp();
    }
}
