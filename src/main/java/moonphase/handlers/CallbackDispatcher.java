/*
 * Adapts several callback interfaces to one object bound to a target and an int type. Each
 * callback casts target to the class it acts on: onUvIndexPageChanged expects the weather trend
 * activity, onItemClick2 the datasource detail fragment, and onChanged the health or radar
 * activity chosen by type, while then only requires a non-null target. The constructor pair must
 * therefore match the callback it serves, or the first call throws ClassCastException.
 */
package moonphase.handlers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fenvaro.jpweatherinfo.moon_phase.MoonCalendarController;
import com.fenvaro.weather.app06.base.databinding.ActivityWeatherHealthBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;

import app.apod.SkyData;
import app.tree.CityEntry;

import java.io.IOException;
import java.util.Objects;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Implements several callback interfaces; onChanged uses a type discriminator
 * to pick the target.
 */
public final class CallbackDispatcher implements MoonCalendarController.MoonCalendarCallback, Observer,
        TrendHorizontalScrollView.ScrollListener, ActivitySwitchDatasourceDetailBase.ItemClickListener,
        Continuation {

    /**
     * Read only by onChanged: 1 selects the health activity branch, and any other value selects
     * the radar branch.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onUvIndexPageChanged(int position) {
        ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) this.target;

        // Page 1 also retints the info icon; every page refreshes the catalog range from uvMax,
        // uvMin and the chart's Y bounds.
        if (position == 1) {
            int currentItemIndex = ((ActivityWeatherTrendBaseBinding) ((BaseActivity) activity).viewBinding).uvIndexChart.getCurrentItemIndex();
            float[] fArr = activity.uvValues;
            // Tinting is skipped when UV values are not loaded or the chart index is past their
            // end, leaving the old tint in place.
            if (fArr != null && fArr.length > currentItemIndex) {
                // Truncated, not rounded: 6.8 picks the color for level 6.
                int i2 = (int) fArr[currentItemIndex];
                ((ActivityWeatherTrendBaseBinding) ((BaseActivity) activity).viewBinding).uvIndexInfo.setColorFilter(activity.getUvLevelColor(i2));
            }
        }
        ((ActivityWeatherTrendBaseBinding) ((BaseActivity) activity).viewBinding).uvIndexCatalog.updateRange(String.valueOf(activity.uvMax), String.valueOf(activity.uvMin), ((ActivityWeatherTrendBaseBinding) ((BaseActivity) activity).viewBinding).uvIndexChart.getMaxY(), ((ActivityWeatherTrendBaseBinding) ((BaseActivity) activity).viewBinding).uvIndexChart.getMinY());
    }

    @Override
    public final void onItemClick2() {
        ((DatasourceDailyDetailFragment) this.target).binding.owLayout.callOnClick();
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            // Any type but 1 lands here, and obj must be a non-null Integer drawable id; unboxing
            // null throws NullPointerException.
            default: {
                ActivityMsnRadarBase activity = (ActivityMsnRadarBase) this.target;
                activity.getWindow().setBackgroundDrawableResource(((Integer) obj).intValue());
                return;
            }
            case 1: {
                ActivityWeatherHealth activity2 = (ActivityWeatherHealth) this.target;
                CityEntry selected = (CityEntry) obj;
                Objects.requireNonNull(activity2);
                // A null selection, or a null city from SkyData, ends the call without changes.
                if (selected != null) {
                    SkyData sky = new SkyData();
                    sky.load(selected.info.id);
                    CityEntry almanac = sky.getCity();
                    if (almanac != null) {
                        // Non-zero: the code goes to requestUpdate while a progress bar replaces
                        // the list. Zero: the city is bound at once through bindDetail.
                        int syncErrorCode = almanac.pendingUpdates(0x10);
                        if (syncErrorCode != 0) {
                            // The activity has one listener, which moves to the selected city, so
                            // repeated selections do not register duplicates.
                            if (activity2.updateListener == null) {
                                ActivityWeatherHealth.HealthUpdateListener listener = activity2.new HealthUpdateListener(almanac);
                                activity2.updateListener = listener;
                                almanac.addListener(listener);
                            } else if (activity2.updateListener.source != almanac) {
                                // Detaching from the old city before attaching to the new one
                                // leaves only the selected city able to call the listener.
                                activity2.updateListener.source.removeUpdateCallback(activity2.updateListener);
                                almanac.addListener(activity2.updateListener);
                                activity2.updateListener.source = almanac;
                            }
                            almanac.requestUpdate(syncErrorCode);
                            ((ActivityWeatherHealthBinding) ((BaseActivity) activity2).viewBinding).progressBar.setVisibility(View.VISIBLE);
                            ((ActivityWeatherHealthBinding) ((BaseActivity) activity2).viewBinding).recyclerHealth.setVisibility(View.GONE);
                        } else {
                            activity2.bindDetail(almanac);
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Picks registration_id, else unregistered, else fails from error. A bundle with only
     * unregistered set returns that value; one with error RST fails with INSTANCE_ID_RESET; other
     * error text becomes the exception message.
     */
    @Override
    public final Object then(Task task) {
        try {
            Objects.requireNonNull(this.target);
            // IOException failures of the task are rethrown as is; other failures surface as a
            // runtime exception.
            Bundle execute = (Bundle) task.getResult(IOException.class);
            if (execute == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = execute.getString("registration_id");
            if (string == null) {
                string = execute.getString("unregistered");
                if (string == null) {
                    String string2 = execute.getString("error");
                    if ("RST".equals(string2)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string2 != null) {
                        throw new IOException(string2);
                    } else {
                        // With none of the three keys, the bundle is logged and the call fails as
                        // if the service were unavailable.
                        Log.w("FirebaseMessaging", "Unexpected response: " + execute, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        } catch (Throwable th) {
            // Every failure, including the IOExceptions above, propagates unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original Throwable is thrown unchanged; the
        // return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
