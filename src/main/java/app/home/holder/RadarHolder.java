/*
 * Holder for the radar card: bindData clears radarPosted, titles the card, turns the arrow for
 * expanded or right-to-left layouts, applies title and content backgrounds, and gives the card
 * 10dp side and top margins with the more button sent to ActionClickListener kind 2.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;

import app.common.LayoutUtils;
import app.weather.ui.ActionClickListener;
import app.common.DensityUtils;
import weather.ui.holder.GoRadarCardHolder;

public final class RadarHolder extends GoRadarCardHolder<BaseLayoutMainHolderGoRadarBinding> {
    public static final int VIEW_TYPE = 0;

    @Override
    public final  void bindData() {
        radarPosted = false;
        ((BaseLayoutMainHolderGoRadarBinding) this.binding).titleView.tvTitle.setText(this.itemView.getResources().getString(R.string.radar_map));
        if (expanded) {
            ((BaseLayoutMainHolderGoRadarBinding) this.binding).titleView.ivMore.setRotation(180.0f);
        }
        ((BaseLayoutMainHolderGoRadarBinding) this.binding).titleView.itemViewTitle.setBackgroundResource(R.drawable.bg_item_main_title);
        ((BaseLayoutMainHolderGoRadarBinding) this.binding).goRadarLayout.setBackgroundResource(R.drawable.bg_item_main_content);
        ((BaseLayoutMainHolderGoRadarBinding) this.binding).titleView.viewMore.setVisibility(View.VISIBLE);
        // In a right-to-left layout the arrow is turned to 180 whether or not the card is
        // expanded.
        if (LayoutUtils.isRtl(this.itemView.getContext())) {
            ((BaseLayoutMainHolderGoRadarBinding) this.binding).titleView.ivMore.setRotation(180.0f);
        }
        int dpToPx = (int) DensityUtils.dpToPx(10.0f);
        // The cast assumes the card's parent is the RecyclerView; at density 2.0 the margins come
        // out as 20, 20, 20 and 0 pixels.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((BaseLayoutMainHolderGoRadarBinding) this.binding).holderRadarCard.getLayoutParams();
        layoutParams.setMargins(dpToPx, dpToPx, dpToPx, 0);
        ((BaseLayoutMainHolderGoRadarBinding) this.binding).holderRadarCard.setLayoutParams(layoutParams);
        ((BaseLayoutMainHolderGoRadarBinding) this.binding).titleView.viewMore.setOnClickListener(new ActionClickListener(this, 2));
    }
}
