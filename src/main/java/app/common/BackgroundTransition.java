/*
 * Installs a two-layer TransitionDrawable as the background and animates from the old layer to the
 * new over DURATION ms.
 */
package app.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

/**
 * Changes a view's background with a short cross-fade.
 */
public final class BackgroundTransition {
    public static final int DURATION = 300;

    private BackgroundTransition() {
    }

    public static void crossFade(View view, Drawable from, Drawable to) {
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{from, to});
        // Fades the old layer out too, so a translucent new background hides it.
        transition.setCrossFadeEnabled(true);
        view.setBackground(transition);
        transition.startTransition(DURATION);
    }
}
