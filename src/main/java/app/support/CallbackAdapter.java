/*
 * Adapts one target object to three callback interfaces. Only onChanged uses kind, to pick which
 * settings activity gets a window background. The IME callback always treats target as an
 * ActivityConstellationBase, and a() always treats it as a map that groups cursor rows by id.
 */
package app.support;

import android.database.Cursor;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CallbackAdapter implements androidx.lifecycle.Observer, app.network2.InsetsConsumer, d8.y_2.a_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object param) {
        switch (kind) {
            case 1: {
                ActivityWeatherDataSource activityWeatherDataSource = (ActivityWeatherDataSource) target;
                Integer res = (Integer) param;
                // A value of -1 means no background, so the current window background stays as it
                // is.
                if (res != -1) {
                    activityWeatherDataSource.getWindow().setBackgroundDrawableResource(res);
                }
                break;
            }
            default: {
                ActivityWeatherSettings activityWeatherSettings = (ActivityWeatherSettings) target;
                Integer res = (Integer) param;
                if (res != -1) {
                    activityWeatherSettings.getWindow().setBackgroundDrawableResource(res);
                }
                break;
            }
        }
    }

    @Override
    public final void onImeHeightChanged(int imeHeight) {
        ActivityConstellationBase activity = (ActivityConstellationBase) target;
        ((ActivityConstellationBaseBinding) activity.viewBinding).activityRoot.setPadding(0, 0, 0, imeHeight);
    }

    @Override
    public final Object a(Object param) {
        Map<Long, Set<d8.y_2.b_2>> bundleMap = (Map<Long, Set<d8.y_2.b_2>>) target;
        Cursor cursor = (Cursor) param;
        // Rows are grouped by the long in column 0. For example, rows (7,"x","y"), (7,"z","w") and
        // (9,"p","q") leave the map with two entries under 7 and one under 9.
        while ((cursor.moveToNext())) {
            final long bundleId = cursor.getLong(0);
            Set<d8.y_2.b_2> resultSet = bundleMap.get(bundleId);
            // A set is created the first time an id is seen; later rows with that id add to the
            // same set.
            if (resultSet == null) {
                resultSet = new HashSet<>();
                bundleMap.put(bundleId, resultSet);
            }
            resultSet.add(new d8.y_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        // Results are returned only through the mutated map.
        return null;
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
