package app.weather.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.bean.ConstellationDivine;
import com.fenvaro.weather.base.databinding.LayoutConstellationTypeItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class ConstellationListAdapter extends RecyclerView.Adapter {
    public ConstellationSource listener;
    /**
     * Null entries are allowed. Binding skips them, so their rows get no icon, text or click
     * listener.
     */
    public ArrayList divines = new ArrayList();

    public final class ConstellationViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder.
        final ConstellationListAdapter adapter = ConstellationListAdapter.this;
        public LayoutConstellationTypeItemBinding binding;

        public ConstellationViewHolder(View view) {
            super(view);
            this.binding = LayoutConstellationTypeItemBinding.bind(view);
        }
    }

    public interface ConstellationSource {
    }

    /**
     * ConstellationClickListener casts this listener to TypeSelectListener, so it must be one.
     */
    public ConstellationListAdapter(ConstellationSource constellationSource) {
        this.listener = constellationSource;
    }

    @Override
    public final int getItemCount() {
        return this.divines.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstellationViewHolder constellationViewHolder = (ConstellationViewHolder) holder;
        ConstellationDivine divine = (ConstellationDivine) constellationViewHolder.adapter.divines.get(position);
        // A null entry leaves the recycled row with whatever it showed before.
        if (divine != null) {
            constellationViewHolder.binding.itemConstellationIcon.setImageResource(divine.res);
            constellationViewHolder.binding.itemConstellationNameTv.setText(divine.name);
            constellationViewHolder.binding.itemConstellationDateTv.setText(divine.birth);
            constellationViewHolder.itemView.setOnClickListener(new ConstellationClickListener(constellationViewHolder, divine));
        }
    }

    /**
     * Payloads are ignored, so every partial update becomes a full rebind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindViewHolder((ConstellationViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConstellationViewHolder(ViewInflater.inflate(parent, R.layout.layout_constellation_type_item, parent, false));
    }
}
