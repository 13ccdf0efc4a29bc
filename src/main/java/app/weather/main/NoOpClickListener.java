/*
 * Click listener that ignores clicks; RainProbAdapter sets the shared INSTANCE to replace a
 * recycled row's earlier listener.
 */
package app.weather.main;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }
}
