/*
 * Shows sun times for one place and one day. startAction packs the city, coordinates, time and
 * zone id into the launch intent. onCreate sets up an edge-to-edge window, wires the back,
 * calendar and horizon listeners, then calls initSunParams and refreshSunInfo in that order.
 * initSunParams fills the shared sunParams and gives both formatters the resolved zone.
 * refreshSunInfo runs d_2 queries for the day and for several twilight kinds, hands the result to
 * the path view and fills the text rows.
 */
package com.fenvaro.jpweatherinfo.sun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.activity.AppUtils;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.jpweatherinfo.databinding.BaseCpActivityLibrarySunInfoBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpFragmentSunInfoBinding;

import app.moon.d_2;

import suninfo.CalendarSelectListener;
import suninfo.SunInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import sunparams.SunCalcParams;

import app.weather.ui.WeatherClickRouterC;

public class SunInfoActivity extends AppCompatActivity {
    public static final String KEY_LAT = "key_lat";
    public static final String KEY_LONGITUDE = "key_lon";
    public static final String KEY_TIME = "key_time";
    public static final String KEY_TIME_ZONE = "key_zone";
    public static final String KEY_CITY_NAME = "city_name";
    /**
     * The pattern gives the AM/PM marker, a colon, then 12-hour time. Both formatters get the
     * place's zone in initSunParams, so format only after that has run.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("a: hh:mm", Locale.getDefault());
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault());

    public BaseCpActivityLibrarySunInfoBinding binding;
    public SunCalcParams sunParams;


    public static void startAction(Context mContext, String cityName,
                                   double lat, double lon, long timeMills,
                                   TimeZone zone) {
        Intent intent = new Intent(mContext, SunInfoActivity.class);
        intent.putExtra(KEY_TIME, timeMills);
        // A null zone sends a null id, which initSunParams replaces with the device's default
        // zone.
        intent.putExtra(KEY_TIME_ZONE,
                zone == null ? null : zone.getID());
        intent.putExtra(KEY_LAT, lat);
        intent.putExtra(KEY_LONGITUDE, lon);
        intent.putExtra(KEY_CITY_NAME, cityName);
        mContext.startActivity(intent);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Content is laid out under the transparent status bar, so the title bar is pushed down by
        // the status bar height below.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.black));

        binding = BaseCpActivityLibrarySunInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int i = AppUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.setMargins(0, i, 0, 0);
        binding.titleBar.setLayoutParams(layoutParams);

        binding.ivBack.setOnClickListener(new WeatherClickRouterC(this, 1));
        binding.includeInfoLayout.sunMovePathView.setIOnHorizonalLineChangeListener(new SunInfoHorizonListener(this));

        binding.ivCaledarSelect.setOnClickListener(new CalendarSelectListener(this));

        // A missing time extra falls back to now.
        long timeMillis = this.getIntent().getLongExtra(
                KEY_TIME, System.currentTimeMillis());
        String city_name = this.getIntent().
                getStringExtra(KEY_CITY_NAME);

        // An empty or missing name keeps the title text the layout already has.
        if (!TextUtils.isEmpty(city_name)) {
            binding.tvTitle.setText(city_name);
            binding.tvTitle.setSelected(true);
        }

        // initSunParams must come first, because refreshSunInfo returns at once while sunParams is
        // null.
        this.initSunParams(timeMillis);
        this.refreshSunInfo();

        binding.divAdLayout.getChildCount();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding.divAdLayout.getChildCount() != 0) {
            binding.divAdLayout.removeAllViews();
        }

    }

    public final void initSunParams(long time) {
        this.sunParams = new SunCalcParams();

        String zoneId = this.getIntent().getStringExtra(KEY_TIME_ZONE);
        TimeZone timeZone = null;
        TimeZone parsedZone;
        // TimeZone.getTimeZone does not return null; unknown ids yield GMT. So the default zone is
        // used only when no id was passed.
        if (zoneId != null) {
            parsedZone = TimeZone.getTimeZone(zoneId);
        } else {
            parsedZone = null;
        }

        if (parsedZone == null) {
            timeZone = TimeZone.getDefault();
        } else {
            timeZone = parsedZone;
        }

        this.timeFormat.setTimeZone(timeZone);
        this.dateTimeFormat.setTimeZone(timeZone);
        this.sunParams.timeZone = timeZone;
        // Missing coordinates fall back to 51.15 and -1.81. Both are then clamped, e.g. longitude
        // 190 becomes 180 and latitude -95 becomes -90.
        this.sunParams.latitude = this.getIntent().getDoubleExtra(KEY_LAT, 51.15D);
        this.sunParams.longitude = this.getIntent().getDoubleExtra(KEY_LONGITUDE, -1.81D);
        if (this.sunParams.longitude < -180.0D) {
            this.sunParams.longitude = -180.0D;
        } else if (this.sunParams.longitude > 180.0D) {
            this.sunParams.longitude = 180.0D;
        }

        if (this.sunParams.latitude < -90.0D) {
            this.sunParams.latitude = -90.0D;
        } else if (this.sunParams.latitude > 90.0D) {
            this.sunParams.latitude = 90.0D;
        }

        this.sunParams.time = time;
    }
    public final void refreshSunInfo() {
        if (this.sunParams == null) {
            return;
        }
        SunCalcParams params = this.sunParams;


        long time = params.time;
        // The calendar uses the place's zone, so the date and hour fields are local to it. The
        // constants 1 and 11 are Calendar.YEAR and HOUR_OF_DAY.
        Calendar calendar = Calendar.getInstance();
        if (params.timeZone != null) {
            calendar.setTimeZone(params.timeZone);
        }
        calendar.setTimeInMillis(time);

        params.year = calendar.get(1);
        // MONTH is zero-based, hence the +1: March reads as 2 and is stored as 3.
        params.month = calendar.get(Calendar.MONTH) + 1;
        params.day = calendar.get(Calendar.DAY_OF_MONTH);
        params.hour = calendar.get(11);
        params.minute = calendar.get(Calendar.MINUTE);
        d_2.b_2 sunTimesBuilder = new d_2.b_2();
        sunTimesBuilder.f(params.latitude, params.longitude);
        sunTimesBuilder.k(params.year, params.month,
                params.day, params.hour, 0, 1);
        sunTimesBuilder.e(params.timeZone);
        d_2.a_2 query = (d_2.a_2) sunTimesBuilder;
        d_2 sunTimes = query.execute();
        SunInfo sunInfo = new SunInfo();

        sunInfo.params = params;
        // Fractional hour used by the path view, e.g. 14:30 gives 14 + 30/60 = 14.5.
        sunInfo.currentHour = (float) params.hour + (float) params.minute / 60.0F;
        // The values read from e and f are stored as alwaysUp and alwaysDown. In either case
        // sunrise, noon and sunset are left as SunInfo already holds them.
        boolean alwaysUp = sunTimes.e;
        boolean alwaysDown = sunTimes.f;
        if (alwaysUp) {
            sunInfo.alwaysUp = alwaysUp;
        } else if (alwaysDown) {
            sunInfo.alwaysDown = alwaysDown;
        } else {
            // A missing sunrise or sunset is stored as 0, and a missing noon as 12. getTime shows
            // 0 as --.
            sunInfo.sunrise = sunTimes.a() == null ? 0L : sunTimes.a().getTime();
            sunInfo.noon = (sunTimes.c != null ? new Date(sunTimes.c.getTime()) : null) == null ? 12L : (sunTimes.c != null ? new Date(sunTimes.c.getTime()) : null).getTime();
            sunInfo.sunset = sunTimes.b() == null ? 0L : sunTimes.b().getTime();
        }

        // Each further result comes from query.b().c(...) with another d_2.c_2 constant and is
        // read the same way. A null time becomes -1, which getTime also shows as --.
        d_2 blueHourTimes = query.b().c(d_2.c_2.BLUE_HOUR).execute();
        sunInfo.blueHourRise = blueHourTimes.a() == null ? -1L : blueHourTimes.a().getTime();
        sunInfo.blueHourSet = blueHourTimes.b() == null ? -1L : blueHourTimes.b().getTime();
        d_2 goldenHourTimes = query.b().c(d_2.c_2.GOLDEN_HOUR).execute();
        sunInfo.goldenHourRise = goldenHourTimes.a() == null ? -1L : goldenHourTimes.a().getTime();
        sunInfo.goldenHourSet = goldenHourTimes.b() == null ? -1L : goldenHourTimes.b().getTime();
        sunTimes = query.b().c(d_2.c_2.NIGHT_HOUR).execute();
        sunInfo.nightHourRise = sunTimes.a() == null ? -1L : sunTimes.a().getTime();
        sunInfo.nightHourSet = sunTimes.b() == null ? -1L : sunTimes.b().getTime();
        sunTimes = query.b().c(d_2.c_2.CIVIL).execute();
        sunInfo.civilRise = sunTimes.a() == null ? -1L : sunTimes.a().getTime();
        sunInfo.civilSet = sunTimes.b() == null ? -1L : sunTimes.b().getTime();
        sunTimes = query.b().c(d_2.c_2.NAUTICAL).execute();
        // Nautical times are kept only in locals for the text rows, and the astronomical result
        // keeps only its set time.
        long nauticalRise = sunTimes.a() == null ? -1L : sunTimes.a().getTime();
        long nauticalSet = sunTimes.b() == null ? -1L : sunTimes.b().getTime();

        sunTimes = query.b().c(d_2.c_2.ASTRONOMICAL).execute();
        sunInfo.astronomicalSet = sunTimes.b() == null ? -1L : sunTimes.b().getTime();

        // Passing sunInfo makes the path view rebuild its points and redraw. That redraw can in
        // turn resize the horizon background through SunInfoHorizonListener.
        binding.includeInfoLayout.sunMovePathView.setSunInfo(sunInfo);
        BaseCpFragmentSunInfoBinding v = binding.includeInfoLayout;

        v.tvCurTime.setText(dateTimeFormat.format(sunInfo.params.time));
        v.tvSunriseTime.setText(this.getTime(sunInfo.sunrise));
        v.tvSunsetTime.setText(this.getTime(sunInfo.sunset));
        // Each twilight row shows the onshore range, then the maritime range. At dawn the maritime
        // span ends where the onshore one begins (civilRise). At dusk it starts where the onshore
        // one ends (civilSet).
        v.tvCivilTime.setText(this.getString(R.string.co_sun_moon_Onshore) + ": " + this.getTime(sunInfo.civilRise) + " - " + this.getTime(sunInfo.sunrise) + "\n" + this.getString(R.string.co_sun_moon_Maritime) + ": " + this.getTime(nauticalRise) + " - " + this.getTime(sunInfo.civilRise));
        v.tvTwilightTime.setText(this.getString(R.string.co_sun_moon_Onshore) + ": " + this.getTime(sunInfo.sunset) + " - " + this.getTime(sunInfo.civilSet) + "\n" + this.getString(R.string.co_sun_moon_Maritime) + ": " + this.getTime(sunInfo.civilSet) + " - " + this.getTime(nauticalSet));
        // Golden hour spans sunrise to goldenHourRise and goldenHourSet to sunset. Blue hour spans
        // nightHourRise to blueHourRise and blueHourSet to nightHourSet.
        v.tvGoldTime.setText(this.getTime(sunInfo.sunrise) + " - " + this.getTime(sunInfo.goldenHourRise) + "\n" + this.getTime(sunInfo.goldenHourSet) + " - " + this.getTime(sunInfo.sunset));
        v.tvBlueTime.setText(this.getTime(sunInfo.nightHourRise) + " - " + this.getTime(sunInfo.blueHourRise) + "\n" + this.getTime(sunInfo.blueHourSet) + " - " + this.getTime(sunInfo.nightHourSet));

    }
    /**
     * 0 and -1 mark a missing time and render as --. Any other value is formatted in the place's
     * zone, so 13:05 shows as the PM marker followed by 01:05.
     */
    public String getTime(long timeMills) {
        return (timeMills == 0L || timeMills == -1L) ? "--" :
                timeFormat.format(Long.valueOf(timeMills));
    }


}
