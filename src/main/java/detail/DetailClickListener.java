package detail;

import android.view.View;

import datasource.WeatherDetailFragment;

/**
 * Click on the World Weather Online description of the data source preview (kind 4): the click
 * goes to the card's layout unless that source failed, in which case its card is refreshed.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DetailClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            WeatherDetailFragment fragment = (WeatherDetailFragment) target;
            if (!fragment.datasource.isFailedWWO) {
                fragment.binding.wwoLayout.callOnClick();
            } else {
                fragment.refreshIfNeeded(fragment.binding.wwoCard);
            }
        }
    }
}
