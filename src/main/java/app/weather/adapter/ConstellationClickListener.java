package app.weather.adapter;

import android.view.View;

import app.common.AppPreferences;

import app.forecast.ConstellationDialog;
import app.forecast.TypeSelectListener;

import app.ui.listeners.DeferredActionRunnable;

import com.fenvaro.weather.base.bean.ConstellationBean;
import com.fenvaro.weather.base.bean.ConstellationDivine;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityCallback;

/**
 * Handles a tap on a constellation row. It applies the chosen type to the activity, saves it, and
 * always closes the dialog.
 */
public final class ConstellationClickListener implements View.OnClickListener {
    public final ConstellationDivine divine;
    public final ConstellationListAdapter.ConstellationViewHolder holder;

    @Override
    public final void onClick(View view) {
        ConstellationListAdapter.ConstellationViewHolder holder = this.holder;
        ConstellationDivine constellationDivine = this.divine;
        // The adapter's listener must be a TypeSelectListener. Its fragment is the dialog that
        // hosts the list.
        ConstellationDialog dialog = ((TypeSelectListener) holder.adapter.listener).fragment;
        ConstellationDialog.ConstellationCallback constellationCallback = dialog.dismissListener;
        // With no dismiss listener, the choice is neither saved nor shown, but the dialog still
        // closes.
        if (constellationCallback != null) {
            ActivityCallback callback = (ActivityCallback) constellationCallback;
            // Choosing the type that is already current skips the preference write and the header
            // refresh.
            if (ActivityConstellationBase.currentConstellationType != constellationDivine.type) {
                // The static field is set first, because the saved value and the header background
                // are both read from it.
                ActivityConstellationBase.currentConstellationType = constellationDivine.type;
                // Saved under "constellation_type" so the choice can be restored later.
                androidx.activity.AppUtils.putInt(AppPreferences.app, "constellation_type", ActivityConstellationBase.currentConstellationType);
                ((ActivityConstellationBaseBinding) ((BaseActivity) callback.activity).viewBinding).itemConstellationNameTv.setText(constellationDivine.name);
                ((ActivityConstellationBaseBinding) ((BaseActivity) callback.activity).viewBinding).itemConstellationDateTv.setText(constellationDivine.birth);
                ((ActivityConstellationBaseBinding) ((BaseActivity) callback.activity).viewBinding).itemConstellationIcon.setImageResource(constellationDivine.res);
                ((ActivityConstellationBaseBinding) ((BaseActivity) callback.activity).viewBinding).currentConstellationHeaderLayout.setBackgroundResource(ConstellationBean.getBgRes(ActivityConstellationBase.currentConstellationType));
                ((ActivityConstellationBaseBinding) ((BaseActivity) callback.activity).viewBinding).activityRoot.postDelayed(new DeferredActionRunnable(callback, 0), 500L);
            }
        }
        // Runs on every path, whether or not the type changed.
        dialog.dismiss();
    }

    public ConstellationClickListener(ConstellationListAdapter.ConstellationViewHolder holder, ConstellationDivine divine) {
        this.holder = holder;
        this.divine = divine;
    }
}
