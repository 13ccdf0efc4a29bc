/*
 * Shows a Mars weather page. initViews builds a MarsView in code and inserts it behind the root's
 * existing children, between the parent's top and the banner. It wires the view's events to the
 * loading bar, the title bar and a daily list backed by MarsDayAdapter. Once the view reports
 * itself visible, a MarsWeatherObserver observes the Mars weather LiveData. Back presses close the
 * open layers one at a time, and onDestroy removes the view's JavaScript before the base teardown.
 * initData binds the daily and back buttons and hides the ad switch for pro users.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.weather.ui2.MarsWeatherObserver;

import app.weather.ui.ActionClickListener2;
import app.weather.ui.WeatherClickRouterB;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.mars.MarsWeaViewModel;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.common.AppPreferences;
import app.common.WindowInsetsUtils;

import mars.MarsDayAdapter;

import navigation.ActivityStarter;

import app.weather.tasks.WorkerRunnable;

import java.util.Objects;

public class ActivityMarsNow extends BaseActivity<ActivityMarsNowBinding> {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Created in initViews. onBackPressed and onDestroy use it without a null check, so they
     * depend on initViews having run.
     */
    public MarsView marsView;
    public MarsDayAdapter dailyAdapter;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityMarsNow.class);
    }

    @Override
    public void onAttachedToWindow() {
        // The insets are read here, after the window is attached, because getRootWindowInsets has
        // no insets to return before attachment.
        super.onAttachedToWindow();
        // Screens with a display cutout get a black status bar
        if (WindowInsetsUtils.hasNotch(this, ((ShadowActivity) this).getWindow().getDecorView().getRootWindowInsets())) {
            clearFullscreenFlag();
            ((ShadowActivity) this).getWindow().setStatusBarColor(-16777216);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press closes only the innermost open layer and returns: first the daily list, then
        // the MarsView pane, then its page. Only when none of these is open does the press reach
        // the base handling.
        if (((ActivityMarsNowBinding) super.viewBinding).rvMarsDaily.getVisibility() == View.VISIBLE) {
            ((ActivityMarsNowBinding) super.viewBinding).rvMarsDaily.setVisibility(View.GONE);
            return;
        }
        if (marsView.isShowPane()) {
            marsView.closePane();
            return;
        }
        if (marsView.isShowPage()) {
            marsView.closePage();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onPreCreate() {
        // Turns off the base-class adBannerMode flag for this screen.
        adBannerMode = false;
    }

    @Override
    public final void onDestroy() {
        // The MarsView's JavaScript is removed before super.onDestroy runs the base teardown.
        marsView.removeJavascript();
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        ((ActivityMarsNowBinding) super.viewBinding).marsBackground.setRotationY(180.0F);
        ((ActivityMarsNowBinding) super.viewBinding).rvMarsDaily.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dailyAdapter = new MarsDayAdapter(this);
        ((ActivityMarsNowBinding) super.viewBinding).rvMarsDaily.setAdapter(dailyAdapter);
        // The view is built in code rather than inflated. It is added at child index 0 so that it
        // draws beneath the views already in activity_root.
        marsView = new MarsView(this);
        ((ConstraintLayout) ((AppCompatActivity) this).findViewById(R.id.activity_root)).addView(marsView, 0);
        // A height of 0 together with top and bottom constraints is ConstraintLayout's
        // match-constraints size, so the view stretches from the parent's top down to the top of
        // layout_banner.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToTop = R.id.layout_banner;
        marsView.setLayoutParams(layoutParams);
        marsView.setOnMarsTouchListener(new MarsEventListener(this) {
            public final void onLoadProgress(int arg0) {
                // The animated setProgress(int, boolean) overload exists only from API 24; older
                // devices get the plain setter.
                if (Build.VERSION.SDK_INT >= 24) {
                    ((ActivityMarsNowBinding) ActivityMarsNow.this.viewBinding).loadingPb.setProgress(arg0, true);
                } else {
                    ((ActivityMarsNowBinding) ActivityMarsNow.this.viewBinding).loadingPb.setProgress(arg0);
                }
                // At progress 100, a WorkerRunnable is posted on the root view to run 1500 ms
                // later. The this passed to it here is the anonymous listener, not the activity.
                if (arg0 == 100) {
                    ((ActivityMarsNowBinding) ActivityMarsNow.this.viewBinding).activityRoot.postDelayed(new WorkerRunnable(this, 2), 1500L);
                }
            }

            public final void onMarsVisible(boolean arg0) {
                // Each true report registers a further MarsWeatherObserver on the shared LiveData.
                // A false report neither registers nor removes one.
                if (arg0) {
                    Objects.requireNonNull(ActivityMarsNow.this);
                    MarsWeaViewModel.getMarsWeaBeanMutableLiveData().observe(ActivityMarsNow.this, new MarsWeatherObserver(ActivityMarsNow.this));
                }
            }

            // INVISIBLE keeps the title bar's space in the layout, so the page can cover the title
            // without the layout shifting.
            public final void onPageVisible(boolean arg0) {
                ((ActivityMarsNowBinding) ActivityMarsNow.this.viewBinding).layoutViewTitle.setVisibility(arg0 ? View.INVISIBLE : View.VISIBLE);
            }

            public final void onTouch() {
                // Any touch on the Mars view hides the daily list if it is showing, the same first
                // step that onBackPressed takes.
                if (((ActivityMarsNowBinding) ActivityMarsNow.this.viewBinding).rvMarsDaily.getVisibility() == View.VISIBLE)
                    ((ActivityMarsNowBinding) ActivityMarsNow.this.viewBinding).rvMarsDaily.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void initData() {
        ((ActivityMarsNowBinding) super.viewBinding).btnDaily.setOnClickListener(new ActionClickListener2(this, 2));
        ((ActivityMarsNowBinding) super.viewBinding).btnBack.setOnClickListener(new WeatherClickRouterB(this, 1));
        // Pro users get the ad switch view removed from the layout with GONE; other users keep it
        // as inflated.
        if (AppPreferences.isWeatherPro()) {
            ((ActivityMarsNowBinding) super.viewBinding).adSwitchView.setVisibility(View.GONE);
        }
    }

    /** Listener of the Mars page events; keeps the screen they update. */
    public abstract static class MarsEventListener implements MarsView.OnMarsEventListener {
        /**
         * Typed as the plain BaseActivity. The anonymous subclass in initViews passes this
         * activity.
         */
        public final BaseActivity activity;

        public MarsEventListener(BaseActivity activity) {
            this.activity = activity;
        }
    }
}
