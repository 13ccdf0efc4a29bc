/*
 * Shows a centered dialog that draws the sunrise, sunset, moonrise and moonset times of one daily
 * forecast on the sunMiroVio view. showSunMoonDialog passes a city id and a daily id. onCreateView
 * sizes the window, looks up the city and picks the forecast with the matching id, or the first
 * filtered daily forecast when no id is given. It then hands that forecast to populateSunMoon,
 * which styles the view and formats the four times. Without a known city id the view stays
 * unpopulated.
 */
package app.forecast;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.base.databinding.DialogLayoutSunriseSunsetBinding;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.common.IconTint;
import model.DailyForecast;
import forecast.ForecastLoader;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.util.CollectionUtils;
import cn.thonor.ctshttqyg.R;

/**
 * 天气预报日出日落 日月升落 弹框
 */
public class SunMoonDialog extends DialogFragment {
	public static final String TAG = SunMoonDialog.class.getSimpleName();

	public DialogLayoutSunriseSunsetBinding binding;

	/**
	 * Any exception while creating and showing the dialog, such as one from a cleared context
	 * reference, is printed and the dialog is not shown.
	 */
	public static void showSunMoonDialog(WeakReference<Context> context, int cityId, String dailyId) {
		try {
			SunMoonDialog dialog = new SunMoonDialog();
			if (((AppCompatActivity) context.get()).isDestroyed())
				return;
			FragmentManager fm = ((AppCompatActivity) context.get())
					.getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			// fade transition
			transaction.setTransition(4099);
			Bundle args = new Bundle();
			// Both the city and the day are passed, and onCreateView needs city_id to show
			// anything.
			args.putInt("city_id", cityId);
			args.putString("dailyId", dailyId);
			dialog.setArguments(args);
			dialog.show(transaction, TAG);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);

		// Normal dialog style with the full-screen theme, the same setup as the precipitation
		// dialog.
		setStyle(
				0,
				R.style.AppTheme_FullScreenDialogFragment);
	}

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Skipped when the fragment has no dialog. Otherwise the window gets a transparent status
		// bar and its animation style, and it is centered.
		if (null != getDialog()) {
			Window dialogWindow = getDialog().getWindow();
			if (dialogWindow != null) {
				View decorView = dialogWindow.getDecorView();
				int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				decorView.setSystemUiVisibility(uiOptions);
				dialogWindow
						.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				dialogWindow.setStatusBarColor(Color.TRANSPARENT);
				dialogWindow
						.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
				Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
				WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
				p.gravity = Gravity.CENTER;
				// The width is 85% of the display width, truncated, so 720 pixels becomes 612.
				p.width = (int) (d.getWidth() * 0.85);
				dialogWindow.setAttributes(p);
			}
			getDialog().setCanceledOnTouchOutside(true);
		}

		View view = inflater.inflate(R.layout.dialog_layout_sunrise_sunset, container,
				false);
		// The binding wraps the view already inflated, giving typed access to tvTitle, btnClose
		// and sunMiroVio.
		binding = DialogLayoutSunriseSunsetBinding.bind(view);

		String title = getString(R.string.co_sun_moon_Sun)
				+ " & "
				+ getString(R.string.co_sun_moon_Moon);
		binding.tvTitle.setText(title);

		// -1 marks a missing city id, and the content is then left without data.
		int initialCityId = -1;
		String dailyId = "";
		if (null != getArguments()) {
			initialCityId = getArguments().getInt("city_id", -1);
			dailyId = getArguments().getString("dailyId", "");
		}
		if (initialCityId != -1) {
			CityEntry cityEntry = CityManager.getCity(initialCityId);
			if (null != cityEntry) {
				DailyForecast targetForecast = null;
				ArrayList<DailyForecast> forecasts = cityEntry.getForecasts();
				// With a day id, the unfiltered list is searched, and nothing is populated if no
				// forecast has that id.
				if (!TextUtils.isEmpty(dailyId)) {
					for (DailyForecast forecast : forecasts) {
						if (dailyId.equals(forecast.id)) {
							targetForecast = forecast;
							break;
						}
					}
					if (null != targetForecast)
						populateSunMoon(cityEntry, targetForecast);
				} else {
					// Without a day id, the first filtered daily forecast is used, if there is
					// one.
					List<DailyForecast> filterForecasts = ForecastLoader.filterDaily(forecasts);
					if (!CollectionUtils.isEmpty(filterForecasts)) {
						targetForecast = filterForecasts.get(0);
						populateSunMoon(cityEntry, targetForecast);
					}
				}
			}
		}
		binding.btnClose.setOnClickListener(v -> dismiss());
		return view;
	}

	/**
	 * Makes the view visible and enables its time text and icon layout before calling loadIcons.
	 * It then sets four tinted icons, the formatted times and the colours, and finally binds the
	 * forecast.
	 */
	public final void populateSunMoon(CityEntry cityEntry, DailyForecast forecast) {
		binding.sunMiroVio.setVisibility(View.VISIBLE);
		SimpleDateFormat sdf_simpleTime = com.bumptech.glide.manager.i_2.z();
		// The times are formatted in the city's zone when it has one, else in the formatter's default.
		if (null != cityEntry.location.timeZone)
			sdf_simpleTime.setTimeZone(cityEntry.location.timeZone);
		binding.sunMiroVio.showTimeText = true;
		binding.sunMiroVio.useIconLayout = true;
		binding.sunMiroVio.loadIcons();
		// Each time field is wrapped in a Date, so it is read as milliseconds since the epoch.
		String sunriseText = sdf_simpleTime
				.format(new Date(forecast.sunriseTime));
		String sunsetText = sdf_simpleTime
				.format(new Date(forecast.sunsetTime));
		String moonriseText = sdf_simpleTime
				.format(new Date(forecast.moonriseTime));
		String moonsetText = sdf_simpleTime
				.format(new Date(forecast.moonsetTime));
		binding.sunMiroVio
				.setDefLineColor(0x882D2D2D);
		// Icons follow the same order as the texts (sunrise, sunset, moonrise, moonset), and each
		// is tinted 0xEE2D2D2D.
		binding.sunMiroVio.setIcons(
				IconTint.tint(
						binding.sunMiroVio.getContext()
								.getDrawable(R.mipmap.ic_sunrise_chart_sign),
						0xEE2D2D2D),
				IconTint.tint(
						binding.sunMiroVio.getContext()
								.getDrawable(R.mipmap.ic_sunset_chart_sign),
						0xEE2D2D2D),
				IconTint.tint(
						binding.sunMiroVio.getContext()
								.getDrawable(R.mipmap.ic_moonrise_chart_sign),
						0xEE2D2D2D),
				IconTint.tint(
						binding.sunMiroVio.getContext()
								.getDrawable(R.mipmap.ic_moonset_chart_sign),
						0xEE2D2D2D));
		binding.sunMiroVio.setTexts(sunriseText, sunsetText, moonriseText,
				moonsetText);
		// Moon times are opaque black. The line and the arc share 0x882D2D2D, which has a lower
		// alpha than the icons' 0xEE.
		binding.sunMiroVio.setMoonTimeColor(0xFF000000);
		binding.sunMiroVio.arcColor = 0x882D2D2D;
		binding.sunMiroVio.setMoonShadow(true);
		// The same formatter is passed on, so the view keeps formatting in the same zone.
		binding.sunMiroVio.bindForecast(forecast, sdf_simpleTime);
	}
}
