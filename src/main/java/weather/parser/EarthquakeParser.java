/*
 * Converts an earthquake feature list into EarthquakeInfo models, one per feature in list order,
 * and stamps each with the caller's `time`. The magnitude sets a display label, an intensity
 * string resource and a colour. When the list or its features are null, the result is null rather
 * than an empty list.
 */
package weather.parser;

import cn.thonor.ctshttqyg.R;

import fenvaro.lib.weather.weather_data_api.bean.usgs._JsonEarthquakeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.EarthquakeInfo;

public final class EarthquakeParser {

    public static ArrayList<EarthquakeInfo> parseEarthquakes(_JsonEarthquakeList list, long time){
        if (list != null && list.features != null) {
            ArrayList<EarthquakeInfo> result = new ArrayList<>();

            List<_JsonEarthquakeList._features> features = list.features;
            for (int i = 0, s = features.size(); i < s; i++) {
                _JsonEarthquakeList._features features1 = features.get(i);
                // Coordinate index 1 is passed before index 0, followed by index 2. The label
                // joins the magnitude to two decimals with magType: 5.2 and "mb" give "5.20mb".
                // For that same 5.2, the intensity chain stops at `< 5.5`, giving intensity_5. The
                // colour is orange 0xFFFF8431, because 4.5 ≤ 5.2 < 5.7.
                EarthquakeInfo item = new EarthquakeInfo(features1.id,
                        time, features1.properties.title, features1.properties.place,
                        features1.geometry.coordinates[1], features1.geometry.coordinates[0],
                        features1.geometry.coordinates[2], features1.properties.time,
                        features1.properties.mag, String.format(Locale.US, "%1.2f%s", features1.properties.mag, features1.properties.magType),
                        features1.properties.mag < 1d ? R.string.co_seismic_intensity_0 : features1.properties.mag < 2d ? R.string.co_seismic_intensity_1 : features1.properties.mag < 3d ? R.string.co_seismic_intensity_2 : features1.properties.mag < 4d ? R.string.co_seismic_intensity_3 : features1.properties.mag < 5d ? R.string.co_seismic_intensity_4 : features1.properties.mag < 5.5d ? R.string.co_seismic_intensity_5 : features1.properties.mag < 6d ? R.string.co_seismic_intensity_5plus : features1.properties.mag < 6.5d ? R.string.co_seismic_intensity_6 : features1.properties.mag < 7d ? R.string.co_seismic_intensity_6plus : R.string.co_seismic_intensity_7,
                        features1.properties.mag < 4.5d ? 0xFFFFFF00 : features1.properties.mag < 5.7f ? 0xFFFF8431 : 0xFFFF3333);
                result.add(item);
            }
            return result;
        }
        return null;
    }
}
