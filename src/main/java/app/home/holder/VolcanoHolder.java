/*
 * Styles and wires the volcano and earthquake card on every bind. bindContent sets the title,
 * attaches the VOLCANO scene to volcanoLayout, and gives the more button and layout click handlers
 * that receive this holder. It applies the card radius, background and 10 dp spacing, and sets the
 * arrow rotation from expanded.
 */
package app.home.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderVolcanoBinding;

import app.weather.ui.WeatherClickRouterA;
import app.weather.ui.ActionClickListener2;
import app.common.DensityUtils;
import weather.ui.holder.VolcanoCardHolder;
import scene.SceneViews;

public final class VolcanoHolder extends VolcanoCardHolder<BaseLayoutMainHolderVolcanoBinding> {
    public VolcanoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent() {
        // The 180 here and the 0 at the end cover both states, so a reused view always gets the
        // right arrow angle.
        if(expanded){
            binding.titleView.ivMore.setRotation(180);
        }
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.co_jma_volcano_earthquake));
        SceneViews.VOLCANO.attach(binding.volcanoLayout);
        binding.titleView.viewMore.setOnClickListener(new WeatherClickRouterA(this, 7));
        binding.volcanoLayout.setOnClickListener(new ActionClickListener2(this,8));

        binding.titleView.tvTitle.setAlpha(1.0f);
        // Dip units keep the title at 15 dp whatever the font scale.
        binding.titleView.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        binding.titleView.tvTitle.getPaint().setFakeBoldText(true);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        binding.volcanoCard.setRadius(10.0f);
        binding.holderVolcano.setBackgroundResource(R.drawable.background_rect_round_alpha_6dp);
        // The cast holds only when the card's parent is a RecyclerView; otherwise a
        // ClassCastException ends the bind.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.holderVolcanoCard.getLayoutParams();
        int padding = (int) DensityUtils.dpToPx(10.0f);
        // Left, top and right get the margin, but bottom gets 0, so cards stacked in the list are
        // separated by one top margin each.
        layoutParams.setMargins(padding, padding, padding, 0);
        binding.holderVolcanoCard.setLayoutParams(layoutParams);
        // The body gets side and bottom padding only; the title row above already fills the top.
        binding.volcanoLayout.setPadding(padding, 0, padding, padding);
        if(!expanded){
            binding.titleView.ivMore.setRotation(0);
        }
    }
}
