/*
 * Hosts a weather release page: it inflates its layout into itself and, while attached to a
 * window, registers a Back handler with the hosting activity. When the web layout panel is
 * visible, Back hides it with a slide to the right, and the handler then disables itself.
 * Detaching removes the handler so that a later attach can add the same object again.
 */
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

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fenvaro.jpweatherinfo.databinding.BaseCpWeatherReleasePageBinding;

import java.util.concurrent.Executors;

public class CpJpWeatherReportPage extends ConstraintLayout {
    public BaseCpWeatherReleasePageBinding binding;
    public FragmentActivity activity;

    /**
     * Created enabled. After it has hidden the panel it calls setEnabled(false), so later Back
     * presses skip it and reach other callbacks or the activity.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            if (binding.divWeblayoutRoot.getVisibility() == View.VISIBLE) {
                binding.divWeblayoutRoot.setVisibility(View.GONE);
                // Moves from x 0 to the root's full width over 300 ms on an accelerating curve,
                // e.g. 0 to 1080 px on a root 1080 px wide.
                Animation anim = new TranslateAnimation(0.0f, binding.getRoot().getWidth(), 0.0f, 0.0f);
                anim.setDuration(300);
                anim.setInterpolator(new AccelerateInterpolator());
                binding.divWeblayoutRoot.startAnimation(anim);
                this.setEnabled(false);
            }
        }
    };

    public CpJpWeatherReportPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor();
        binding = BaseCpWeatherReleasePageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The cast needs a FragmentActivity as the context; any other context throws
        // ClassCastException while the view is being constructed.
        activity = (FragmentActivity) getContext();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (activity != null) {
            // Runs on every attach; each detach calls remove() on the same callback object.
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        backCallback.remove();
    }
}
