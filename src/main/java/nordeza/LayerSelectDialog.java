/*
 * Shows the layers list in a dialog centered at 80% of the screen width. Each row shows a label,
 * an image loaded by Glide from imageUrl, and a check mark when its key equals selectedKey.
 * Callers must fill layers and set selectedKey and listener before the view is created; otherwise
 * onCreateView dismisses and returns null. A row tap reports the row's item to the listener and
 * dismisses the dialog, and a tap on the root view only dismisses.
 */
package nordeza;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewWindyRadarMapWidgetLayerBinding;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewWindyRadarMapWidgetLayerDialogBinding;
import fenvaro.lib.weather.ui_helper.utils.SimpleRecyclerAdapter;
import fenvaro.lib.weather.ui_helper.utils.SimpleViewHolder;

import java.util.ArrayList;

import app.AppSettings;

/**
 * A centered list dialog of layers.
 * Item click calls listener.onLayerSelected(item).
 */
public class LayerSelectDialog extends DialogFragment {

    public interface OnLayerSelectedListener {
        void onLayerSelected(LayerItem layer);
    }

    public BaseViewWindyRadarMapWidgetLayerDialogBinding binding;
    /**
     * Final and filled by the caller; the adapter receives this same list in onCreateView.
     */
    public final ArrayList<LayerItem> layers = new ArrayList<>();
    /**
     * Controls which rows show the check mark and which row is scrolled to; it must be non-empty.
     */
    public String selectedKey;
    public OnLayerSelectedListener listener;

    public final SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter() {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
            BaseViewWindyRadarMapWidgetLayerBinding binding = (BaseViewWindyRadarMapWidgetLayerBinding) holder.binding;
            LayerItem item = (LayerItem) getItem(position);
            // Stores the item on the holder so itemClickListener can read the tapped layer.
            holder.data = item;
            binding.baseRadarMapTvLayer.setText(item.label);
            binding.baseRadarMapIvSelect.setVisibility(
                    item.key.equals(selectedKey) ? View.VISIBLE : View.GONE);
            // Glide.with(fragment) ties the image request to this fragment's lifecycle.
            Glide.with(LayerSelectDialog.this)
                    .load(item.imageUrl)
                    .into(binding.baseRadarMapIvLayer);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewWindyRadarMapWidgetLayerBinding holderBinding =
                    BaseViewWindyRadarMapWidgetLayerBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            SimpleViewHolder holder = new SimpleViewHolder(holderBinding.getRoot());
            holder.binding = holderBinding;
            // All holders share one listener, which reads the layer from holder.data.
            holder.setOnItemClickListener(itemClickListener);
            return holder;
        }
    };

    public final SimpleViewHolder.OnItemClickListener itemClickListener = holder -> {
        // A rejected fast click neither reports the layer nor dismisses the dialog.
        if (AppSettings.isFastClick()) return;
        if (listener != null) {
            listener.onLayerSelected((LayerItem) holder.data);
        }
        // The dialog is dismissed after an accepted tap even when no listener is set.
        dismiss();
    };

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide; the height wraps
        // the content.
        int width = (int) (metrics.widthPixels * 0.8f);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the app's DialogFullScreen theme.
        setStyle(0, cn.thonor.ctshttqyg.R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layers.isEmpty() || TextUtils.isEmpty(selectedKey) || listener == null) {
            dismiss();
            return null;
        }
        binding = BaseViewWindyRadarMapWidgetLayerDialogBinding.inflate(inflater, container, false);
        binding.baseRadarMapRvLayers.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.baseRadarMapRvLayers.setAdapter(adapter);
        adapter.setItems(layers);
        // Only the first item whose key equals selectedKey is scrolled to. If nothing matches, nothing
        // is scrolled.
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).key.equals(selectedKey)) {
                binding.baseRadarMapRvLayers.scrollToPosition(i);
                break;
            }
        }
        // A tap on the root outside the list dismisses without reporting any layer.
        binding.getRoot().setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
