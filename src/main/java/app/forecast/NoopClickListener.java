/*
 * A stateless click listener that ignores clicks, so one shared INSTANCE is enough.
 */
package app.forecast;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {

    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(View v) {
        // intentionally contentless
    }

}
