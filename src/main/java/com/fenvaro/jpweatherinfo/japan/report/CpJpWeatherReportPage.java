package com.fenvaro.jpweatherinfo.japan.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.activity.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fenvaro.jpweatherinfo.databinding.BaseCpWeatherReleasePageBinding;

import java.util.concurrent.Executors;

public class CpJpWeatherReportPage extends ConstraintLayout {
    public BaseCpWeatherReleasePageBinding binding;
    public FragmentActivity activity;

    public final j_2 backCallback = new j_2() {
        @Override
        public final void a() {
            // Does nothing unless the web layout is showing.
            if (binding.divWeblayoutRoot.getVisibility() == View.VISIBLE) {
                binding.divWeblayoutRoot.setVisibility(View.GONE);
                // Slides the panel out to the right by the root's full width over 300 ms, speeding
                // up toward the end.
                Animation anim = new TranslateAnimation(0.0f, binding.getRoot().getWidth(), 0.0f, 0.0f);
                anim.setDuration(300);
                anim.setInterpolator(new AccelerateInterpolator());
                binding.divWeblayoutRoot.startAnimation(anim);
                this.c(false);
            }
        }
    };

    public CpJpWeatherReportPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor();
        binding = BaseCpWeatherReleasePageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The hosting context must be a FragmentActivity, or this cast throws ClassCastException.
        activity = (FragmentActivity) getContext();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (activity != null) {
            // Runs on every attach; each detach calls b() on the same callback object.
            activity.getOnBackPressedDispatcher().a(activity, backCallback);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        backCallback.b();
    }
}
