/*
 * Binds the windy map card with the same steps as the radar card. It attaches the WINDY scene to
 * windyLayout, finds the locate button inside it, sets the title and more-button handlers, and
 * styles the card's radius, colour and margins.
 */
package app.home.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;

import app.weather.ui.AqiMapTabClickListener;
import app.weather.ui.AqiMapTabSecondClickListener;
import app.common.DensityUtils;
import weather.ui.holder.WindyCardBase;
import scene.SceneViews;

public final class WindyHolder extends WindyCardBase<BaseLayoutMainHolderWindyBinding> {
    public WindyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent() {
        SceneViews.WINDY.attach(binding.windyLayout);
        // A missing locate button makes findViewById return null; the NullPointerException is
        // caught and logged so styling still runs.
        try {
            binding.windyLayout.findViewById(R.id.base_radar_map_btn_locate).setOnClickListener(new AqiMapTabClickListener(this,5));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.radar_map));
        binding.titleView.viewMore.setOnClickListener(new AqiMapTabSecondClickListener(this,5));
        // Only the expanded case sets an angle here.
        if(expanded){
            binding.titleView.ivMore.setRotation(180);
        }
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        binding.holderWindyCard.setRadius(DensityUtils.dpToPx(6.0f));
        binding.holderWindyCard.setCardBackgroundColor(itemView.getResources().getColor(R.color.main_view_content_bg));
        int padding = (int) DensityUtils.dpToPx(10.0f);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.holderWindyCard.getLayoutParams();
        layoutParams.setMargins(padding, padding, padding, 0);
        binding.holderWindyCard.setLayoutParams(layoutParams);
        // This last call overrides the earlier VISIBLE, so the more button ends hidden even though
        // it has a click listener.
        binding.titleView.viewMore.setVisibility(View.GONE);

    }
}
