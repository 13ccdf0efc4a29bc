package app.forecast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View of a forecast page, the target of the forecast runnables.
 */
public class ForecastView extends View {

    public ForecastView(Context context) {
        super(context);
    }

    public ForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
