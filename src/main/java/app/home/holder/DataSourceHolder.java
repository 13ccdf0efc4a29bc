/*
 * Data-source footer card whose binding comes from DataSourceCardHolder; bindData underlines the
 * source text and makes it clickable.
 */
package app.home.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderDataSourceBinding;

import app.weather.ui.ToggleClickListener;
import weather.ui.holder.DataSourceCardHolder;

public final class DataSourceHolder extends  DataSourceCardHolder<BaseLayoutMainHolderDataSourceBinding> {
    public static final int VIEW_TYPE = 0;

    /**
     * Runs on every bind; the underline is set on the text's paint, so it covers the whole text,
     * and taps go to ToggleClickListener with kind 1.
     */
    @Override
    public final void bindData() {
        ((BaseLayoutMainHolderDataSourceBinding) this.binding).tvDataSourceContent.getPaint().setUnderlineText(true);
        ((BaseLayoutMainHolderDataSourceBinding) this.binding).tvDataSourceContent.setOnClickListener(new ToggleClickListener(this, 1));
    }

    public DataSourceHolder(View view) {
        super(view);
    }
}
