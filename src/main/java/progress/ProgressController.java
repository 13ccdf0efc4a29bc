package progress;

import android.view.View;

/**
 * Shows or hides a progress view. LOCK guards progress state shared between controllers.
 */
public final class ProgressController {
    public static final Object LOCK = new Object();

    public final View view;

    public ProgressController(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
