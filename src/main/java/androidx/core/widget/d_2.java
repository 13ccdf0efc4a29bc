package androidx.core.widget;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;

/**
 * Screen updates posted to the UI thread; kind picks the update and target must be of the type
 * that kind casts to.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The horoscope arrived: show the sign pages.
                ((ActivityConstellationBase) target).setupViews();
                break;
            case 2: {
                // The Mars page finished loading: the loading bar and the stand-by picture go.
                ActivityMarsNow activity = (ActivityMarsNow) target;
                ActivityMarsNowBinding binding = activity.viewBinding;
                binding.loadingPb.setVisibility(View.GONE);
                binding.marsBackground.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
