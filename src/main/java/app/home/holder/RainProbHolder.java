/*
 * Sets up the precipitation-probability row once in initView. It builds a title with a percent
 * suffix, hides the more button, and fills a horizontal list with a new RainProbAdapter.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderRainProbBinding;

import app.weather.main.RainProbAdapter;

public final class RainProbHolder extends HolderBase<LayoutMainHolderRainProbBinding> {
    public RainProbHolder(View itemView) {
        super(itemView);
    }

    /**
     * Null until initView runs. It is public, so code outside the holder can reach the adapter
     * that backs listRv.
     */
    public RainProbAdapter adapter;

    @Override
    public void initView() {
        // The title is the resource string followed by " ( % )".
        String format = itemView.getResources().getString(R.string.co_precipitation_probavility)+ " ( % )";
        binding.titleView.tvTitle.setText(format);
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.listRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RainProbAdapter(itemView.getContext());
        binding.listRv.setAdapter(adapter);
    }
}
