/*
 * Lists the widget providers of this app's own package in a vertical layout built in code. Each
 * matching provider becomes a text row with its label and the count of its placed instances, and
 * tapping a row asks AppWidgetManager to pin that provider. The counts are read once, when the
 * view is created.
 */
package alarmui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Page of the widget settings screen: the app's home-screen widgets, each with the number placed
 * on the home screen. Tapping one asks the launcher to add it, where the launcher supports that.
 */
public class BaseSecondaryDialog extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Without a widget manager, the page stays empty apart from its padding.
        if (manager == null) {
            return root;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            // Skips providers with no component and those belonging to other packages.
            if (info.provider == null || !context.getPackageName().equals(info.provider.getPackageName())) {
                continue;
            }
            TextView row = new TextView(context);
            // Each row gets half the page padding above and below; e.g. 32 px padding gives 16 px.
            row.setPadding(0, padding / 2, 0, padding / 2);
            row.setTextSize(16);
            // Counts the widget ids currently bound to this provider; e.g. two placed widgets show
            // as (2).
            int placed = manager.getAppWidgetIds(info.provider).length;
            row.setText(info.loadLabel(context.getPackageManager()) + " (" + placed + ")");
            row.setOnClickListener(v -> {
                // Pinning needs API 26 and a launcher that reports support for it; otherwise the
                // tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
                    // With null extras and a null callback, no configuration bundle is sent and no
                    // success result comes back.
                    manager.requestPinAppWidget(info.provider, null, null);
                }
            });
            root.addView(row);
        }
        return root;
    }
}
