/*
 * Earthquake card holder: bindData sets the expand arrow, title and minimum height, lets
 * CardHelper.EARTHQUAKE fill the content layout, wires the more button, and styles the card with
 * 10dp side and top margins and 6dp corners.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEarthQuakeBinding;

import app.common.LayoutUtils;
import cards.CardHelper;
import app.common.DensityUtils;
import weather.ui.holder.EarthquakeCardHolder;
import app.weather.ui.MenuClickListener;

public final class EarthquakeHolder extends EarthquakeCardHolder<BaseLayoutMainHolderEarthQuakeBinding> {
    @Override
    public final void bindData() {
        // Expanded and RTL both set the arrow to 180 degrees; otherwise it is reset to 0.
        if (expanded) {
            ((BaseLayoutMainHolderEarthQuakeBinding) binding).titleView.ivMore.setRotation(180.0f);
        } else {
            ((BaseLayoutMainHolderEarthQuakeBinding) binding).titleView.ivMore.setRotation(0.0f);
        }
        ((BaseLayoutMainHolderEarthQuakeBinding) binding).titleView.tvTitle.setText(itemView.getResources().getString(R.string.co_earthquake));
        ((BaseLayoutMainHolderEarthQuakeBinding) binding).earthQuakeLayout.setMinimumHeight((int) (DensityUtils.getScreenWidth(itemView.getContext()) - DensityUtils.dpToPx(20.0f)));
        // Runs after the minimum height is set to the screen width less 20dp; at 1080px wide and
        // density 3.0 that is 1080 - 60 = 1020px.
        CardHelper.EARTHQUAKE.apply(((BaseLayoutMainHolderEarthQuakeBinding) binding).earthQuakeLayout);
        ((BaseLayoutMainHolderEarthQuakeBinding) binding).titleView.viewMore.setOnClickListener(new MenuClickListener(this, 8));
        ((BaseLayoutMainHolderEarthQuakeBinding) binding).holderEarthQuakeCard.setCardBackgroundColor(itemView.getContext().getResources().getColor(R.color.main_view_content_bg));
        ((BaseLayoutMainHolderEarthQuakeBinding) binding).titleView.viewMore.setVisibility(View.VISIBLE);
        // Checked after the expanded branch, so in a right-to-left layout this 180 wins even for a
        // collapsed card.
        if (LayoutUtils.isRtl(itemView.getContext())) {
            ((BaseLayoutMainHolderEarthQuakeBinding) binding).titleView.ivMore.setRotation(180.0f);
        }
        // The cast truncates, so at density 2.75 the 27.5 becomes 27px; the bottom margin stays 0,
        // leaving only the top margin between cards.
        int dpToPx = (int) DensityUtils.dpToPx(10.0f);
        // The cast assumes the card is the item root laid out by the RecyclerView; other parent
        // params would throw ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((BaseLayoutMainHolderEarthQuakeBinding) binding).holderEarthQuakeCard.getLayoutParams();
        layoutParams.setMargins(dpToPx, dpToPx, dpToPx, 0);
        ((BaseLayoutMainHolderEarthQuakeBinding) binding).holderEarthQuakeCard.setLayoutParams(layoutParams);
        ((BaseLayoutMainHolderEarthQuakeBinding) binding).holderEarthQuakeCard.setRadius(DensityUtils.dpToPx(6.0f));

    }

    public EarthquakeHolder(View view) {
        super(view);
    }
}
