/*
 * Holder for the map card: bindData sets the arrow and title, lets CardHelper.JMA_MAP fill the
 * content layout, hides the web view's fullscreen button, hands that view to the more button's
 * listener, and styles the card with 10dp margins and padding.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaMapBinding;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import app.weather.ui.ActionClickListener;
import cards.CardHelper;
import app.common.DensityUtils;
import weather.ui.holder.JmaMapCardHolder;

public final class JmaMapHolder extends JmaMapCardHolder<BaseLayoutMainHolderJmaMapBinding> {

    public JmaMapHolder(View view) {
        super(view);
    }

    @Override
    public final void bindData() {
        RecyclerView.LayoutParams layoutParams;
        if (expanded) {
            binding.titleView.ivMore.setRotation(180.0f);
        }
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.co_jma_maps));
        CardHelper.JMA_MAP.apply(binding.jmaMapLayout);
        // Looked up after CardHelper.JMA_MAP has filled the layout; the same view becomes the
        // target of ActionClickListener kind 6.
        _JmaMapWebView webView = binding.jmaMapLayout.findViewById(R.id.base_jma_JmaMapWebView);
        webView.setFullscreenBtnVisible(false);
        binding.titleView.viewMore.setOnClickListener(new ActionClickListener(webView, 6));
        binding.titleView.tvTitle.setAlpha(1.0f);
        // Unit 1 is COMPLEX_UNIT_DIP, so the title is 15dp.
        binding.titleView.tvTitle.setTextSize(1, 15.0f);
        binding.titleView.tvTitle.getPaint().setFakeBoldText(true);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        // This radius is in raw pixels, while the margins and padding below are converted from dp.
        binding.jmaMapCard.setRadius(10.0f);
        binding.holderVolcano.setBackgroundResource(R.drawable.background_rect_round_alpha_6dp);
        layoutParams = (RecyclerView.LayoutParams) binding.holderJmaMapCard.getLayoutParams();
        int dpToPx = (int) DensityUtils.dpToPx(10.0f);
        layoutParams.setMargins(dpToPx, dpToPx, dpToPx, 0);
        binding.holderJmaMapCard.setLayoutParams(layoutParams);
        // Padding is 10dp on the sides and bottom and none on top; at density 3.0 that is 30px.
        binding.jmaMapLayout.setPadding(dpToPx, 0, dpToPx, dpToPx);
        // A collapsed card's arrow is reset to 0 degrees; an expanded one keeps the 180 set above.
        if (!expanded) {
            binding.titleView.ivMore.setRotation(0.0f);
        }
    }
}
