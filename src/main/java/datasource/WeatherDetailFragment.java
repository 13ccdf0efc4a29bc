/*
 * Shows one card per weather source, keyed 2, 3 and 4 in the host's results, with temperature,
 * description, feels-like, humidity and icon. onAttach takes the host activity as the data source,
 * and onCreateView inflates the layout and fills placeholders. onViewCreated then runs
 * bindWeatherData to fill the cards from the host's weatherData. The host's isFailed flags are
 * shared state: bindWeatherData clears a flag once its source has hourly data, and refreshIfNeeded
 * reads the flags to choose between re-requesting data and clicking the given view.
 */
package datasource;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.FragmentDatasourceSimpleDetailBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import app.common.AppPreferences;
import app.common.WeatherFormat;
import detail.DetailClickListener;
import app.home.holder.HeaderClickListener;
import app.weather.icons.WeatherIcons;
import app.weather.ui.ActionClickListener;
import app.weather.ui.MenuClickListener;
import listener.MultiActionClickListener;
import app.weather.ui.ToggleClickListener;
import app.weather.ui.WeatherClickRouterA;
import app.weather.ui.WeatherClickRouterC;
import app.weather.ui.WeatherClickRouterD;
import model.DataPoint;
import model.HourlyWeather;
import model.WeatherResult;

public class WeatherDetailFragment extends Fragment {
    /**
     * Null until onCreateView binds it. bindWeatherData rebinds from rootView if it is null while
     * rootView is set.
     */
    public FragmentDatasourceSimpleDetailBinding binding;
    /**
     * Host activity, set in onAttach. refreshIfNeeded, bindWeatherData and onCreateView
     * dereference it without a null check, so they need attachment first.
     */
    public ActivitySwitchDatasourceDetailBase<?> datasource;
    public View rootView;

    /**
     * Key 2 checks wwoRb, 3 checks wbRb and 4 checks owRb, each clearing the other two. Any other
     * value, or no binding yet, leaves the radios unchanged.
     */
    public final void updateSelectedRadio(int position) {
        if (this.binding == null) {
            return;
        }
        if (position == 2) {
            this.binding.wwoRb.setChecked(true);
            this.binding.wbRb.setChecked(false);
            this.binding.owRb.setChecked(false);
        } else if (position == 3) {
            this.binding.wwoRb.setChecked(false);
            this.binding.wbRb.setChecked(true);
            this.binding.owRb.setChecked(false);
        } else if (position == 4) {
            this.binding.wwoRb.setChecked(false);
            this.binding.wbRb.setChecked(false);
            this.binding.owRb.setChecked(true);
        }
    }

    /**
     * Puts each failed source's description back to the loading text. If at least one source
     * failed, it asks the host to request data again; otherwise it forwards a click to root.
     * Example: only isFailedWB true sets wbDescTv to loading and calls actionRequestData once.
     * binding must be set.
     */
    public final void refreshIfNeeded(ViewGroup root) {
        if (this.datasource.isFailedWWO) {
            this.binding.wwoDescTv.setText(getString(R.string.loading));
        }
        if (this.datasource.isFailedWB) {
            this.binding.wbDescTv.setText(getString(R.string.loading));
        }
        if (this.datasource.isFailedOW) {
            this.binding.owDescTv.setText(getString(R.string.loading));
        }
        ActivitySwitchDatasourceDetailBase<?> activitySwitchDatasourceDetailBase = this.datasource;
        if (activitySwitchDatasourceDetailBase.isFailedWWO || activitySwitchDatasourceDetailBase.isFailedWB || activitySwitchDatasourceDetailBase.isFailedOW) {
            activitySwitchDatasourceDetailBase.actionRequestData();
        } else {
            root.callOnClick();
        }
    }

