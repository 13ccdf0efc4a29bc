package app.weather.icons;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import app.weather.launch.WeatherIconUtils;

/**
 * Shows weather icons, which are looping Lottie animations named by their asset file. A pair of
 * names (a condition that changes during the hour, such as "clear then showers") alternates
 * between the two animations, one loop each.
 */
public final class WeatherIcons {

    private WeatherIcons() {
    }

    public static void load(LottieAnimationView view, String name) {
        view.removeAllAnimatorListeners();
        WeatherIconUtils.playWeatherAnimation(view, name);
    }

    public static void loadIcon(LottieAnimationView view, String name) {
        load(view, name);
    }

    public static void setIcon(LottieAnimationView view, String name) {
        load(view, name);
    }

    public static void setIcons(LottieAnimationView view, String first, String second) {
        load(view, first);
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            private boolean showingFirst = true;

            @Override
            public void onAnimationRepeat(Animator animation) {
                showingFirst = !showingFirst;
                view.setAnimation(showingFirst ? first : second);
                view.playAnimation();
            }
        });
    }

    public static void setDualIcon(LottieAnimationView view, String first, String second) {
        setIcons(view, first, second);
    }

    public static void loadIconPair(LottieAnimationView view, String first, String second) {
        setIcons(view, first, second);
    }
}
