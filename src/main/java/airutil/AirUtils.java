package airutil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

import cn.thonor.ctshttqyg.R;

import java.lang.ref.WeakReference;

/**
 * Levels, colours, texts and marker bitmaps of the air quality screens. A reading falls into one
 * of six bands (1 good to 6 hazardous) by the upper bounds of its pollutant scale; a negative
 * reading is band 0, no data.
 * Pollutant types: 0 PM2.5, 1 PM10, 2 SO2, 3 NO2, 4 O3, 5 CO, 6 wind level, 7 UV index.
 */
public final class AirUtils {

    /**
     * Shared text paint of the dash rows.
     */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Band edges of each pollutant type, from 0 to the top of the scale. Types 0 to 6 have six
     * bands; the UV index has five.
     */
    private static final int[][] LEVELS = {
            {0, 50, 100, 150, 200, 250, 500},
            {0, 50, 150, 250, 350, 450, 600},
            {0, 150, 500, 650, 800, 1600, 2100},
            {0, 100, 200, 700, 1200, 2340, 3090},
            {0, 160, 200, 300, 400, 800, 1000},
            {0, 5, 10, 35, 60, 90, 120},
            {0, 2, 4, 6, 8, 10, 12},
            {0, 3, 6, 8, 11, 15},
    };

    private static final int[] COLORS = {R.color.color_air_0, R.color.color_air_1, R.color.color_air_2,
            R.color.color_air_3, R.color.color_air_4, R.color.color_air_5, R.color.color_air_6};

    private static final int[] BACKGROUNDS = {R.drawable.bg_circle_air_0, R.drawable.bg_circle_air_1,
            R.drawable.bg_circle_air_2, R.drawable.bg_circle_air_3, R.drawable.bg_circle_air_4,
            R.drawable.bg_circle_air_5, R.drawable.bg_circle_air_6};

    private static final int[] LEVEL_TEXTS = {R.string.aqi_level_none, R.string.aqi_level_good,
            R.string.aqi_level_moderate, R.string.aqi_level_sensitive, R.string.aqi_level_unhealthy,
            R.string.aqi_level_very_unhealthy, R.string.aqi_level_hazardous};

    private static final int[] CONTENT_TEXTS = {R.string.aqi_content_none, R.string.aqi_content_good,
            R.string.aqi_content_moderate, R.string.aqi_content_sensitive, R.string.aqi_content_unhealthy,
            R.string.aqi_content_very_unhealthy, R.string.aqi_content_hazardous};

    private static final int[] WIND_TEXTS = {R.string.co_wind_level_0, R.string.co_wind_level_1,
            R.string.co_wind_level_2, R.string.co_wind_level_3, R.string.co_wind_level_4,
            R.string.co_wind_level_5, R.string.co_wind_level_6, R.string.co_wind_level_7,
            R.string.co_wind_level_8, R.string.co_wind_level_9, R.string.co_wind_level_10,
            R.string.co_wind_level_11};

    private AirUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dipToPx(float dp) {
        return dpToPx(dp);
    }

    /**
     * The band of a reading, 0 for no data (a negative value), else 1 to 6. An unknown type uses
     * the PM2.5 scale.
     */
    public static int getLevel(int value, int type) {
        if (value < 0) {
            return 0;
        }
        int[] edges = getLevelColors(type);
        for (int i = 1; i < edges.length - 1; i++) {
            if (value <= edges[i]) {
                return i;
            }
        }
        return edges.length - 1;
    }

    /**
     * The band edges of the pollutant type, handed to AqiDashLineView as its scale.
     */
    public static int[] getLevelColors(int type) {
        return type >= 0 && type < LEVELS.length ? LEVELS[type] : LEVELS[0];
    }

    public static int getLevelColor(int value, int type) {
        return COLORS[getLevel(value, type)];
    }

    public static int aqiColorRes(int value, int type) {
        return getLevelColor(value, type);
    }

    public static int getAqiColorRes(int value, int type) {
        return getLevelColor(value, type);
    }

    public static int getDashBackgroundRes(int value, int type) {
        return BACKGROUNDS[getLevel(value, type)];
    }

    /**
     * The name of the band; for the wind level (type 6) the Beaufort description.
     */
    public static int getLevelDesc(int value, int type) {
        if (type == 6 && value >= 0) {
            return WIND_TEXTS[Math.min(value, WIND_TEXTS.length - 1)];
        }
        return LEVEL_TEXTS[getLevel(value, type)];
    }

    public static int aqiLevelStringRes(int aqi, int type) {
        return getLevelDesc(aqi, type);
    }

    public static int getAqiStringRes(int aqi, int type) {
        return getLevelDesc(aqi, type);
    }

    public static int getAqiDescRes(int aqi, int type) {
        return getLevelDesc(aqi, type);
    }

    /**
     * The health advice of the air quality index band.
     */
    public static int getAqiContentRes(int aqi) {
        return CONTENT_TEXTS[getLevel(aqi, 0)];
    }

    /**
     * Draws the marker drawable with the text centred on it.
     */
    public static Bitmap createMarkerBitmap(Resources res, String text, int markerRes) {
        Drawable drawable = res.getDrawable(markerRes, null);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Math.min(height * 0.4f, dpToPx(11)));
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, width / 2f, height / 2f + bounds.height() / 2f, textPaint);
        return bitmap;
    }

    /**
     * Shows the reading of one pollutant with its band and what the band means. Nothing is shown
     * once the context is gone.
     */
    public static void showDialog(WeakReference contextRef, int type, int value) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        int level = getLevel(value, type);
        String message = value + "  " + context.getString(getLevelDesc(value, type));
        if (type != 6 && type != 7) {
            message += "\n\n" + context.getString(CONTENT_TEXTS[level]);
        }
        new AlertDialog.Builder(context, R.style.Air_Dialog_Tips)
                .setTitle(R.string.air_quality)
                .setMessage(message)
                .setCancelable(true)
                .show();
    }
}
