package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import cn.thonor.ctshttqyg.R;

import com.bumptech.glide.manager.g_2;

import core.WeatherConfig;
import model.DailyForecast;
import model.HourlyWeather;
import weathermodel.WeatherSnapshot;

/**
 * Fills, lays out and draws the notification's views off screen, so that they can be posted as
 * bitmaps. The fill methods return the bytes of bitmap memory they put into the views (0 for the
 * text-only views), which the caller adds up for its log.
 */
public final class LayoutHelper {

    private LayoutHelper() {
    }

    /**
     * Writes the snapshot into the layout's temperature and description views: the current
     * temperature, and the current description followed by today's low/high. showCity also fills
     * the city view; showFeelsLike shows the felt temperature instead of the measured one. Views the
     * layout lacks are skipped. Style 1 (dark) draws the texts in the widget style's colours.
     */
    public static int layoutContent(View root, int style, WeatherSnapshot snapshot, boolean showCity, boolean showFeelsLike) {
        HourlyWeather current = snapshot.current;
        TextView temp = root.findViewById(R.id.wrv_notification_temp);
        if (temp != null && current != null) {
            temp.setText(g_2.formatTemperature(showFeelsLike ? current.feelsLike : current.temperature));
            if (style == 1) {
                temp.setTextColor(WeatherConfig.style.getTextColor());
            }
        }
        TextView desc = root.findViewById(R.id.wrv_notification_desc);
        if (desc != null) {
            StringBuilder text = new StringBuilder();
            if (current != null && current.description != null) {
                text.append(current.description);
            }
            if (!snapshot.daily.isEmpty()) {
                DailyForecast today = snapshot.daily.get(0);
                if (text.length() > 0) {
                    text.append("  ");
                }
                text.append(g_2.formatTemperatureRange(today.minTemp, today.maxTemp));
            }
            desc.setText(text);
            if (style == 1) {
                desc.setTextColor(WeatherConfig.style.getSecondaryTextColor());
            }
        }
        if (showCity) {
            TextView city = root.findViewById(R.id.wrv_notification_city);
            if (city != null && snapshot.city != null) {
                city.setText(snapshot.city.name);
            }
        }
        return 0;
    }

    /**
     * Styles the header (the city line) for the style: dark (1) uses the widget style's text
     * colour, the others keep the layout's own.
     */
    public static int measureHeader(View root, int style) {
        TextView city = root.findViewById(R.id.wrv_notification_city);
        if (city != null && style == 1) {
            city.setTextColor(WeatherConfig.style.getTextColor());
        }
        return 0;
    }

    /**
     * Measures the view at exactly width x height and lays it out at the origin.
     */
    public static void measureView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Gives a view (and so its children, by their own layout params) a fixed size: it is measured
     * and laid out at width x height.
     */
    public static void setFixedSize(View view, int width, int height) {
        measureView(view, width, height);
    }

    /**
     * Draws the laid-out view into a new bitmap of its size (at least 1 x 1 px).
     */
    public static Bitmap captureBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
