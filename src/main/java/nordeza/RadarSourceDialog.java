/*
 * Shows three fixed radar sources in a dialog centered at 80% of the screen width, using the same
 * row and dialog bindings as LayerSelectDialog. The rows are rebuilt on each onCreateView, and the
 * one whose id equals selectedId gets a check mark. A row tap changes the source of the
 * _RadarWebView reached through radarOwner.this$0 and reloads it only when the tapped id differs
 * from that view's current id. The caller must set radarOwner before the view is created,
 * otherwise the dialog dismisses right away.
 */
package nordeza;

import android.app.Dialog;
import android.os.Bundle;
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

import fenvaro.lib.weather.ui_helper.databinding.BaseViewWindyRadarMapWidgetLayerBinding;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewWindyRadarMapWidgetLayerDialogBinding;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView$SourceListener;
import fenvaro.lib.weather.ui_helper.utils.SimpleRecyclerAdapter;
import fenvaro.lib.weather.ui_helper.utils.SimpleViewHolder;

import java.util.ArrayList;

import app.AppSettings;

/**
 * A centered list dialog to pick the radar data source (MSN / Windy / GoWeatherRadar).
 * Item click switches the source of the associated radar web view and refreshes it.
 */
public class RadarSourceDialog extends DialogFragment {

    /** Data-source ids. */
    private static final int SRC_MSN = 1;
    private static final int SRC_WINDY = 2;
    private static final int SRC_GO_WEATHER_RADAR = 3;

    /**
     * Holds one row: the id compared with the web view's source id, the label shown, and a
     * drawable resource for the icon.
     */
    public static final class RadarSource {
        public final int id;
        public final String label;
        public final int iconRes;

        public RadarSource(int id, String label, int iconRes) {
            this.id = id;
            this.label = label;
            this.iconRes = iconRes;
        }
    }

    public BaseViewWindyRadarMapWidgetLayerDialogBinding binding;
    /**
     * Cleared and refilled in onCreateView; callers do not need to supply it.
     */
    public ArrayList<RadarSource> sources = new ArrayList<>();
    /**
     * Only decides the check mark. The click handler compares against the web view's own source id
     * instead.
     */
    public int selectedId;
    /**
     * Its this$0 is the web view whose source is read, changed and reloaded.
     */
    public _RadarWebView$SourceListener radarOwner;

    public final SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter() {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
            BaseViewWindyRadarMapWidgetLayerBinding binding = (BaseViewWindyRadarMapWidgetLayerBinding) holder.binding;
            RadarSource source = (RadarSource) getItem(position);
            holder.data = source;
            binding.baseRadarMapTvLayer.setText(source.label);
            binding.baseRadarMapIvSelect.setVisibility(source.id == selectedId ? View.VISIBLE : View.GONE);
            // Icons come from local drawables, set directly on the image view.
            binding.baseRadarMapIvLayer.setImageResource(source.iconRes);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewWindyRadarMapWidgetLayerBinding holderBinding =
                    BaseViewWindyRadarMapWidgetLayerBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            SimpleViewHolder holder = new SimpleViewHolder(holderBinding.getRoot());
            holder.binding = holderBinding;
            holder.setOnItemClickListener(itemClickListener);
            return holder;
        }
    };

    public final SimpleViewHolder.OnItemClickListener itemClickListener = holder -> {
        // A rejected fast click leaves the dialog open and the source unchanged.
        if (AppSettings.isFastClick()) return;
        if (radarOwner != null) {
            int sourceId = ((RadarSource) holder.data).id;
            // Tapping the current source skips the update and reload but still dismisses.
            if (sourceId != _RadarWebView.getSourceId(radarOwner.this$0)) {
                // setSourceId runs first, then resolvedSource is recomputed, then reload is
                // called, in that order.
                _RadarWebView.setSourceId(radarOwner.this$0, sourceId);
                _RadarWebView webView = radarOwner.this$0;
                webView.resolvedSource = webView.resolveSource();
                radarOwner.this$0.reload();
            }
        }
        dismiss();
    };

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, a screen 1440 pixels wide gives a dialog 1152 pixels wide; the height wraps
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
        // Without an owner, a tap would have no web view to change, so the dialog closes right
        // away.
        if (radarOwner == null) {
            dismiss();
            return null;
        }
        binding = BaseViewWindyRadarMapWidgetLayerDialogBinding.inflate(inflater, container, false);
        binding.baseRadarMapRvLayers.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.baseRadarMapRvLayers.setAdapter(adapter);
        // Clearing first keeps repeated view creation at three rows instead of growing to six,
        // nine and so on.
        sources.clear();
        sources.add(new RadarSource(SRC_MSN, "MSN", cn.thonor.ctshttqyg.R.drawable._base_logo_msn));
        sources.add(new RadarSource(SRC_WINDY, "Windy", cn.thonor.ctshttqyg.R.drawable._base_logo_windy));
        sources.add(new RadarSource(SRC_GO_WEATHER_RADAR, "GoWeatherRadar", cn.thonor.ctshttqyg.R.drawable._base_logo_go_weather_radar));
        adapter.setItems(sources);
        // A tap on the root outside the list dismisses without changing the source.
        binding.getRoot().setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
