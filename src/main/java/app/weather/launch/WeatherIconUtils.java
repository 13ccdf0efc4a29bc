/*
 * Maps integer weather codes to static icons, Lottie animation asset names and background colors
 * or drawables, and plays those animations in a LottieAnimationView. Icons and animations cover
 * codes 1–14 only, while the background mappings also cover repeated bands at 21–35 and 41–55 and
 * a night band at 60–75. playWeatherAnimation loops an animation forever and attaches a frame-rate
 * watchdog that cancels it after a run of slow frames; an empty name shows the unknown icon
 * instead. getIconName and loadIcon delegate to the name and play methods.
 */
package app.weather.launch;

import android.animation.ValueAnimator;
import android.text.TextUtils;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

public final class WeatherIconUtils {
    /**
     * The daily pages' names for getAnimationFileName and playWeatherAnimation.
     */
    public static String getIconName(int code) {
        // Codes outside 1–14 give an empty name, which playWeatherAnimation turns into the static
        // unknown icon.
        return getAnimationFileName(code);
    }

    /**
     * Same behavior as playWeatherAnimation, including the empty-name fallback and the slow-frame
     * watchdog.
     */
    public static void loadIcon(LottieAnimationView view, String name) {
        playWeatherAnimation(view, name);
    }

    public static void playWeatherAnimation(final LottieAnimationView view, String str) {
        // A null or empty name shows the static unknown-weather drawable and returns before any
        // animation or listener is set up.
        if (TextUtils.isEmpty(str)) {
            view.setImageResource(R.drawable.ic_weather_code_00_unknown);
            return;
        }
        view.setImageAssetsFolder("");
        // The name is loaded as an asset file, e.g. code 6 through getAnimationFileName gives
        // "ic_weather_code_06_rainy.json".
        view.setAnimation(str);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animation loops until cancelled.
        view.setRepeatCount(-1);
        view.setRenderMode(RenderMode.HARDWARE);
        view.playAnimation();
        // Old update listeners are cleared first, so binding the same view again does not stack
        // several watchdogs on it.
        view.removeAllUpdateListeners();
        try {
            view.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                // Per-listener state: wall-clock time of the previous frame and the number of
                // consecutive slow frames.
                public long lastFrameTime = 0;
                public int fastFrameCount = 0;

                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = currentTimeMillis - this.lastFrameTime;
                    // The gap is clamped to 1..10000 ms so the rate division never divides by
                    // zero; e.g. the first frame, with lastFrameTime 0, gives a huge gap clamped
                    // to 10000 ms, i.e. 0.1 fps, and counts as slow.
                    if (j > 10000) {
                        j = 10000;
                    } else if (j < 1) {
                        j = 1;
                    }
                    this.lastFrameTime = currentTimeMillis;
                    // A frame reaching 24 fps, a gap of at most 41 ms since 1000/41 ≈ 24.4, resets
                    // the count; e.g. a 50 ms gap gives 20 fps and counts as slow.
                    if ((1000.0f / ((float) j)) >= 24.0f) {
                        this.fastFrameCount = 0;
                    } else {
                        int i = this.fastFrameCount + 1;
                        this.fastFrameCount = i;
                        // The 16th consecutive slow frame cancels the animation, and nothing in
                        // this code restarts it; a single fast frame in between resets the count
                        // to 0.
                        if (i > 15) {
                            view.cancelAnimation();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure while adding the listener is printed and ignored, and the animation
            // already started keeps playing without the watchdog.
            e.printStackTrace();
        }
    }

    public static int getBackgroundColor(int code) {
        // Codes are matched in four bands; the first three, 1–15, 21–35 and 41–55, repeat one
        // mapping by offset, e.g. 25 and 45 both map like 5 to day rain. Unlisted codes, such as
        // 0, 16–20, 36–40, 56–59, negatives and anything above 75, fall through every inner switch
        // to day sunny.
        switch (code) {
            case 1:
                return R.color.bg_day_cloudy;
            case 2:
                return R.color.bg_day_overcast;
            case 3:
                return R.color.bg_hazy;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
                return R.color.bg_day_rain;
            case 10:
            case 11:
            case 12:
            case 13:
                return R.color.bg_day_snow;
            case 15:
                return R.color.bg_hazy;
            default:
                switch (code) {
                    case 21:
                        return R.color.bg_day_cloudy;
                    case 22:
                        return R.color.bg_day_overcast;
                    case 23:
                        return R.color.bg_hazy;
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 34:
                        return R.color.bg_day_rain;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                        return R.color.bg_day_snow;
                    case 35:
                        return R.color.bg_hazy;
                    default:
                        switch (code) {
                            case 41:
                                return R.color.bg_day_cloudy;
                            case 42:
                                return R.color.bg_day_overcast;
                            case 43:
                                return R.color.bg_hazy;
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 54:
                                return R.color.bg_day_rain;
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                                return R.color.bg_day_snow;
                            case 55:
                                return R.color.bg_hazy;
                            default:
                                switch (code) {
                                    // Only the 60–75 band uses night colors: 60 sunny, 61 cloudy,
                                    // 62 overcast, 69 and 74 rain, 70–73 snow; 64–68 return the
                                    // day rain color, and 63 and 75 return hazy.
                                    case 60:
                                        return R.color.bg_night_sunny;
                                    case 61:
                                        return R.color.bg_night_cloudy;
                                    case 62:
                                        return R.color.bg_night_overcast;
                                    case 63:
                                        return R.color.bg_hazy;
                                    case 64:
                                    case 65:
                                    case 66:
                                    case 67:
                                    case 68:
                                        return R.color.bg_day_rain;
                                    case 69:
                                        return R.color.bg_night_rain;
                                    case 70:
                                    case 71:
                                    case 72:
                                    case 73:
                                        return R.color.bg_night_snow;
                                    case 74:
                                        return R.color.bg_night_rain;
                                    case 75:
                                        return R.color.bg_hazy;
                                    default:
                                        return R.color.bg_day_sunny;
                                }
                        }
                }
        }
    }

    /**
     * Uses the same bands as getBackgroundColor but with fewer images. Offsets 1 and 2 both use
     * cloudy, and offsets 3 and 15 use smog. In the band 60–75, 61–62 share night cloudy, 64–69
     * plus 74 share night rain, and 63 and 75 share night smog. Unlisted codes get
     * day sunny.
     */
    public static int getBackgroundDrawable(int code) {
        // The 21–35 and 41–55 bands repeat the 1–15 mapping shifted by 20 and 40, e.g. 22 and 42
        // both give day cloudy, like 2.
        switch (code) {
            case 1:
            case 2:
                return R.drawable.bg_day_cloudy;
            case 3:
                return R.drawable.bg_day_smog;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
                return R.drawable.bg_day_rain;
            case 10:
            case 11:
            case 12:
            case 13:
                return R.drawable.bg_day_snow;
            case 15:
                return R.drawable.bg_day_smog;
            default:
                switch (code) {
                    case 21:
                        return R.drawable.bg_day_cloudy;
                    case 22:
                        return R.drawable.bg_day_cloudy;
                    case 23:
                        return R.drawable.bg_day_smog;
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 34:
                        return R.drawable.bg_day_rain;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                        return R.drawable.bg_day_snow;
                    case 35:
                        return R.drawable.bg_day_smog;
                    default:
                        switch (code) {
                            case 41:
                                return R.drawable.bg_day_cloudy;
                            case 42:
                                return R.drawable.bg_day_cloudy;
                            case 43:
                                return R.drawable.bg_day_smog;
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 54:
                                return R.drawable.bg_day_rain;
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                                return R.drawable.bg_day_snow;
                            case 55:
                                return R.drawable.bg_day_smog;
                            default:
                                // Unlike getBackgroundColor, 64–68 here share the night rain image
                                // with 69 and 74 rather than using a day image.
                                switch (code) {
                                    case 60:
                                        return R.drawable.bg_night_sunny;
                                    case 61:
                                    case 62:
                                        return R.drawable.bg_night_cloudy;
                                    case 63:
                                        return R.drawable.bg_night_smog;
                                    case 64:
                                    case 65:
                                    case 66:
                                    case 67:
                                    case 68:
                                    case 69:
                                    case 74:
                                        return R.drawable.bg_night_rain;
                                    case 70:
                                    case 71:
                                    case 72:
                                    case 73:
                                        return R.drawable.bg_night_snow;
                                    case 75:
                                        return R.drawable.bg_night_smog;
                                    default:
                                        return R.drawable.bg_day_sunny;
                                }
                        }
                }
        }
    }

    public static int getIconRes(int code) {
        // Only codes 1–14 have static icons; every other code, including those in the 21–75 bands
        // used by the background methods, gets the unknown icon.
        switch (code) {
            case 1:
                return R.drawable.ic_weather_code_01_sunny_day;
            case 2:
                return R.drawable.ic_weather_code_02_sunny_night;
            case 3:
                return R.drawable.ic_weather_code_03_partly_cloudy_day;
            case 4:
                return R.drawable.ic_weather_code_04_partly_cloudy_night;
            case 5:
                return R.drawable.ic_weather_code_05_overcast;
            case 6:
                return R.drawable.ic_weather_code_06_rainy;
            case 7:
                return R.drawable.ic_weather_code_07_thundery_rainy;
            case 8:
                return R.drawable.ic_weather_code_08_snowy;
            case 9:
                return R.drawable.ic_weather_code_09_thundery_snowy;
            case 10:
                return R.drawable.ic_weather_code_10_haily;
            case 11:
                return R.drawable.ic_weather_code_11_foggy;
            case 12:
                return R.drawable.ic_weather_code_12_hot;
            case 13:
                return R.drawable.ic_weather_code_13_cold;
            case 14:
                return R.drawable.ic_weather_code_14_windy;
            default:
                return R.drawable.ic_weather_code_00_unknown;
        }
    }

    public static String getAnimationFileName(int code) {
        // Covers the same 1–14 codes as getIconRes, each name matching its drawable's name plus
        // ".json"; any other code returns an empty string, which playWeatherAnimation treats as
        // unknown.
        switch (code) {
            case 1:
                return "ic_weather_code_01_sunny_day.json";
            case 2:
                return "ic_weather_code_02_sunny_night.json";
            case 3:
                return "ic_weather_code_03_partly_cloudy_day.json";
            case 4:
                return "ic_weather_code_04_partly_cloudy_night.json";
            case 5:
                return "ic_weather_code_05_overcast.json";
            case 6:
                return "ic_weather_code_06_rainy.json";
            case 7:
                return "ic_weather_code_07_thundery_rainy.json";
            case 8:
                return "ic_weather_code_08_snowy.json";
            case 9:
                return "ic_weather_code_09_thundery_snowy.json";
            case 10:
                return "ic_weather_code_10_haily.json";
            case 11:
                return "ic_weather_code_11_foggy.json";
            case 12:
                return "ic_weather_code_12_hot.json";
            case 13:
                return "ic_weather_code_13_cold.json";
            case 14:
                return "ic_weather_code_14_windy.json";
            default:
                return "";
        }
    }
}
