/*
 * Air-quality card holder whose layout is bound by HolderBase; initView only sets the card title
 * and sends taps on the whole item to SecondaryClickDispatcher with kind 1.
 */
package app.home.holder;

import android.view.View;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderAqiBinding;

import app.weather.ui.SecondaryClickDispatcher;

public final class AqiHolder extends HolderBase<LayoutMainHolderAqiBinding> {
    public final static int VIEW_TYPE = 0;

    public AqiHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void initView() {
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.air_quality));
        itemView.setOnClickListener(new SecondaryClickDispatcher(this, 1));

    }

}
