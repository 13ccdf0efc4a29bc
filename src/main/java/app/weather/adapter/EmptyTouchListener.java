package app.weather.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class EmptyTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // false lets the touch go on to the view's normal handling.
        return false;
    }
}
