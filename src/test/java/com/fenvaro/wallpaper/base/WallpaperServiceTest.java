/*
 * Drives the live wallpaper engine against a fake surface and checks the frame it draws. Something
 * must be posted, a background painted, and opaque white text must appear in a band about a third
 * of the way down. The drawn strings must also include the header temperature the main screen
 * shows for the located city. BitmapSurface backs every canvas with one bitmap and records each
 * drawText call. The engine is taken through create, surface created, surface changed and visible,
 * in that order.
 */
package com.fenvaro.wallpaper.base;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.home.holder.HeaderHolder;
import host.LocalHost;
import host.UserCity;

/** The live wallpaper, set by the user: its engine draws a frame on the surface the host gives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServiceTest {

    @After
    public void stopServer() {
        // Stops the data server and clears the static, so it no longer refers to a stopped server.
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    /** The host's surface: a bitmap the engine locks and posts. */
    static final class BitmapSurface implements SurfaceHolder {
        /**
         * Every locked canvas draws into this one bitmap, which the test then reads directly.
         */
        final Bitmap frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        final List<String> texts = new ArrayList<>();
        int posted;

        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() {
            return new Canvas(frame) {
                // Records the string before drawing it, so drawn text can be compared with the
                // header as strings.
                @Override public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                    super.drawText(text, x, y, paint);
                }
            };
        }
        /**
         * The dirty rectangle is ignored; each lock covers the whole 360×640 bitmap.
         */
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, frame.getWidth(), frame.getHeight()); }
        @Override public Surface getSurface() { return null; }
    }

    @Test
    public void theEngineDrawsAFrameWithTheCity() throws Exception {
        Activity main = UserCity.locate(35.6762, 139.6503);
        String header = UserCity.card(main, HeaderHolder.class).binding.headerCurrent.tempTv.getText().toString();
        _BaseWallpaperService service = Robolectric.setupService(_BaseWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        BitmapSurface surface = new BitmapSurface();
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        engine.onSurfaceChanged(surface, 1, 360, 640);
        engine.onVisibilityChanged(true);

        assertTrue(surface.posted > 0);
        // A new ARGB_8888 bitmap starts fully transparent (0), so any other value here means
        // something was drawn.
        assertNotEquals(0, surface.frame.getPixel(5, 5));
        // the temperature is drawn in white over the sky, a third of the way down
        boolean text = false;
        // Scans rows 100 to 219 of 640; both loops stop at the first opaque white pixel.
        for (int x = 0; x < 360 && !text; x++) {
            for (int y = 100; y < 220 && !text; y++) {
                text = surface.frame.getPixel(x, y) == 0xFFFFFFFF;
            }
        }
        assertTrue(text);
        // the current temperature, as the main screen's header shows it
        assertTrue(surface.texts.toString(), surface.texts.contains(header));
    }
}
