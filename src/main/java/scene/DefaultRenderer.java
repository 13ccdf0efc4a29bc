/*
 * Draws the live wallpaper frame on the engine's surface. Each callback that changes the size, the
 * page offset, the surface or the visibility, and each finished tap, calls draw(). draw() locks
 * the canvas, paints a time-of-day gradient and the current city's first hourly reading, then
 * posts the frame. Width, height and offset stay in fields between callbacks, and nothing is drawn
 * until a surface holder and a positive size exist.
 */
package scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Calendar;
import java.util.List;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;

import forecast.ForecastLoader;

import model.HourlyWeather;

import renderer.WallpaperRenderer;

/**
 * The live wallpaper: a sky gradient for the time of day (shifted sideways with the home-screen
 * page) with the current city's temperature and weather on it. It draws whenever it becomes
 * visible, its surface is created or resized, the page moves, or it is tapped.
 */
public final class DefaultRenderer extends WallpaperRenderer {
    public int width;
    public int height;
    public float offset;
    public boolean visible;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultRenderer() {
        super();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        draw();
    }

    @Override
    public void onOffsetChanged(float xOffset) {
        this.offset = xOffset;
        draw();
    }

    @Override
    public void onSurfaceCreated() {
        draw();
    }

    @Override
    public void onSurfaceDestroyed() {
        visible = false;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            draw();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Only the finger lift redraws, so a tap redraws once rather than on every move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            draw();
        }
    }

    /**
     * Top and bottom colours of the sky at the hour: night, dawn/dusk, day.
     */
    public static int[] skyColors(int hour) {
        // HOUR_OF_DAY runs 0 to 23: hours 0–4 and 20–23 are night, 5–7 and 17–19 dawn or dusk,
        // 8–16 day. For example, hour 18 fails the first test, then matches hour >= 17.
        if (hour < 5 || hour >= 20) {
            return new int[]{0xFF0B1026, 0xFF2B3A67};
        }
        if (hour < 8 || hour >= 17) {
            return new int[]{0xFF3A4A8C, 0xFFF2A65A};
        }
        return new int[]{0xFF2F80ED, 0xFF8EC5FC};
    }

    public void draw() {
        SurfaceHolder holder = surfaceHolder;
        // Until the first onSizeChanged, width and height are 0, so earlier surface or visibility
        // callbacks draw nothing.
        if (holder == null || width <= 0 || height <= 0) {
            return;
        }
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            // lockCanvas can return null when the surface is not ready, and then there is nothing
            // to post.
            if (canvas == null) {
                return;
            }
            drawOn(canvas);
        } finally {
            // The canvas is posted even if drawOn throws, so the surface is not left locked.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void drawOn(Canvas canvas) {
        int[] colors = skyColors(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        // The gradient leans with the page offset, so swiping pages moves the sky a little.
        float shift = (offset - 0.5f) * width * 0.5f;
        // With offset 0 and width 1080, shift is (0 - 0.5) * 1080 * 0.5 = -270, so the gradient
        // runs from (-270, 0) to (270, height); offset 0.5 gives a straight vertical gradient.
        backgroundPaint.setShader(new LinearGradient(shift, 0, -shift, height, colors[0], colors[1], Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // These defaults show when there is no city or no hourly data: "--" with empty description
        // and city lines.
        String temperature = "--";
        String description = "";
        String city = "";
        CityEntry entry = currentCity();
        if (entry != null) {
            city = entry.cityData.cityName;
            List<HourlyWeather> hourly = ForecastLoader.filterHourly(entry.getHourlyData());
            if (hourly != null && !hourly.isEmpty()) {
                HourlyWeather now = hourly.get(0);
                // Unit 0 keeps the stored value; any other unit converts it as Celsius to
                // Fahrenheit, so 20 becomes 68 and is shown as "68°".
                double value = AppPreferences.getTemperatureUnit() == 0 ? now.temperature : now.temperature * 9.0 / 5.0 + 32.0;
                temperature = Math.round(value) + "°";
                description = now.description != null ? now.description : "";
            }
        }
        float x = width / 2f;
        float y = height * 0.3f;
        textPaint.setTextSize(width * 0.2f);
        canvas.drawText(temperature, x, y, textPaint);
        textPaint.setTextSize(width * 0.05f);
        canvas.drawText(description, x, y + width * 0.08f, textPaint);
        canvas.drawText(city, x, y + width * 0.15f, textPaint);
    }

    private static CityEntry currentCity() {
        // Falls back to the first stored city when the saved current id matches none; returns null
        // only when no city is stored.
        CityManager.ensureLoaded();
        CityEntry entry = CityManager.getCity(AppPreferences.getCurrentCityId());
        if (entry == null && CityManager.getCityCount() > 0) {
            entry = CityManager.getCities().get(0);
        }
        return entry;
    }
}
