package observers;

import android.view.View;

import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;

/**
 * Radio buttons of the data source preview pages pass their click on to their source's card,
 * which selects the source. Kind 3 is the Weatherbit button of the daily page.
 */
public final class RadioClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RadioClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((DatasourceDailyDetailFragment) target).binding.wbLayout.callOnClick();
                break;
            default:
                break;
        }
    }
}
