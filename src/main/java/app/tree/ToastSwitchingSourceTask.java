/*
 * Shows a long toast saying the data source is being switched; SetDatasourceTask posts it to the
 * main thread in debug mode.
 */
package app.tree;

import android.widget.Toast;

public final class ToastSwitchingSourceTask implements Runnable {
            @Override
            public final void run() {
                Toast.makeText(WeatherDataModule.shadowApp, "正在切换数据源", Toast.LENGTH_LONG).show();
            }
        }
