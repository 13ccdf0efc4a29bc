/*
 * Live wallpaper service whose engines forward lifecycle, size, offset, touch and visibility
 * callbacks to a WallpaperRenderer, starting with a DefaultRenderer. The engine gives the renderer
 * its SurfaceHolder in onCreate, before the surface callbacks arrive. Each forward is skipped when
 * the renderer is null, so the platform's own handling still runs. The service also stores itself
 * in a static field when it is created.
 */
package com.fenvaro.wallpaper.base;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Objects;

import renderer.WallpaperRenderer;

import scene.DefaultRenderer;

public class _BaseWallpaperService extends WallpaperService {
    /**
     * Set in onCreate to the most recently created service and not cleared in this class, so it
     * stays null until the service first starts.
     */
    public static _BaseWallpaperService instance;

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override // android.service.wallpaper.WallpaperService
    public final WallpaperService.Engine onCreateEngine() {
        // The system can request several engines at once, for example for a preview, and each one
        // gets its own new renderer.
        return new WallpaperEngine(new DefaultRenderer());
    }

    public final class WallpaperEngine extends WallpaperService.Engine {
        /**
         * Public and mutable. Every callback reads it once into a local and forwards only when it
         * is non-null.
         */
        public WallpaperRenderer renderer;

        public WallpaperEngine(WallpaperRenderer wallpaperRenderer) {
            super();
            this.renderer = wallpaperRenderer;
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onCreate(SurfaceHolder surfaceHolder) {
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                // Stored before super.onCreate, so the renderer already holds the holder when the
                // surface callbacks follow.
                wallpaperRenderer.surfaceHolder = surfaceHolder;
            }
            super.onCreate(surfaceHolder);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onDestroy() {
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                Objects.requireNonNull(wallpaperRenderer);
            }
            super.onDestroy();
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onOffsetsChanged(float f, float f2, float f3, float f4, int i, int i2) {
            super.onOffsetsChanged(f, f2, f3, f4, i, i2);
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                wallpaperRenderer.onOffsetChanged(f);
            }
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                Objects.toString(surfaceHolder);
                // i2 and i3 are the new surface width and height, and the pixel format i is not
                // passed on. The renderer is resized before the platform handles the change.
                wallpaperRenderer.onSizeChanged(i2, i3);
            }
            super.onSurfaceChanged(surfaceHolder, i, i2, i3);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                wallpaperRenderer.toString();
                // The renderer is told about the new surface before the platform's own
                // surface-created handling.
                wallpaperRenderer.onSurfaceCreated();
            }
            super.onSurfaceCreated(surfaceHolder);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                wallpaperRenderer.toString();
                Objects.toString(surfaceHolder);
                // The renderer is stopped before the platform finishes, while the surface is still
                // valid; the surface must not be drawn on after this callback returns.
                wallpaperRenderer.onSurfaceDestroyed();
            }
            super.onSurfaceDestroyed(surfaceHolder);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                // Touches go to the renderer after the platform has handled them.
                wallpaperRenderer.onTouchEvent(motionEvent);
            }
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onVisibilityChanged(boolean z) {
            super.onVisibilityChanged(z);
            WallpaperRenderer wallpaperRenderer = this.renderer;
            if (wallpaperRenderer != null) {
                // z is true when the wallpaper becomes visible and false when it is hidden, for
                // example behind a full-screen app.
                wallpaperRenderer.onVisibilityChanged(z);
            }
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final SurfaceHolder getSurfaceHolder() {
            return super.getSurfaceHolder();
        }
    }
}
