/*
 * Runs a launch screen that either shows a terms-and-permissions panel with start and exit
 * buttons, or shows a loading bar and runs a countdown, and then hands off to the activity from
 * getTargetActivity. onCreate picks the branch from the application's store value, its manual-init
 * flag, PlayStoreChecker results and the stored "is_splash_show_again" flag. startCountdown polls
 * shouldLaunchNow every 50ms and calls proceed. Depending on getLaunchMode, proceed starts the
 * target and then shows a splash ad, shows an app-open ad, or shows no ad. onPause cancels and
 * nulls the timer and onResume restarts it with resumeDelay, so timerStarted has to be set
 * wherever a countdown starts. Subclasses supply the target and may override onPrepare and
 * getLaunchMode.
 */
package net.fenvaro.android.xmlparser.activity;

import storage.Prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.weather.tasks.LaunchRunnable;

import ads.AdSource;

import app.consent.CallbackDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import app.weather.ui.ActivityClickListener;

import app.ads3.AdsConfig;

import app.ui.init.ManualInitAware;

import store.PlayStoreChecker;

import privacy.PrivacyPolicySpan;

public abstract class AbstractLaunchActivity extends ShadowActivity implements View.OnClickListener {
    public RelativeLayout containerLayout;
    public ScrollView termsScrollView;
    public TextView termsText;
    public Button startButton, exitButton;

    /**
     * Replaced on each startCountdown call; it is null from onPause until onResume starts a new
     * countdown.
     */
    public CountDownTimer timer;
    /**
     * Set true only on the branches that start a countdown, so the pause and resume handling never
     * starts a timer for the terms panel or the consent path.
     */
    public boolean timerStarted = false;
    /**
     * Makes the focus-triggered loadAds run at most once per activity instance.
     */
    public boolean focusHandled = false;
    /**
     * Length of the first countdown, and the reference point for the early-leave check in onTick.
     * If the application implements ManualInitAware, this becomes 1000 when manuallyInit is set
     * and stays 2500 otherwise.
     */
    public long splashDelay = 2500;
    /**
     * Length of the countdown restarted by onResume. It also sets the minimum run time before
     * onTick may leave: with 2500 and 200, onTick leaves only once millisUntilFinished is at most
     * 2300. A restarted 200ms countdown always passes that check.
     */
    public long resumeDelay = 200;
    /**
     * False means the terms panel is not shown; the first window focus then starts loading ads.
     */
    public boolean showSplashUi = false;

    /**
     * Hook called in onCreate after manuallyInit and splashDelay are settled, and before any
     * content view is set or any countdown is started.
     */
    public void onPrepare() {}

    public abstract Class<? extends ShadowActivity> getTargetActivity();

    /**
     * Launch mode used by {@link #shouldLaunchNow} and {@link #proceed}: 1, 2 or 3;
     * other values go straight to the target activity.
     */
    public int getLaunchMode() {
        return 2;
    }

