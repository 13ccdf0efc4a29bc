package fenvaro.lib.weather.ui_helper.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A row holder that carries its binding and the bound item; a tap on the row is handed to the
 * item click listener with this holder.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(SimpleViewHolder holder);
    }

    public ViewBinding binding;
    public Object data;

    public SimpleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        if (listener == null) {
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(v -> listener.onItemClick(this));
        }
    }
}
