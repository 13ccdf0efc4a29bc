package renderer;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import statistics.StatisticsReporter;

/**
 * Base of the live wallpaper's renderer, which receives the engine's surface and its callbacks, and
 * of the frame clock that steps a spring system (anim.spring.FrameClock). Each callback does
 * nothing here; a subclass overrides the ones it needs.
 */
public abstract class WallpaperRenderer {

    /**
     * The surface of the engine, set before the engine's own onCreate runs.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * The spring system a frame clock steps; set by SpringSystem's constructor.
     */
    public Object springSystem;

    public WallpaperRenderer() {
    }

    /**
     * The reporter is not kept: subclasses pass null.
     */
    public WallpaperRenderer(StatisticsReporter reporter) {
        this();
    }

    /**
     * Starts the clock's frame loop.
     */
    public void start() {
    }

    /**
     * Stops the clock's frame loop.
     */
    public void stop() {
    }

    public void onOffsetChanged(float xOffset) {
    }

    public void onSizeChanged(int width, int height) {
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void onTouchEvent(MotionEvent event) {
    }

    public void onVisibilityChanged(boolean visible) {
    }
}
