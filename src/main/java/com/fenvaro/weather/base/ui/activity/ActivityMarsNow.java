/*
 * Hosts a full-screen Mars view with a daily list laid over it and a loading bar. initViews
 * creates the MarsView, places it under marsLayout's other children and listens for its events.
 * The view becoming visible subscribes to the shared Mars weather LiveData, and its load progress
 * drives loadingPb. updateMarsData receives a bean and chooses one of two UI-thread tasks
 * depending on whether the bean has sols. Back presses and touches close the overlays before the
 * screen itself is left.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.mars.MarsWeaBean;
import com.fenvaro.weather.view.mars.MarsWeaViewModel;

import app.common.DensityUtils;
import app.ui.listeners.MarsSolsUpdater;
import app.weather.tasks.ClickRunnable;
import app.weather.ui.AqiMapTabSecondClickListener;
import app.weather.ui2.ClickHandler;
import app.weather.ui2.MultiTargetObserver;
import navigation.ActivityStarter;
import mars.MarsDayAdapter;

/**
 * Mars Now
 */
public class ActivityMarsNow extends BaseActivity<ActivityMarsNowBinding> {
    public static final int DEFAULT_ID = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityMarsNow.class);
    }

    public MarsView marsView;
    public MarsDayAdapter marsDailyAdapter;

    @Override
    public void onBackPressed() {
        // Back closes one layer per press, topmost first: the daily list, then the MarsView pane,
        // then its page. Only when none of these is open does the press go to the default
        // handling.
        if (viewBinding.rvMarsDaily.getVisibility() == View.VISIBLE) {
            viewBinding.rvMarsDaily.setVisibility(View.GONE);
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
    public final void onDestroy() {
        // The MarsView's JavaScript hook is removed before the base teardown runs.
        marsView.removeJavascript();
        super.onDestroy();
    }

    @Override
    public final void onPreCreate() {
        Window window = getWindow();
        // With the translucent navigation flag cleared, the layout flags below let content draw
        // behind the status and navigation bars while keeping insets stable. They also ask for
        // dark navigation bar icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public final void initViews() {
        // A rotation of 180 around the Y axis mirrors the background horizontally.
        viewBinding.marsBackground.setRotationY(180);
        viewBinding.rvMarsDaily.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        marsDailyAdapter = new MarsDayAdapter(this);
        viewBinding.rvMarsDaily.setAdapter(marsDailyAdapter);

        marsView = new MarsView(this);
        // Index 0 puts the MarsView beneath every other child of marsLayout, so the title, buttons
        // and list stay on top of it. A value of -1 in both dimensions is MATCH_PARENT.
        viewBinding.marsLayout.addView(marsView, 0);
        marsView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        marsView.setOnMarsTouchListener(new MarsView.OnMarsEventListener() {
            @Override
            public void onMarsVisible(boolean visible) {
                if (visible) {
                    // The observer is registered with this activity as lifecycle owner, so
                    // LiveData removes it when the screen is destroyed.
                    MarsWeaViewModel.getMarsWeaBeanMutableLiveData()
                            .observe(ActivityMarsNow.this, new MultiTargetObserver(ActivityMarsNow.this, 1));
                }
            }

            @Override
            public void onPageVisible(boolean visible) {
                // The title row hides while the MarsView page is shown. INVISIBLE keeps the row's
                // space in the layout.
                viewBinding.layoutViewTitle.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onLoadProgress(int progress) {
                // setProgress with an animate flag exists only from API 24, so older versions jump
                // straight to the new value.
                if (Build.VERSION.SDK_INT >= 24) {
                    viewBinding.loadingPb.setProgress(progress, true);
                } else {
                    viewBinding.loadingPb.setProgress(progress);
                }
                if (progress == 100) {
                    // Only an exact 100 schedules the d_2 task, which runs 1500 ms later on the
                    // root view.
                    viewBinding.activityRoot.postDelayed(new androidx.core.widget.d_2(ActivityMarsNow.this, 2), 1500);
                }
            }

            @Override
            public void onTouch() {
                // A touch on the Mars surface hides the daily list if it is open.
                if (viewBinding.rvMarsDaily.getVisibility() == View.VISIBLE) {
                    viewBinding.rvMarsDaily.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public final void initData() {
        viewBinding.btnDaily.setOnClickListener(new AqiMapTabSecondClickListener(this, 1));
        viewBinding.btnBack.setOnClickListener(new ClickHandler(this, 1));
    }

    public final void updateMarsData(MarsWeaBean bean) {
        // A null bean and a bean whose getSols() counts as empty under DensityUtils.isEmpty take
        // the same branch. Both branches hand their work to the UI thread, so this method can be
        // called from any thread.
        if (bean == null || DensityUtils.isEmpty(bean.getSols())) {
            runOnUiThread(new ClickRunnable(this, 4));
        } else {
            runOnUiThread(new MarsSolsUpdater(this, bean));
        }
    }
}
