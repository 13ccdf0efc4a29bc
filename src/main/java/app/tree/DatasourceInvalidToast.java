/*
 * Runnable that shows a long toast naming a city whose invalid weather data is being refreshed; it
 * must run on a Looper thread, such as the main thread.
 */
package app.tree;

import android.widget.Toast;

public final class DatasourceInvalidToast implements Runnable {
        public final CityEntry cityEntry;
        public DatasourceInvalidToast(CityEntry cityEntry){
            this.cityEntry = cityEntry;
        }
        @Override
        public final void run() {
            Toast.makeText(WeatherDataModule.shadowApp,
                    new StringBuilder("正在更新失效WeatherData的数据：").append(cityEntry.cityData.name).toString(),
                    Toast.LENGTH_LONG).show();
        }
    }
