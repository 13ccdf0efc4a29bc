/*
 * Styles and wires the JMA report card each time it is bound in a RecyclerView list. bindContent
 * sets the title, attaches the JMA_REPORT scene to the card body, and gives the more button and
 * the body click handlers that receive this holder. It sets the arrow rotation from the inherited
 * expanded flag.
 */
package app.home.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaReportBinding;

import listener.MultiActionClickListener;
import app.weather.ui.WeatherClickRouterC;
import app.common.DensityUtils;
import weather.ui.holder.JmaReportCardHolder;
import scene.SceneViews;

public final class JmaReportHolder extends JmaReportCardHolder<BaseLayoutMainHolderJmaReportBinding> {
    public JmaReportHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent() {
        // Together with the check at the end, every bind sets the arrow angle, so a recycled view
        // never keeps the angle of its previous item.
        if(expanded){
            binding.titleView.ivMore.setRotation(180);
        }
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.co_jma_report));
        SceneViews.JMA_REPORT.attach(binding.jmaLayout);
        binding.titleView.viewMore.setOnClickListener(new MultiActionClickListener(this, 5));
        binding.jmaLayout.setOnClickListener(new WeatherClickRouterC(this, 8));

        binding.titleView.tvTitle.setAlpha(1.0f);
        // Sizes given in dip ignore the user's font scale, so the title stays at 15 dp.
        binding.titleView.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        binding.titleView.tvTitle.getPaint().setFakeBoldText(true);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        binding.jmaCard.setRadius(10.0f);
        binding.holderVolcano.setBackgroundResource(R.drawable.background_rect_round_alpha_6dp);
        // The cast needs the card's params to be RecyclerView.LayoutParams, so the card must be a
        // direct RecyclerView child or binding throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.holderJmaCard.getLayoutParams();
        // The int cast truncates: at density 2.75, 10 dp is 27.5 px and becomes 27.
        int padding = (int) DensityUtils.dpToPx(10.0f);
        layoutParams.setMargins(padding, padding, padding, 0);
        binding.holderJmaCard.setLayoutParams(layoutParams);
        binding.jmaLayout.setPadding(padding, 0, padding, padding);
        if(!expanded){
            binding.titleView.ivMore.setRotation(0);
        }
    }
}
