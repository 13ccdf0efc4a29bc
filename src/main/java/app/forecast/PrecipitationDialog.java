/*
 * Shows a centered dialog that charts one day's ice, snow and rain values as a horizontal stacked
 * bar chart, with a date pager for switching days. onCreateView sizes the window, resolves the
 * city and calls onDataChanged. onDataChanged fills the pager with one blank page per filtered
 * daily forecast and labels the navigator with their dates. A page-change callback then feeds that
 * day's values into barChartView, either building the chart through populateChart or updating and
 * animating the two existing data sets.
 */
package app.forecast;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.view.chart.view.HorizontalStackBarChartView;
import com.fenvaro.weather.view.widget.view.TextNavigatorView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.chart.animation.ChartAnimation;
import app.chart.model.BarDataSet;
import app.chart.model.BarEntry;
import app.common.AppPreferences;
import model.DailyForecast;
import model.DataPoint;
import app.holder.EmptyViewHolder;
import forecast.ForecastLoader;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.util.CollectionUtils;
import views.ViewInflater;
import cn.thonor.ctshttqyg.R;

/**
 * 天气预报降水量 弹框
 *
 */
public class PrecipitationDialog extends DialogFragment {
	public static final String TAG = PrecipitationDialog.class.getSimpleName();

	public ViewPager2 viewPager;
	public TextNavigatorView dateNavigator;
	public HorizontalStackBarChartView barChartView;
	public int selectedIndex;
	public View dayTitleView;
	public View nightTitleView;

	/**
	 * Only the daily id is put in the arguments, so onCreateView falls back to the current city. A
	 * cleared reference or a destroyed activity means nothing is shown.
	 */
	public static void showPrecipitationDialog(WeakReference<Context> context, String dailyId) {
		PrecipitationDialog dialog = new PrecipitationDialog();
		if (null == context.get() || ((AppCompatActivity) context.get()).isDestroyed())
			return;
		FragmentManager fm = ((AppCompatActivity) context.get()).getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// fade transition
		transaction.setTransition(4099);
		Bundle args = new Bundle();
		args.putString("dailyId", dailyId);
		dialog.setArguments(args);
		dialog.show(transaction, TAG);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
		// 0 is DialogFragment.STYLE_NORMAL, so only the theme changes the dialog's look.
		setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When there is no dialog, window setup is skipped and only the content view is built.
		if (null != getDialog()) {
			Window dialogWindow = getDialog().getWindow();
			if (dialogWindow != null) {
				View decorView = dialogWindow.getDecorView();
				// These layout flags let the content draw under the transparent status bar set
				// below.
				int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				decorView.setSystemUiVisibility(uiOptions);
				dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				dialogWindow.setStatusBarColor(Color.TRANSPARENT);
				dialogWindow.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
				Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
				WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
				p.gravity = Gravity.CENTER;
				// The width is 85% of the display width, truncated, so a 1080-pixel screen gives
				// 918.
				p.width = (int) (d.getWidth() * 0.85);
				dialogWindow.setAttributes(p);
			}
			getDialog().setCanceledOnTouchOutside(true);
		}

		View view = inflater.inflate(R.layout.base_layout_precipitation, container, false);
		view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
		TextView titleTv = view.findViewById(R.id.tv_title);
		titleTv.setText(getResources().getString(R.string.co_precipitation_probavility) + " (%)");
		barChartView = view.findViewById(R.id.bar_chart_view);
		dayTitleView = view.findViewById(R.id.day_title_tv);
		nightTitleView = view.findViewById(R.id.night_title_tv);

		viewPager = view.findViewById(R.id.view_pager);
		dateNavigator = view.findViewById(R.id.navigation_date_view);
		// The current city is the default, and city_id in the arguments overrides it. dailyId
		// stays null without arguments and becomes empty when the key is absent; TextUtils.isEmpty
		// accepts both.
		int cityId = AppPreferences.getCurrentCityId();
		String dailyId = null;
		if (null != getArguments()) {
			cityId = getArguments().getInt("city_id", AppPreferences.getCurrentCityId());
			dailyId = getArguments().getString("dailyId", "");
		}
		onDataChanged(cityId, dailyId);
		return view;
	}

