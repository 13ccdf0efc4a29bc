/*
 * Binds the MSN radar card. The MSN_RADAR scene is attached to msnLayout. The map view and locate
 * button are then looked up inside that layout, so these lookups depend on the attach call having
 * run first. It then styles the title row and card and sets the arrow angle from the expanded
 * flag.
 */
package app.home.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderMsnBinding;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;

import app.weather.ui2.WeatherClickListener;
import app.weather.ui.WeatherClickRouterB;
import app.common.DensityUtils;
import weather.ui.holder.MsnRadarCardHolder;
import scene.SceneViews;

public final class MsnRadarHolder extends MsnRadarCardHolder<BaseLayoutMainHolderMsnBinding> {

    @Override
    public void bindContent() {
        SceneViews.MSN_RADAR.attach(binding.msnLayout);
        // The cast and the later setFullscreenBtnVisible call sit outside the try, so a missing or
        // differently typed map view stops bindContent.
        webView = (_MsnRadarMapWebView) binding.msnLayout.findViewById(R.id.base_view_radar_map_MapView);
        webView.setFullscreenBtnVisible(false);
        // If the locate button is absent, findViewById returns null and the resulting
        // NullPointerException is caught and logged, so the rest of the card is still styled.
        try {
            binding.msnLayout.findViewById(R.id.base_radar_map_btn_locate).setOnClickListener(new WeatherClickRouterB(this,8));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.radar_map));
        binding.titleView.viewMore.setOnClickListener(new WeatherClickListener(this, 7));
        if(expanded){
            binding.titleView.ivMore.setRotation(180);
        }
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        // Here the radius goes through dpToPx, so 6 dp becomes 16.5 px at density 2.75.
        binding.holderMsnCard.setRadius(DensityUtils.dpToPx(6.0f));
        binding.holderMsnCard.setCardBackgroundColor(itemView.getResources().getColor(R.color.main_view_content_bg));
        int padding = (int) DensityUtils.dpToPx(10.0f);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.holderMsnCard.getLayoutParams();
        layoutParams.setMargins(padding, padding, padding, 0);
        binding.holderMsnCard.setLayoutParams(layoutParams);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
    }
}
