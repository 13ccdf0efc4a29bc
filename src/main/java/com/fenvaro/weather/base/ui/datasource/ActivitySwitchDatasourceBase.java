/*
 * Shows one city's current weather from three data sources side by side and lets the user pick
 * one. initViews fills each card with a placeholder and subscribes to the settings observer. Each
 * city entry it delivers is stored in dataManager, drawn by bindSourceData, and then
 * actionRequestData asks that entry for a refresh. DataUpdateListener redraws on success; on
 * failure it flags each source that has no result. While any source is flagged, a tap on a
 * description retries the request instead of selecting. The selectedSource field, shared with
 * every click listener, drives the radio buttons, and subclasses supply icons through
 * getWeatherIcon.
 */
package com.fenvaro.weather.base.ui.datasource;

import model.HourlyWeather;
import model.WeatherResult;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.common.AppPreferences;
import app.common.WeatherFormat;
import app.tree.CityEntry;
import app.tree.CityManager;

import app.weather.ui2.ClickHandler;
import observers.LocaleObserver;
import observers.SettingsObserver;
import app.weather.icons.WeatherIcons;

public abstract class ActivitySwitchDatasourceBase<T extends ActivityDatasourceSwitchBaseBinding> extends BaseActivity<T> {
    /**
     * Zero means no flag bits are set; actionRequestData and onUpdateSucceed compare against it.
     */
    public static final int NO_FLAGS2 = 0;
    /**
     * Assigned only in the settings observer callback, so bindSourceData, actionRequestData and
     * onUpdateFailed need that callback to have run first.
     */
    public CityEntry dataManager;
    /**
     * Read once when the activity instance is created, so a later change to the stored source is
     * not seen here.
     */
    public final int sourceId = CityManager.getDataSource();
    /**
     * The user's pick in this screen: 2, 3 or 4; -1 until the user taps a card or radio button,
     * and then bindSourceData falls back to the stored source.
     */
    public int selectedSource = -1;
    /**
     * Set to true only by onUpdateFailed when a source has no result, and cleared by
     * bindSourceData once that source's result is present.
     */
    public boolean wwoNoData = false, wbNoData = false, owNoData = false;
    /**
     * ARGB colour whose alpha is 0x22 (34 of 255, about 13 percent opacity), so the card
     * backgrounds are a faint light grey.
     */
    public int layoutColor = 0x22EEEEEE;
    /**
     * Created lazily and then reused, so onDestroy removes the same object that actionRequestData
     * registered.
     */
    public DataUpdateListener updateListener;

    @Override
    public final void initViews() {
        AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).registerActivity(this);
        binding.titleView.tvTitle.setText(getString(R.string.co_weather_datasource));
        // Bind the observed city's data and request the other sources
        SettingsObserver.INSTANCE.observe(this, entry -> {
            // Stored before binding because bindSourceData and actionRequestData both read
            // dataManager.
            dataManager = entry;
            bindSourceData();
            actionRequestData();
        });
       // Each label joins a localized prefix with a fixed source name.
       String source1 = getString(R.string.Accu_Source_Colon_SourceName) + " World Weather Online";
        binding.worldWeatherOnline.setText(source1);
        String source2 = getString(R.string.Accu_Source_Colon_SourceName) + " Weather Bit";
        binding.weatherBit.setText(source2);
        String source3 = getString(R.string.Accu_Source_Colon_SourceName) + " Open Weather";
        binding.openWeather.setText(source3);
        // Placeholder until data arrives, for example "-- ℃" when the unit preference is 0 and "--
        // ℉" for any other value.
        StringBuilder temp = new StringBuilder("-- ");
        temp.append(AppPreferences.getTemperatureUnit() == 0 ? "℃" : "℉");
        binding.wwoTempTv.setText(temp.toString());
        binding.wbTempTv.setText(temp.toString());
        binding.owTempTv.setText(temp.toString());
        String desc = getString(R.string.loading);
        binding.wwoDescTv.setText(desc);
        binding.wbDescTv.setText(desc);
        binding.owDescTv.setText(desc);
        binding.wwoLayout.setBackgroundColor(layoutColor);
        binding.wbLayout.setBackgroundColor(layoutColor);
        binding.owLayout.setBackgroundColor(layoutColor);