	/**
	 * Nothing is set up when the city is unknown or has no daily forecasts after filtering, which
	 * leaves the pager without an adapter.
	 */
	private void onDataChanged(int cityId, String dailyId) {
		CityEntry current = CityManager.getCity(cityId);
		if (null == current)
			return;
		List<DailyForecast> forecasts = ForecastLoader.filterDaily(current.getForecasts());
		if (CollectionUtils.isEmpty(forecasts))
			return;
		DateFormat formatter = com.bumptech.glide.manager.i_2.u();
		TimeZone timeZone = current.location.timeZone;
		// Without a city time zone, dates are formatted in the formatter's own zone.
		if (null != timeZone) {
			formatter.setTimeZone(timeZone);
		}
		// dates holds exactly one entry per filtered forecast, so page index, navigator title and
		// forecast index all line up.
		ArrayList<String> dates = new ArrayList<>();
		for (DailyForecast dailyForecast : forecasts) {
			dates.add(formatter.format(new Date(dailyForecast.timestamp)));
		}
		viewPager.setAdapter(new PlaceholderAdapter(dates));
		dateNavigator.setupWithViewPager(viewPager);
		dateNavigator.setTitleArray(dates);

		// selectedIndex keeps its previous value (0 on a new dialog) when dailyId is empty or
		// matches no forecast.
		if (!TextUtils.isEmpty(dailyId)) {
			for (int i = 0; i < forecasts.size(); i++) {
				if (dailyId.equals(forecasts.get(i).id)) {
					selectedIndex = i;
					break;
				}
			}
		}

		// The callback captures forecasts, so every page selection indexes the same filtered list
		// that built the pages.
		viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

			@Override
			public void onPageSelected(int position) {
				if (forecasts.size() > position && position >= 0) {
					DailyForecast forecast = forecasts.get(position);
					ChartAnimation mChartAnimator = barChartView.chartAnimation;
					boolean animating = (mChartAnimator != null && mChartAnimator.isPlaying());

					// While an animation is still playing, the data sets are dropped and the chart
					// is rebuilt from scratch through populateChart.
					if (animating) {
						barChartView.dataSets.clear();
						populateChart(PrecipitationDialog.this, forecast);
					} else if (!CollectionUtils.isEmpty(barChartView.getData())) {
						barChartView.updateValues(0, getDayPrecipitation(forecast));
						barChartView.updateValues(1, getNightPrecipitation(forecast));
						HorizontalStackBarChartView mChartView = barChartView;
						// An update is animated only when the chart is ready to draw and no
						// animation is running.
						boolean mNeedsAnimation = (mChartView.chartAnimation != null && !mChartView.chartAnimation.isPlaying() && mChartView.readyToDraw)
								|| (mChartView.chartAnimation == null && mChartView.readyToDraw);
						if (mNeedsAnimation) {
							// Values are captured before and after computePoints, so animateUpdate
							// receives both the old and the new values. Without an animation
							// object, the view is just invalidated.
							ArrayList mOldDataBeforeAnimationY = new ArrayList<>(
									mChartView.dataSets.size());
							ArrayList mNewDataBeforeAnimationY = new ArrayList<>(
									mChartView.dataSets.size());
							{
								for (BarEntry mRenderedItem : mChartView.dataSets) {
									mOldDataBeforeAnimationY.add(mRenderedItem.getValues());
								}
							}
							mChartView.computePoints();
							{
								for (BarEntry mRenderedItem : mChartView.dataSets) {
									mNewDataBeforeAnimationY.add(mRenderedItem.getValues());
								}
							}
							mChartView.defineRegions(mChartView.regions, mChartView.dataSets);
							if (mChartView.chartAnimation != null) {
								mChartView.chartAnimation.animateUpdate(mOldDataBeforeAnimationY, mNewDataBeforeAnimationY);
							} else {
								mChartView.invalidate();
							}
						} else {
							// In this case no recompute or redraw is started here; only a warning
							// is logged.
							Log.w("chart.view.ChartView", "Unexpected data update notification. Chart is still not displayed or still displaying.");
						}
					} else {
						// With no data yet, the first selection builds the chart.
						populateChart(PrecipitationDialog.this, forecast);
					}
				}
			}
		});
		// Jumps to the chosen day without a smooth scroll.
		viewPager.setCurrentItem(selectedIndex, false);
	}

	/**
	 * Returns the day values in the order ice, snow, rain, taken from secondary data points 30, 28
	 * and 26. Each value is parsed and truncated to an int, so "12.9" gives 12. A missing point
	 * gives 0.
	 */
	public final float[] getDayPrecipitation(DailyForecast forecast) {
		DataPoint iceDataPoint = forecast.getSecondaryDataPoint(30);
		int ice = null != iceDataPoint ? (int) Double.parseDouble(iceDataPoint.value) : 0;
		DataPoint snowDataPoint = forecast.getSecondaryDataPoint(28);
		int snow = null != snowDataPoint ? (int) Double.parseDouble(snowDataPoint.value) : 0;
		DataPoint rainDataPoint = forecast.getSecondaryDataPoint(26);
		int rain = null != rainDataPoint ? (int) Double.parseDouble(rainDataPoint.value) : 0;
		float[] values = { ice, snow, rain };
		return values;
	}

	/**
	 * Reads the same ids from the primary data points and negates them, so night bars sit on the
	 * negative side. The cast binds first: "35.6" becomes 35, then -35.
	 */
	public final float[] getNightPrecipitation(DailyForecast forecast) {
		DataPoint iceDataPoint = forecast.getDataPoint(30);
		int ice = null != iceDataPoint ? (int) Double.parseDouble(iceDataPoint.value) * -1 : 0;
		DataPoint snowDataPoint = forecast.getDataPoint(28);
		int snow = null != snowDataPoint ? (int) Double.parseDouble(snowDataPoint.value) * -1 : 0;
		DataPoint rainDataPoint = forecast.getDataPoint(26);
		int rain = null != rainDataPoint ? (int) Double.parseDouble(rainDataPoint.value) * -1 : 0;
		float[] values = { ice, snow, rain };
		return values;
	}

	/**
	 * Adds the day set before the night set, which fixes them as data sets 0 and 1 for the later
	 * updateValues calls. It then sets the axis and starts a decelerating show animation.
	 */
	public static void populateChart(final PrecipitationDialog dialog, DailyForecast forecast) {
		// Both sets share these three labels, each padded with three trailing spaces.
		String[] xVals = new String[] { dialog.getString(R.string.Accu_Ice) + "   ",
				dialog.getString(R.string.Accu_Snow) + "   ",
				dialog.getString(R.string.Accu_Rain) + "   " };
		BarDataSet setDay = new BarDataSet(xVals, dialog.getDayPrecipitation(forecast));
		setDay.setColor(dialog.getResources().getColor(R.color.blue));
		dialog.barChartView.addData(setDay);

		BarDataSet setNight = new BarDataSet(xVals, dialog.getNightPrecipitation(forecast));
		setNight.setColor(dialog.getResources().getColor(R.color.color_yellow));
		dialog.barChartView.addData(setNight);

		EmptyTask task = EmptyTask.INSTANCE;
		HorizontalStackBarChartView barChartView = dialog.barChartView;
		barChartView.labelStyle.mode = 1;
		// The axis runs symmetrically from -130 to 130, so positive day bars and negative night
		// bars share one scale.
		barChartView.setAxisRange(-130f, 130f, 5f);
		ChartAnimation animation = new ChartAnimation();
		animation.interpolator = new DecelerateInterpolator();
		// EmptyTask.INSTANCE is set as the action run at the end of the animation.
		animation.endAction = task;
		barChartView.show(animation);
	}

	/**
	 * Pager adapter with one blank base_pager_empty page per date. The pager only tracks the
	 * selected day while barChartView shows the values.
	 */
	private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final ArrayList items;

		public PlaceholderAdapter(ArrayList items) {
			super();
			this.items = items;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
			View view = ViewInflater.inflate(parent, R.layout.base_pager_empty, parent, false);
			return new EmptyViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}
}
