/*
 * Hides the moon calendar layout by setting its root view to GONE on any click; the clicked view
 * is ignored.
 */
package moonphase.handlers;

import android.view.View;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;

public final class HideViewClickListener implements View.OnClickListener {
    public final BaseCpMoonCalendarLayoutBinding binding;

    public HideViewClickListener(BaseCpMoonCalendarLayoutBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        this.binding.getRoot().setVisibility(View.GONE);
    }
}