        // Recreating the activity reloads every localized string after a locale change.
        LocaleObserver.INSTANCE.observe(this, value -> recreate());

        // Turns the back arrow around for right-to-left layouts.
        if (isRtl) binding.titleView.btnBack.setRotation(180);
    }

    @Override
    public final void initData() {
        binding.titleView.btnBack.setOnClickListener(view -> finish());
        //选择dataSource的交互，除了RadioGroup,还可以点击卡片均可以改变
        binding.wwoDescTv.setOnClickListener(v -> onSourceClicked(binding.wwoCard));
        binding.wbDescTv.setOnClickListener(v -> onSourceClicked(binding.wbCard));
        binding.owDescTv.setOnClickListener(v -> onSourceClicked(binding.owCard));
    }

    /**
     * Values other than 2, 3 and 4, including -1, leave all three radio buttons unchanged.
     */
    public final void checkSelectedRadio() {
        //通过selectedSource(选择RadioButton后的datasouceId)设置RadioButton选择的状态
        if (selectedSource == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (selectedSource == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (selectedSource == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }
    }

    /**
     * If any source is flagged, this resets only the flagged descriptions to the loading text and
     * re-requests data. It does not select anything. For example, with wbNoData true, tapping the
     * World Weather Online description retries instead of selecting it.
     */
    public final void onSourceClicked(ViewGroup group) {
        if (wwoNoData) {
            String loading = getString(R.string.loading);
            binding.wwoDescTv.setText(loading);
        }
        if (wbNoData) {
            String loading = getString(R.string.loading);
            binding.wbDescTv.setText(loading);
        }
        if (owNoData) {
            String loading = getString(R.string.loading);
            binding.owDescTv.setText(loading);
        }
        if (!wwoNoData && !wbNoData && !owNoData) {
            // callOnClick runs the card listener from bindSourceData, which sets selectedSource.
            group.callOnClick();
        } else {
            actionRequestData();
        }
    }

    //绑定数据源
    public final void bindSourceData() {
        // Source ids: 2 = World Weather Online, 3 = Weather Bit, 4 = Open Weather
        if (selectedSource != -1) {
            // An explicit user choice wins, so a redraw after a refresh does not undo the user's
            // tap.
            checkSelectedRadio();
        } else if (CityManager.getDataSource() == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (CityManager.getDataSource() == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (CityManager.getDataSource() == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }

        // Results are keyed by source id. A missing key gives null, and that card keeps its
        // previous text, which may be the placeholder or older data.
        SparseArray<WeatherResult> allSourcesData = dataManager.getSourceResults();

        //wwo
        WeatherResult wwoResult = allSourcesData.get(2);
        if (wwoResult != null) {
            HourlyWeather wwoDetailInfo = wwoResult.getHourlyWeather();
            // Clearing the flag lets later description taps select this source again.
            wwoNoData = false;
            binding.wwoTempTv.setText(WeatherFormat.formatTemperature(wwoDetailInfo.temperature));
            binding.wwoDescTv.setText(wwoDetailInfo.description);
            // Removes the underline that onUpdateFailed puts on error text.
            binding.wwoDescTv.getPaint().setUnderlineText(false);

            // The subclass may return a String[] pair, a single String, or an int resource id.
            // Anything else, including null, fails at the int cast.
            Object obj = getWeatherIcon(wwoDetailInfo.weatherCode);
            if (obj instanceof String[]) {
                String[] texts = (String[]) obj;
                WeatherIcons.setIcons(binding.wwoIcon, texts[0], texts[1]);
            } else if (obj instanceof String) {
                String text = (String) obj;
                WeatherIcons.setIcon(binding.wwoIcon, text);
            } else {
                binding.wwoIcon.setImageResource((int) obj);
            }
        }

        //weatherBit
        WeatherResult weatherbitResult = allSourcesData.get(3);
        if (weatherbitResult != null) {
            HourlyWeather wbDetailInfo = weatherbitResult.getHourlyWeather();
            wbNoData = false;
            binding.wbTempTv.setText(WeatherFormat.formatTemperature(wbDetailInfo.temperature));
            binding.wbDescTv.setText(wbDetailInfo.description);
            binding.wbDescTv.getPaint().setUnderlineText(false);

            Object obj = getWeatherIcon(wbDetailInfo.weatherCode);
            if (obj instanceof String[]) {
                String[] texts = (String[]) obj;
                WeatherIcons.setIcons(binding.wbIcon, texts[0], texts[1]);
            } else if (obj instanceof String) {
                String text = (String) obj;
                WeatherIcons.setIcon(binding.wbIcon, text);
            } else {
                binding.wbIcon.setImageResource((int) obj);
            }
        }

        //Open Weather
        WeatherResult otherResult = allSourcesData.get(4);
        if (otherResult != null) {
            HourlyWeather owDetailInfo = otherResult.getHourlyWeather();
            owNoData = false;
            binding.owTempTv.setText(WeatherFormat.formatTemperature(owDetailInfo.temperature));
            binding.owDescTv.setText(owDetailInfo.description);
            binding.owDescTv.getPaint().setUnderlineText(false);

            Object obj = getWeatherIcon(owDetailInfo.weatherCode);
            if (obj instanceof String[]) {
                String[] texts = (String[]) obj;
                WeatherIcons.setIcons(binding.owIcon, texts[0], texts[1]);
            } else if (obj instanceof String) {
                String text = (String) obj;
                WeatherIcons.setIcon(binding.owIcon, text);
            } else {
                binding.owIcon.setImageResource((int) obj);
            }
        }

        //设置点击事件
        binding.wwoCard.setOnClickListener(v -> {
            selectedSource = 2;
            checkSelectedRadio();
        });
        binding.wbCard.setOnClickListener(v -> {
            selectedSource = 3;
            checkSelectedRadio();
        });
        binding.owCard.setOnClickListener(v -> {
            selectedSource = 4;
            checkSelectedRadio();
        });

        //RadioGroup的点击事件
        binding.wwoRb.setOnClickListener(v -> {
            selectedSource = 2;
            checkSelectedRadio();
        });
        binding.wbRb.setOnClickListener(v -> {
            selectedSource = 3;
            checkSelectedRadio();
        });
        binding.owRb.setOnClickListener(v -> {
            selectedSource = 4;
            checkSelectedRadio();
        });
        // Confirmation is handed to ClickHandler, built with this activity and 2.
        binding.btnConfirm.setOnClickListener(new ClickHandler(this, 2));
    }

    public final void actionRequestData() {
        // A zero result from the entry means no request is sent and no callback is registered.
        int flags = dataManager.getUpdateFlags(512);
        if (flags != NO_FLAGS2) {
            if (updateListener == null) {
                updateListener = new DataUpdateListener();
            }
            // Registered before requestUpdate so a result that arrives at once still reaches the
            // listener.
            dataManager.addUpdateCallback(updateListener);
            dataManager.requestUpdate(flags);
        }
    }

    //数据回调
    public final class DataUpdateListener implements CityEntry.UpdateCallback {

        @Override
        public final void onUpdateSucceed(int flags) {
            // Redraws only when bit 512 is set. For example, flags 512 | 1 = 513 redraws, while
            // flags 1 is ignored.
            if ((flags & 512) != NO_FLAGS2) {
                bindSourceData();
            }
        }

        @Override
        public final void onUpdateFailed(int flags, boolean isCancelled) {
            // Two localized strings joined by ", ", used as the text of every failed card.
            String errorMSg = getString(R.string.co_news_load_failed) +
                    ", " + getString(R.string.fenvaro_try_again);

            // Even on failure, sources that did return data are drawn. Missing ones are flagged
            // and get underlined error text, which works as a tap target that leads to
            // onSourceClicked retrying.
            SparseArray<WeatherResult> allSourcesData = dataManager.getSourceResults();
            //wwo
            WeatherResult wwoResult = allSourcesData.get(2);
            if (wwoResult != null) {
                HourlyWeather wwoDetailInfo = wwoResult.getHourlyWeather();
                // Shows the card in case it had been hidden.
                binding.wwoCard.setVisibility(View.VISIBLE);
                binding.wwoTempTv.setText(WeatherFormat.formatTemperature(wwoDetailInfo.temperature));
                binding.wwoDescTv.setText(wwoDetailInfo.description);
                binding.wwoDescTv.getPaint().setUnderlineText(false);

                Object obj = getWeatherIcon(wwoDetailInfo.weatherCode);
                if (obj instanceof String[]) {
                    String[] texts = (String[]) obj;
                    WeatherIcons.setIcons(binding.wwoIcon, texts[0], texts[1]);
                } else if (obj instanceof String) {
                    String text = (String) obj;
                    WeatherIcons.setIcon(binding.wwoIcon, text);
                } else {
                    binding.wwoIcon.setImageResource((int) obj);
                }
            } else {
                // Flagging here makes onSourceClicked retry instead of select.
                wwoNoData = true;
                binding.wwoDescTv.setText(errorMSg);
                binding.wwoDescTv.getPaint().setUnderlineText(true);
            }

            //weatherBit
            WeatherResult weatherbitResult = allSourcesData.get(3);
            if (weatherbitResult != null) {
                HourlyWeather wbDetailInfo = weatherbitResult.getHourlyWeather();
                binding.wbCard.setVisibility(View.VISIBLE);
                binding.wbTempTv.setText(WeatherFormat.formatTemperature(wbDetailInfo.temperature));
                binding.wbDescTv.setText(wbDetailInfo.description);
                binding.wbDescTv.getPaint().setUnderlineText(false);

                Object obj = getWeatherIcon(wbDetailInfo.weatherCode);
                if (obj instanceof String[]) {
                    String[] texts = (String[]) obj;
                    WeatherIcons.setIcons(binding.wbIcon, texts[0], texts[1]);
                } else if (obj instanceof String) {
                    String text = (String) obj;
                    WeatherIcons.setIcon(binding.wbIcon, text);
                } else {
                    binding.wbIcon.setImageResource((int) obj);
                }
            } else {
                wbNoData = true;
                binding.wbDescTv.setText(errorMSg);
                binding.wbDescTv.getPaint().setUnderlineText(true);
            }

            //Open Weather
            WeatherResult otherResult = allSourcesData.get(4);
            if (otherResult != null) {
                HourlyWeather owDetailInfo = otherResult.getHourlyWeather();
                binding.owCard.setVisibility(View.VISIBLE);
                binding.owTempTv.setText(WeatherFormat.formatTemperature(owDetailInfo.temperature));
                binding.owDescTv.setText(owDetailInfo.description);
                binding.owDescTv.getPaint().setUnderlineText(false);

                Object obj = getWeatherIcon(owDetailInfo.weatherCode);
                if (obj instanceof String[]) {
                    String[] texts = (String[]) obj;
                    WeatherIcons.setIcons(binding.owIcon, texts[0], texts[1]);
                } else if (obj instanceof String) {
                    String text = (String) obj;
                    WeatherIcons.setIcon(binding.owIcon, text);
                } else {
                    binding.owIcon.setImageResource((int) obj);
                }
            } else {
                owNoData = true;
                binding.owDescTv.setText(errorMSg);
                binding.owDescTv.getPaint().setUnderlineText(true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (updateListener != null) {
            // Unregisters the listener so the city entry stops calling back into this finished
            // activity; it is only non-null if actionRequestData ran.
            dataManager.removeUpdateCallback(updateListener);
        }
    }

    /**
     * Subclasses map a weather code to a String[] pair, a String or a drawable resource id, as
     * bindSourceData and onUpdateFailed expect.
     */
    public abstract Object getWeatherIcon(int code);

}
