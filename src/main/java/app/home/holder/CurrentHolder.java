/*
 * Holder for the current-conditions card: after the base class binds the layout, initView titles
 * the card and gives each detail view its own click listener, each built from this holder and a
 * kind number that picks the action.
 */
package app.home.holder;

import android.view.View;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderCurrentBinding;

import app.weather.ui.ModeClickDispatcher;
import app.weather.ui.MenuClickListener;
import app.weather.ui.SwitchClickListener;
import app.weather.ui.ViewClickDispatcher;
import listener.MultiActionClickListener;
import moonphase.handlers.DispatchingClickListener;

public final class CurrentHolder extends HolderBase<LayoutMainHolderCurrentBinding> {
    public static final int VIEW_TYPE = 0;

    public CurrentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void initView() {
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.current));
        binding.titleView.viewMore.setOnClickListener(new SwitchClickListener(this, 1));
        binding.feelLikeView.setOnClickListener(new DispatchingClickListener(this, 2));
        binding.windView.setOnClickListener(new ViewClickDispatcher(this, 3));
        binding.precipitationView.setOnClickListener(new ModeClickDispatcher(this, 2));
        binding.visibilityView.setOnClickListener(new MenuClickListener(this, 2));


        // Kind 0 of HeaderClickListener casts its target to CurrentHolder and opens the trend
        // screen through ActivityLauncher.startTrendWithAds, so this holder and kind must stay
        // paired.
        binding.uvIndexView.setOnClickListener(new HeaderClickListener(this, 0));

        binding.moonPhaseView.setOnClickListener(new MultiActionClickListener(this, 1));
    }

}