    /**
     * When true, loadAds does nothing and some branches skip the loading bar.
     */
    public boolean manuallyInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        Window window = getWindow();
        // Lays content out edge to edge behind a transparent navigation bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // On API 28 and above, content may also extend into the short-edge display cutout.
        if (apiVersion >= 28) {
            WindowManager.LayoutParams lp1 = window.getAttributes();
            lp1.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp1);
        }

        // True when the application is not an AbstractApplication, or when its store() returns 0.
        boolean isNonGoogleInstall = !(getApplication() instanceof AbstractApplication)
                || ((AbstractApplication) getApplication()).store() == 0;
        if (getApplication() instanceof ManualInitAware) {
            manuallyInit = ((ManualInitAware) getApplication()).isManuallyInit();
            splashDelay = manuallyInit ? 1000 : 2500;
        }

        this.onPrepare();

        // On the consent branch (not manual init, isAvailable true), no countdown is started and
        // timerStarted stays false, so onResume will not start one either.
        if (isNonGoogleInstall) {
            if (!manuallyInit) {
                showLoadingBar();
                if (PlayStoreChecker.isAvailable(this)) {
                    showSplashUi = true;
                    AdsHelper.requestConsent(this,
                            new CallbackDispatcher(this, 6));
                } else {
                    showSplashUi = false;
                    startCountdown(splashDelay);
                    timerStarted = true;
                }
            } else {
                showSplashUi = true;
                startCountdown(splashDelay);
                timerStarted = true;
            }
        } else {
            // Defaults to true, so the terms panel can appear until the start button stores false.
            boolean isShowTerms = (boolean) Prefs.get(this, "is_splash_show_again", true);
            showSplashUi = PlayStoreChecker.isEnabled(this) && isShowTerms;

            if (showSplashUi) {
                setContentView(R.layout.activity_launcher);

                containerLayout = findViewById(R.id.container_layout);
                termsScrollView = findViewById(R.id.term_of_service_scroll_view);
                termsText = findViewById(R.id.term_of_service_content_text_view);
                startButton = findViewById(R.id.start_button);
                exitButton = findViewById(R.id.exit_button);

                // Terms text: privacy policy link followed by a numbered permission list
                TextView textView = termsText;
                ActivityClickListener callback = new ActivityClickListener(AbstractLaunchActivity.this, 5);
                Context context = textView.getContext();
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                String pp = context.getString(R.string.fenvaro_setting_privacypolicy_title);
                String text = String.format(context.getString(R.string.promotion_term_of_service_privacy_policy), pp);
                // Relies on the formatted string containing pp verbatim. The link, color and
                // underline spans all cover exactly [start, end).
                int start = text.indexOf(pp);
                int end = start + pp.length();
                spannableString.append(text);
                spannableString.setSpan(new PrivacyPolicySpan(callback, textView, context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int color = ContextCompat.getColor(context, R.color.splashPrivacyTextColor);
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                java.util.List<CharSequence> perm = Arrays.asList(context.getResources().getTextArray(R.array.promotion_terms_of_service_permissions));
                List<CharSequence> permissions = new ArrayList<>(perm);
                // The bold heading and the list are added only when the permissions array has
                // entries.
                if (!permissions.isEmpty()) {
                    spannableString.append("\n\n");
                    int start2 = spannableString.length();
                    spannableString.append(context.getString(R.string.promotion_term_of_service_permission));
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), start2, spannableString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString.append("\n\n");
                    // Items are numbered only when there are two or more. Three items give "1. a",
                    // "2. b", "3. c" separated by blank lines, while a single item is appended
                    // bare. No separator follows the last item.
                    for (int ignored = 0; ignored < permissions.size(); ignored++) {
                        if (permissions.size() > 1) {
                            spannableString.append(String.valueOf(ignored + 1)).append(". ");
                        }
                        spannableString.append(permissions.get(ignored));
                        if (ignored != permissions.size() - 1) {
                            spannableString.append("\n\n");
                        }
                    }
                }
                textView.setText(spannableString);
                // Without LinkMovementMethod, the clickable PrivacyPolicySpan would not receive
                // taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                termsScrollView.post(new LaunchRunnable(this, 4));

                startButton.setOnClickListener(this);
                exitButton.setOnClickListener(this);

                // If the container is already visible, the slide-in animation is skipped; the
                // listeners above are already attached either way.
                if (containerLayout.getVisibility() == View.VISIBLE) return;
                containerLayout.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
                containerLayout.startAnimation(animation);
            } else {
                // The terms panel is not needed here, so the activity falls back to the same
                // countdown as the other paths.
                if (!manuallyInit) {
                    showLoadingBar();
                }
                startCountdown(splashDelay);
                timerStarted = true;
            }
        }
    }

    /**
     * Splash countdown with a 50ms tick; leaves early once the ad state allows it,
     * otherwise decides when the countdown finishes.
     */
    public final void startCountdown(long millis) {
        // Uses a 50ms tick interval. The finished flag belongs to each timer, so a restarted
        // countdown starts with it false.
        timer = new CountDownTimer(millis, 50) {
            boolean finished = false;

            @Override
            public void onTick(long millisUntilFinished) {
                // The finished flag stops further ticks from calling proceed a second time after
                // an early leave.
                if (!finished && shouldLaunchNow(AbstractLaunchActivity.this, true)) {
                    if (millisUntilFinished <= splashDelay - resumeDelay) {
                        timer.cancel();
                        finished = true;
                        proceed(AbstractLaunchActivity.this);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Returns here if onTick already called proceed, so the activity is not left
                // twice.
                if (finished) return;
                // Passing false lets mode 3 also accept a ready app-open ad here. If nothing is
                // ready, the target is started without an ad.
                if (shouldLaunchNow(AbstractLaunchActivity.this, false))
                    proceed(AbstractLaunchActivity.this);
                else {
                    launchTarget();
                    finish();
                }
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Nulling the timer is what signals onResume to restart it, using the short resumeDelay
        // instead of the full delay.
        if (timerStarted && timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (timerStarted && timer == null) {
            startCountdown(resumeDelay);
        }
    }

    public void launchTarget() {
        Intent intent = new Intent(this, getTargetActivity());
        startActivity(intent);
        // Passing zero for both animations disables the activity transition.
        overridePendingTransition(0, 0);
    }

    public final boolean canShowAds() {
        // Modes other than 1 and 3 always return false, whatever the ad state.
        if (getLaunchMode() == 1 || getLaunchMode() == 3) {
            return AdsHelper.getInstance(getApplication()).isSplashAdLoaded();
        }
        return false;
    }

    /**
     * The target is started and this activity finished before AdsHelper is asked to show the
     * app-open ad with this activity.
     */
    public final void openNextWithAd() {
        launchTarget();
        finish();
        AdsHelper helper = AdsHelper.getInstance(getApplication());
        Objects.requireNonNull(helper);
        helper.showAppOpenAd(this);
    }

    /**
     * Replaces the content view with an indeterminate horizontal bar pinned to the bottom, with
     * margins and tint read from resources.
     */
    public final void showLoadingBar() {
        ProgressBar progressBar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.promotion_launch_loading_tint_color)));
        progressBar.setIndeterminate(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.promotion_loading_view_margin_bottom);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.promotion_loading_view_margin_horizontal);
        params.setMarginStart(horizontal);
        params.setMarginEnd(horizontal);
        setContentView(progressBar, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_button) {
            // Made unclickable so a second tap cannot repeat the setup below.
            v.setClickable(false);
            Boolean value = Boolean.FALSE;
            // value is a Boolean, so its simple name is "Boolean" and the flag is written with
            // putBoolean as false.
            String simpleName = value.getClass().getSimpleName();
            SharedPreferences.Editor editor = getSharedPreferences("music_share_date", MODE_PRIVATE).edit();
            if ("String".equals(simpleName)) {
                editor.putString("is_splash_show_again", (String) (Object) value);
            } else if ("Integer".equals(simpleName)) {
                editor.putInt("is_splash_show_again", (Integer) (Object) value);
            } else if ("Boolean".equals(simpleName)) {
                editor.putBoolean("is_splash_show_again", false);
            } else if ("Float".equals(simpleName)) {
                editor.putFloat("is_splash_show_again", (Float) (Object) value);
            } else if ("Long".equals(simpleName)) {
                editor.putLong("is_splash_show_again", (Long) (Object) value);
            }
            // apply writes the change asynchronously and does not block the click.
            editor.apply();
            if (getApplication() instanceof AdsConfig) {
                // An exception from creating the WebView is caught and printed, so the ad sources
                // are still initialized.
                try {
                    new WebView(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every source from AdsConfig is initialized before loadAds and before leaving the
                // activity.
                for (AdSource adSource : ((AdsConfig) getApplication()).adsSources()) {
                    adSource.initialize(this);
                }
                loadAds();
            }

            launchTarget();
            finish();
        } else if (v.getId() == R.id.exit_button) {
            finish();
            AdsHelper.getInstance(getApplication()).onExit();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky full screen is reapplied on each focus gain.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
        // Runs only when the terms panel is not shown; the start button calls loadAds itself on
        // the terms path.
        if (!showSplashUi && !focusHandled) {
            loadAds();
            focusHandled = true;
        }
    }

    public final void loadAds() {
        // Requests an app-open ad only when init is not manual and neither a splash ad nor an
        // app-open ad is already loaded.
        if (!manuallyInit && !AdsHelper.getInstance(getApplication()).isSplashAdLoaded()
                && !AdsHelper.getInstance(getApplication()).isAppOpenAdLoaded()) {
            AdsHelper helper = AdsHelper.getInstance(getApplication());
            Objects.requireNonNull(helper);
            helper.loadAppOpenAd(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4369 with RESULT_OK leads on to the target; other results leave the
        // activity open.
        if (requestCode == 4369
                && resultCode == Activity.RESULT_OK) {
            launchTarget();
            finish();
        }
    }

    /**
     * Leave this activity and start next launch
     */
    public static void proceed(AbstractLaunchActivity activity) {
        // Mode 1 shows a splash ad and mode 2 an app-open ad. Mode 3 shows a splash ad if one is
        // loaded and otherwise an app-open ad. Any other mode just starts the target.
        if (activity.getLaunchMode() == 1) {
            activity.launchTarget();
            activity.finish();
            AdsHelper.getInstance(activity.getApplication()).showSplashAd(activity);
        } else if (activity.getLaunchMode() == 2) {
            activity.openNextWithAd();
        } else if (activity.getLaunchMode() == 3) {
            if (activity.canShowAds()) {
                activity.launchTarget();
                activity.finish();
                AdsHelper.getInstance(activity.getApplication()).showSplashAd(activity);
            } else {
                activity.openNextWithAd();
            }
        } else {
            activity.launchTarget();
            activity.finish();
        }
    }

    /**
     * @return true if the ad state allows calling {@link #proceed} now;
     * {@code beforeTimerFinish} is true while the countdown is still running
     */
    public static boolean shouldLaunchNow(AbstractLaunchActivity launcher, boolean beforeTimerFinish) {
        boolean launchNow = false;
        // Modes outside 1 to 3 always yield false, so the countdown only ends in onFinish with a
        // plain launch. In mode 3 with just an app-open ad ready, every tick yields false, then
        // onFinish yields true. proceed then finds canShowAds false and calls openNextWithAd.
        if (launcher.getLaunchMode() == 1) {
            launchNow = launcher.canShowAds();
        } else if (launcher.getLaunchMode() == 2) {
            if (AdsHelper.getInstance(launcher.getApplication()).isAppOpenAdReady(launcher)) {
                launchNow = true;
            }
        } else if (launcher.getLaunchMode() == 3) {
            if (beforeTimerFinish) {
                launchNow = launcher.canShowAds();
            } else {
                if (launcher.canShowAds()) {
                    launchNow = true;
                } else {
                    if (AdsHelper.getInstance(launcher.getApplication()).isAppOpenAdReady(launcher)) {
                        launchNow = true;
                    }
                }
            }
        }
        return launchNow;
    }

    public static final int STATE_NONE = 0;

}
