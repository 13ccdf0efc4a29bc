/*
 * ConstraintLayout that takes over the finger-up event from its children.
 */
package web.container;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TouchInterceptLayout extends ConstraintLayout {

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * 只拦截ACTION_UP事件
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Returning true sends the child ACTION_CANCEL instead of the up, so child clicks that
            // fire on release do not complete.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
