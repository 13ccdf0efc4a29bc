/*
 * Drives a SpringSystem from Choreographer frame callbacks. start posts a callback, and each frame
 * advances the springs by the uptime milliseconds elapsed and posts itself again; stop removes the
 * callback. springSystem is inherited and is set by the SpringSystem constructor. If a frame finds
 * it unset, the frame does nothing and the loop ends without reposting. The running flag ignores
 * repeated starts and ends any frame that arrives after stop.
 */
package anim.spring;

import android.os.SystemClock;
import android.view.Choreographer;

import renderer.WallpaperRenderer;
import statistics.StatisticsReporter;

public final class FrameClock extends WallpaperRenderer {
    public final Choreographer choreographer;
    public long lastFrameTime;
    public boolean running;
    public final Choreographer.FrameCallback frameCallback;

    public FrameClock(Choreographer choreographer) {
        super((StatisticsReporter) null);
        this.choreographer = choreographer;
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (!running) {
                    return;
                }
                if ((SpringSystem) springSystem != null) {
                    long nowMs = SystemClock.uptimeMillis();
                    // The delta is measured from the previous frame or from start: frames at 1000
                    // ms and 1016 ms advance the springs by 16 ms.
                    long deltaMs = nowMs - lastFrameTime;
                    ((SpringSystem) springSystem).advanceSprings(deltaMs);
                    lastFrameTime = nowMs;
                    choreographer.postFrameCallback(this);
                }
            }
        };
    }

    @Override
    public final void start() {
        if (running) {
            return; // Already started
        }
        running = true;
        // Resetting here keeps the first frame's delta from spanning the idle time since the last
        // stop.
        lastFrameTime = SystemClock.uptimeMillis();
        choreographer.removeFrameCallback(frameCallback); // Safe if not already added
        choreographer.postFrameCallback(frameCallback);
    }

    @Override
    public final void stop() {
        running = false;
        choreographer.removeFrameCallback(frameCallback);
    }
}