    /**
     * Fills each source card from the host's results, then installs click listeners on the layouts
     * and radios. The three blocks for keys 2, 3 and 4 differ only in the views and flag they
     * touch. A key with no result or no hourly data leaves its card as it was, whether that is the
     * placeholder or earlier values.
     */
    public final void bindWeatherData() {
        HourlyWeather hourly;
        HourlyWeather hourly2;
        HourlyWeather hourly3;
        // Covers a call made after the view was inflated but while binding is still null, by
        // binding the saved root view.
        if (this.binding == null && this.rootView != null) {
            this.binding = FragmentDatasourceSimpleDetailBinding.bind(this.rootView);
        }
        // Returns before the layout and radio listeners are installed, so those views get no
        // listeners until a call finds weatherData present.
        if (this.binding == null || this.datasource.weatherData == null) {
            return;
        }
        updateSelectedRadio(this.datasource.newDataSource);
        // Key 2 feeds the wwo views, key 3 the wb views and key 4 the ow views.
        SparseArray<WeatherResult> results = this.datasource.weatherData.getResults();
        WeatherResult weatherResult = results.get(2);
        if (weatherResult != null && (hourly3 = weatherResult.getHourly()) != null) {
            // A source with hourly data counts as loaded, so refreshIfNeeded will no longer
            // re-request it.
            this.datasource.isFailedWWO = false;
            this.binding.wwoTempTv.setText(WeatherFormat.formatTemperature(hourly3.temperature));
            this.binding.wwoDescTv.setText(hourly3.description);
            this.binding.wwoDescTv.getPaint().setUnderlineText(false);
            this.binding.wwoFeellikeValue.setText(WeatherFormat.formatTemperature(hourly3.feelsLike));
            this.binding.wwoFeellikeTitle.setVisibility(View.VISIBLE);
            this.binding.wwoFeellikeValue.setVisibility(View.VISIBLE);
            DataPoint dataPoint = hourly3.getDataPoint(21);
            if (dataPoint != null) {
                // A value that prints as 65.0 becomes "65.0%" and then "65%" after ".0" is
                // removed. When this data point is absent, both humidity views are hidden instead.
                this.binding.wwoHumValue.setText(new StringBuilder().append(dataPoint.value).append("%").toString().replace(".0", ""));
                this.binding.wwoHumTitle.setVisibility(View.VISIBLE);
                this.binding.wwoHumValue.setVisibility(View.VISIBLE);
            } else {
                this.binding.wwoHumTitle.setVisibility(View.GONE);
                this.binding.wwoHumValue.setVisibility(View.GONE);
            }
            // The lookup returns a two-part String array for a combined icon, a single String
            // name, or otherwise an Integer drawable resource. Any other type fails the Integer
            // cast.
            Object weatherIcon = this.datasource.getWeatherIcon(hourly3.iconCode);
            if (weatherIcon instanceof String[]) {
                String[] strArr = (String[]) weatherIcon;
                WeatherIcons.setDualIcon(this.binding.wwoIcon, strArr[0], strArr[1]);
            } else if (weatherIcon instanceof String) {
                WeatherIcons.setIcon(this.binding.wwoIcon, (String) weatherIcon);
            } else {
                this.binding.wwoIcon.setImageResource(((Integer) weatherIcon).intValue());
            }
        }
        WeatherResult weatherResult2 = results.get(3);
        if (weatherResult2 != null && (hourly2 = weatherResult2.getHourly()) != null) {
            // Same steps as the key-2 block, applied to the wb views and isFailedWB.
            this.datasource.isFailedWB = false;
            this.binding.wbTempTv.setText(WeatherFormat.formatTemperature(hourly2.temperature));
            this.binding.wbDescTv.setText(hourly2.description);
            this.binding.wbDescTv.getPaint().setUnderlineText(false);
            this.binding.wbDescTv.getPaint().setUnderlineText(false);
            this.binding.wbFeellikeValue.setText(WeatherFormat.formatTemperature(hourly2.feelsLike));
            this.binding.wbFeellikeTitle.setVisibility(View.VISIBLE);
            this.binding.wbFeellikeValue.setVisibility(View.VISIBLE);
            DataPoint dataPoint2 = hourly2.getDataPoint(21);
            if (dataPoint2 != null) {
                this.binding.wbHumValue.setText(new StringBuilder().append(dataPoint2.value).append("%").toString().replace(".0", ""));
                this.binding.wbHumTitle.setVisibility(View.VISIBLE);
                this.binding.wbHumValue.setVisibility(View.VISIBLE);
            } else {
                this.binding.wbHumTitle.setVisibility(View.GONE);
                this.binding.wbHumValue.setVisibility(View.GONE);
            }
            Object weatherIcon2 = this.datasource.getWeatherIcon(hourly2.iconCode);
            if (weatherIcon2 instanceof String[]) {
                String[] strArr2 = (String[]) weatherIcon2;
                WeatherIcons.setDualIcon(this.binding.wbIcon, strArr2[0], strArr2[1]);
            } else if (weatherIcon2 instanceof String) {
                WeatherIcons.setIcon(this.binding.wbIcon, (String) weatherIcon2);
            } else {
                this.binding.wbIcon.setImageResource(((Integer) weatherIcon2).intValue());
            }
        }
        WeatherResult weatherResult3 = results.get(4);
        if (weatherResult3 != null && (hourly = weatherResult3.getHourly()) != null) {
            // Same steps as the key-2 block, applied to the ow views and isFailedOW.
            this.datasource.isFailedOW = false;
            this.binding.owTempTv.setText(WeatherFormat.formatTemperature(hourly.temperature));
            this.binding.owDescTv.setText(hourly.description);
            this.binding.owDescTv.getPaint().setUnderlineText(false);
            this.binding.owDescTv.getPaint().setUnderlineText(false);
            this.binding.owFeellikeValue.setText(WeatherFormat.formatTemperature(hourly.feelsLike));
            this.binding.owFeellikeTitle.setVisibility(View.VISIBLE);
            this.binding.owFeellikeValue.setVisibility(View.VISIBLE);
            DataPoint dataPoint3 = hourly.getDataPoint(21);
            if (dataPoint3 != null) {
                this.binding.owHumValue.setText(new StringBuilder().append(dataPoint3.value).append("%").toString().replace(".0", ""));
                this.binding.owHumTitle.setVisibility(View.VISIBLE);
                this.binding.owHumValue.setVisibility(View.VISIBLE);
            } else {
                this.binding.owHumTitle.setVisibility(View.GONE);
                this.binding.owHumValue.setVisibility(View.GONE);
            }
            Object weatherIcon3 = this.datasource.getWeatherIcon(hourly.iconCode);
            if (weatherIcon3 instanceof String[]) {
                String[] strArr3 = (String[]) weatherIcon3;
                WeatherIcons.setDualIcon(this.binding.owIcon, strArr3[0], strArr3[1]);
            } else if (weatherIcon3 instanceof String) {
                WeatherIcons.setIcon(this.binding.owIcon, (String) weatherIcon3);
            } else {
                this.binding.owIcon.setImageResource(((Integer) weatherIcon3).intValue());
            }
        }
        // setOnClickListener replaces any earlier listener, so repeated binds leave one listener
        // per view rather than stacking them.
        this.binding.wwoLayout.setOnClickListener(new MenuClickListener(this, 7));
        this.binding.wbLayout.setOnClickListener(new HeaderClickListener(this, 3));
        this.binding.owLayout.setOnClickListener(new MultiActionClickListener(this, 7));
        this.binding.wwoRb.setOnClickListener(new WeatherClickRouterD(this, 4));
        this.binding.wbRb.setOnClickListener(new ToggleClickListener(this, 6));
        this.binding.owRb.setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an ActivitySwitchDatasourceDetailBase, otherwise this cast
        // throws. This runs before onCreateView, which reads cardBackgroundColor from the host.
        this.datasource = (ActivitySwitchDatasourceDetailBase) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the returned view is attached by the
        // fragment machinery.
        View inflate = inflater.inflate(R.layout.fragment_datasource_simple_detail, container, false);
        this.rootView = inflate;
        this.binding = FragmentDatasourceSimpleDetailBinding.bind(inflate);
        // Each source title is the localized prefix followed by a fixed source name.
        this.binding.worldWeatherOnline.setText(getString(R.string.Accu_Source_Colon_SourceName) + " World Weather Online");
        this.binding.weatherBit.setText(getString(R.string.Accu_Source_Colon_SourceName) + " Weather Bit");
        this.binding.openWeather.setText(getString(R.string.Accu_Source_Colon_SourceName) + " Open Weather");
        // Placeholder temperature: "-- ℃" when the unit preference is 0, and "-- ℉" for any other
        // value. All three cards share it until data is bound.
        StringBuilder sb2 = new StringBuilder("-- ");
        sb2.append(AppPreferences.getTemperatureUnit() == 0 ? "℃" : "℉");
        String sb3 = sb2.toString();
        this.binding.wwoTempTv.setText(sb3);
        this.binding.wbTempTv.setText(sb3);
        this.binding.owTempTv.setText(sb3);
        // Every card starts in the loading state. bindWeatherData replaces this only for sources
        // that have hourly data.
        this.binding.wwoDescTv.setText(getString(R.string.loading));
        this.binding.wbDescTv.setText(getString(R.string.loading));
        this.binding.owDescTv.setText(getString(R.string.loading));
        this.binding.wwoCard.setCardBackgroundColor(this.datasource.cardBackgroundColor);
        this.binding.wbCard.setCardBackgroundColor(this.datasource.cardBackgroundColor);
        this.binding.owCard.setCardBackgroundColor(this.datasource.cardBackgroundColor);
        // Description listeners are set once here, unlike the layout and radio listeners, which
        // bindWeatherData resets on each call.
        this.binding.wwoDescTv.setOnClickListener(new DetailClickListener(this, 4));
        this.binding.wbDescTv.setOnClickListener(new WeatherClickRouterC(this, 7));
        this.binding.owDescTv.setOnClickListener(new WeatherClickRouterA(this, 6));
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds at once in case the host already holds weatherData. Otherwise bindWeatherData
        // returns early and must be called again once data arrives.
        bindWeatherData();
    }
}
