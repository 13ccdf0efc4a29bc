/*
 * Runs a third set of kind-keyed click actions. Kind 0 folds or unfolds the map's tips table, kind
 * 1 opens the weather alert screen, kind 2 shows the wind level dialog, and kind 3 leaves the
 * location screen. Kind 4 selects data source 2, kind 5 closes the radar dialog, and any other
 * kind opens that radar dialog from a radar card. Each case casts target to its own type, so kind
 * and target must be paired correctly at construction.
 */
package app.weather.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAlert;
import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.view.widget.GoWeatherWebView;
import com.tencent.shadow.core.runtime.ShadowActivity;
import app.forecast.BaseRadarDialog;
import app.home.holder.HeaderHolder;
import radar.RadarWebViewFactory;
import app.weather.adapter.CurrentLinearAdapter;
import app.weather.dialog.WindLevelDialog;
import app.weather.launch.ActivityLauncher;
import weather.ui.holder.RadarCardBase;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Click listener whose action depends on {@code kind}; {@code target} is the
 * object the action works on.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HolderClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder) this.target;
                // markersVisible is flipped first, and the new value sets both the table's
                // visibility and the arrow angle: 180 degrees when shown and back to 0 when
                // hidden, each over 300 ms.
                boolean visible = !holder.markersVisible;
                holder.markersVisible = visible;
                if (!visible) {
                    // GONE, so the table takes no space.
                    holder.tipsTable.setVisibility(View.GONE);
                    holder.expandButton.animate().rotation(0.0f).setDuration(300L).start();
                    return;
                }
                holder.tipsTable.setVisibility(View.VISIBLE);
                holder.expandButton.animate().rotation(180.0f).setDuration(300L).start();
                return;
            case 1:
                int i = HeaderHolder.VIEW_TYPE;
                // The alert screen is started through the ad-aware launcher, using the header
                // item's context.
                ActivityLauncher.startActivityWithAds(((HeaderHolder) this.target).itemView.getContext(), ActivityWeatherAlert.class);
                return;
            case 2:
                CurrentLinearAdapter.CurrentLinearHolder currentHolder = (CurrentLinearAdapter.CurrentLinearHolder) this.target;
                Objects.requireNonNull(currentHolder);
                // The dialog gets its context only through a WeakReference.
                WindLevelDialog.show(new WeakReference<>(currentHolder.itemView.getContext()));
                return;
            case 3:
                ActivityLocationBase activityLocationBase = (ActivityLocationBase) this.target;
                String action = ActivityLocationBase.ACTION_NEXT;
                ((ActivityLocationBaseBinding) ((BaseActivity) activityLocationBase).viewBinding).goSearchBtn.setClickable(false);
                activityLocationBase.actionStart(3);
                ((ShadowActivity) activityLocationBase).finish();
                return;
            case 4:
                ActivitySwitchDatasourceBase activitySwitchDatasourceBase = (ActivitySwitchDatasourceBase) this.target;
                // selectedSource is set first, and checkSelectedRadio is then called so the radio
                // buttons reflect source 2.
                activitySwitchDatasourceBase.selectedSource = 2;
                activitySwitchDatasourceBase.checkSelectedRadio();
                return;
            case 5:
                BaseRadarDialog baseRadarDialog = (BaseRadarDialog) this.target;
                int i4 = BaseRadarDialog.defaultIndex;
                baseRadarDialog.dismiss();
                return;
            default:
                // The card's web view is stored in the static RadarWebViewFactory.cachedWebView,
                // shared by every caller, before the dialog is shown; the factory instance itself
                // is only null-checked.
                RadarCardBase radarCardBase = (RadarCardBase) this.target;
                Objects.requireNonNull(radarCardBase);
                RadarWebViewFactory factory = RadarWebViewFactory.getInstance();
                GoWeatherWebView webView = radarCardBase.webView;
                Objects.requireNonNull(factory);
                RadarWebViewFactory.cachedWebView = webView;
                ((BaseLayoutHolderMainRadarBinding) radarCardBase.binding).radarMapHolder.getTransitionName();
                Reference<Context> contextRef = new WeakReference<>(radarCardBase.itemView.getContext());
                BaseRadarDialog radarDialog = new BaseRadarDialog();
                // The item view holds the context strongly, so get() returns it here; the context
                // must be an AppCompatActivity for the cast to succeed.
                FragmentManager fragmentManager = ((AppCompatActivity) contextRef.get()).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The dialog is shown through a fade transaction under the tag
                // DialogGoWeatherRadar.
                transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                radarDialog.show(transaction, "DialogGoWeatherRadar");
                return;
        }
    }
}
