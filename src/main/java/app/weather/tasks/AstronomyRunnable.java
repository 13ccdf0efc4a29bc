package app.weather.tasks;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import app.apod.ApodEntry;

/**
 * Shows the astronomy picture of the day on the sky screen (kind 1): picture, title, date,
 * explanation and credit, and hides the loading indicator. Runs on the UI thread.
 */
public final class AstronomyRunnable implements Runnable {
    public final ActivityTodayAstronomicalBase activity;
    public final ApodEntry entry;
    public final int kind;

    public AstronomyRunnable(ActivityTodayAstronomicalBase activity, ApodEntry entry, int kind) {
        this.activity = activity;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        ActivityTodayAstronomicalBinding binding = (ActivityTodayAstronomicalBinding) activity.viewBinding;
        binding.loadingPb.setVisibility(View.GONE);
        binding.loadingErrorLayout.setVisibility(View.GONE);
        binding.tvApodTitle.setText(entry.getTitle());
        binding.tvApodDate.setText(entry.getDate());
        binding.tvApodExplanation.setText(entry.getExplanation());
        String copyright = entry.getCopyright();
        binding.tvApodCopyright.setVisibility(TextUtils.isEmpty(copyright) ? View.GONE : View.VISIBLE);
        binding.tvApodCopyright.setText(copyright == null ? "" : "\u00a9 " + copyright.trim());
        String picture = entry.getHdUrl();
        if (!TextUtils.isEmpty(picture)) {
            Glide.with(activity).load(picture).into(binding.ivApod);
        } else {
            binding.ivApod.setVisibility(View.GONE);
        }
    }
}
