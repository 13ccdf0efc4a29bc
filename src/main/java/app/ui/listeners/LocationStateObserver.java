/*
 * Observer and callbacks for several screens, chosen by kind and by entry point. With kind 0,
 * onChanged drives the location screen from an integer state. Each state either shows the locating
 * animation, updates the tip text, reports failure with a toast and closes the screen, or plays
 * the success animation and schedules a follow-up. With any other kind, target is the health
 * activity, and its window background is set from a resource id. onBitmapLoaded shows a loaded
 * bitmap, and onItemClick2 forwards a click to the fragment's owLayout.
 */
package app.ui.listeners;

import android.view.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.z0_2;
import androidx.lifecycle.Observer;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.common.ToastHelper;
import analytics.AnalyticsTracker;
import analytics.RefreshListener;
import app.image.ImageLoader;

import java.util.Objects;

public final class LocationStateObserver implements Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener, ImageLoader.Callback {
    /**
     * 0 selects the location branch of onChanged and any other value selects the health branch.
     * onBitmapLoaded and onItemClick2 ignore it.
     */
    public final int kind;
    /**
     * Each callback casts this to its own type, so an instance only works with the callbacks that
     * match how it was built.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ActivityLocationBase activity = (ActivityLocationBase) target;
                // Unboxing a null value throws NullPointerException. A state outside 1 to 4 falls
                // through every branch and changes nothing.
                int intValue = ((Integer) obj).intValue();
                String str = ActivityLocationBase.ACTION_NEXT;
                Objects.requireNonNull(activity);
                // 1: locating, 2: updating data, 4: failed, 3: succeeded
                if (intValue == 1) {
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).allowLocationBtn.setVisibility(View.GONE);
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).requestLocationIv.setVisibility(View.INVISIBLE);
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locationTipsTv.setText(((Context) activity).getString(R.string.locating));
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.setVisibility(View.VISIBLE);
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).goSearchBtn.setVisibility(View.GONE);
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.setImageAssetsFolder("");
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.setAnimation("location/locating.json");
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.playAnimation();
                } else if (intValue == 2) {
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locationTipsTv.setText(((Context) activity).getString(R.string.Wech_updatingData));
                } else if (intValue == 4) {
                    // The message is resolved once and then shown through whichever toast path
                    // works on the running platform version.
                    Resources resources2 = ((BaseActivity) activity).getResources();
                    int i = R.string.locating_failed;
                    String string = resources2.getString(i);
                    // On API level 25 the toast is wrapped by ToastHelper before show. If that
                    // path throws, a plain toast is tried, and a second failure is only printed.
                    if (Build.VERSION.SDK_INT == 25) {
                        try {
                            Toast makeText = Toast.makeText(activity, string, Toast.LENGTH_SHORT);
                            ToastHelper.wrap(makeText);
                            makeText.show();
                        } catch (Throwable th) {
                            th.printStackTrace();
                            try {
                                Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // On other versions a plain toast is shown. An exception is printed and
                        // does not stop the screen from closing.
                        try {
                            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // actionStart(1) is called before finish, while this activity is still alive.
                    activity.actionStart(1);
                    ((ShadowActivity) activity).finish();
                    // When the target class is not the top activity, each registered listener is
                    // only null-checked. A null entry throws NullPointerException, and no method
                    // is called on any listener.
                    if (!((BaseActivity) activity).isTopActivity(activity.getTargetClass().getName())) {
                        for (RefreshListener refreshListener : AnalyticsTracker.listeners) {
                            Objects.requireNonNull(refreshListener);
                        }
                    }
                } else if (intValue == 3) {
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locationTipsTv.setText(((Context) activity).getString(R.string.co_locating_success));
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.setVisibility(View.VISIBLE);
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.setImageAssetsFolder("");
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.setAnimation("location/locating_success.json");
                    ((ActivityLocationBaseBinding) ((BaseActivity) activity).viewBinding).locatingAnimView.playAnimation();
                    // The follow-up with code 2 waits 2500 ms, which leaves the success animation
                    // on screen before it runs.
                    new Handler().postDelayed(new z0_2(activity, 2), 2500L);
                    // Same listener check as in the failure branch.
                    if (!((BaseActivity) activity).isTopActivity(activity.getTargetClass().getName())) {
                        for (RefreshListener refreshListener : AnalyticsTracker.listeners) {
                            Objects.requireNonNull(refreshListener);
                        }
                    }
                }
                return;
            }
            default: {
                // Every kind other than 0 treats target as the health activity, so a mismatch
                // throws ClassCastException here.
                ShadowActivity activity = (ActivityWeatherHealthBase) target;
                Integer num = (Integer) obj;
                int index = ActivityWeatherHealthBase.defaultIndex;
                Objects.requireNonNull(activity);
                // -1 leaves the current window background. Any other value must be a valid
                // drawable resource id, or Resources.NotFoundException is thrown.
                if (num.intValue() != -1) {
                    activity.getWindow().setBackgroundDrawableResource(num.intValue());
                }
                return;
            }
        }
    }

    public LocationStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView imageView = (AppCompatImageView) target;
        String str = net.fenvaro.android.xmlparser.widget.dialog.AppDialog.TAG;
        // A null bitmap leaves the view's current image in place.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Simulates a tap on owLayout so that view's own listener handles it, just as
     * ActivityDataObserver does with wwoLayout.
     */
    @Override
    public final void onItemClick2() {
        ((DatasourceHourlyDetailFragment) target).binding.owLayout.callOnClick();
    }
}
