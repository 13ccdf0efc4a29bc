/*
 * Shows a full-screen moon phase page for one time and place. onCreate reads the time, zone ID,
 * latitude and longitude extras written by getActionIntent, clamps the coordinates, starts the
 * star and moon views and fills the info list through updateMoonInfo. updateMoonInfo computes rise
 * and set times, moon age, phase index, distance, angles and illumination into CalendarState and
 * pushes the results to the views. The calendar panel wiring and five cached views are prepared
 * one second later. onDestroy clears the controller's static callback and those cached views, and
 * the zone is kept in a static field that carries over between instances.
 */
package com.fenvaro.jpweatherinfo.moon_phase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.activity.AppUtils;
import com.tencent.shadow.core.runtime.ShadowActivity;
import androidx.appcompat.app.s_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thonor.ctshttqyg.R;

import sunparams.SunCalcParams;
import app.calendar2.MoonInfoAdapter;
import app.calendar2.MoonInfoItem;
import moonphase.handlers.CallbackDispatcher;
import moonphase.handlers.DispatchingClickListener;
import moonphase.handlers.FunctionToggleClickListener;
import moonphase.handlers.HideViewClickListener;
import moonphase.handlers.MonthPickerClickListener;
import moonphase.handlers.MoonAnimationToggleClickListener;
import moonphase.handlers.MoonPhaseCallback;
import moonphase.handlers.NextFullMoonClickListener;
import moonphase.handlers.TodayClickListener;
import moonphase.handlers.YearPickerClickListener;
import app.calendar.CalendarState;
import app.weather.daily.ViewCache;
import app.moonphase.stars.StarsAnimationListener;
import app.weather.ui.MenuClickListener;
import app.weather.ui.ModeClickDispatcher;
import app.weather.ui.ViewClickDispatcher;

import com.fenvaro.jpweatherinfo.databinding.BaseCpActivityMoonPhaseBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.stars.StarsTwinkledView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class MoonPhaseActivity extends ShadowActivity {
    /**
     * Intent extra keys. getActionIntent writes all four and onCreate reads them back.
     */
    public static final String KEY_LONGITUDE = "key_lon";
    public static final String KEY_LAT       = "key_lat";
    public static final String KEY_TIME      = "key_time";
    public static final String KEY_TIME_ZONE = "key_zone";

    public       BaseCpActivityMoonPhaseBinding binding;
    public final CalendarState                  calcHelper      = new CalendarState();
    public final MoonInfoAdapter                infoAdapter     = new MoonInfoAdapter();
    public       MoonCalendarController         calendarHelper  = new MoonCalendarController();
    public       SunCalcParams                  moonData;
    /**
     * Starts at -1, so the first update writes the phase label unless the computed index is also
     * -1.
     */
    public       int                            currentPhaseIndex = -1;

    /**
     * Both use the default locale. onCreate switches them to the chosen zone before any time is
     * formatted.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");

    /**
     * Static, and replaced only when a zone ID is passed or when it is still null. A launch
     * without a zone therefore keeps the previous instance's zone rather than the device default.
     */
    public static TimeZone sTimeZone;

    public static void updateAutoScrollIcon(MoonPhaseActivity moonPhaseActivity) {
        // The icon mirrors the moon view's autoScrolling flag and uses the pressed variant while
        // it scrolls.
        if (moonPhaseActivity.binding.divMoon.autoScrolling) {
            moonPhaseActivity.binding.ivAutoScroll.setImageResource(R.drawable.ic_library_auto_rotate_btn_pressed);
        } else {
            moonPhaseActivity.binding.ivAutoScroll.setImageResource(R.drawable.ic_library_auto_rotate_btn);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the calendar panel first when it is showing, and leaves the screen only when
        // the panel is already hidden.
        if (binding.divCalendar.getRoot().getVisibility() == View.VISIBLE) {
            binding.divCalendar.getRoot().setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long displayTime;
        // Feature 1 is FEATURE_NO_TITLE, and it has to be requested before setContentView.
        requestWindowFeature(1);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        displayTime = System.currentTimeMillis();
        getWindow().setStatusBarColor(0);
        // 256 and 1024 are the LAYOUT_STABLE and LAYOUT_FULLSCREEN flags, so content draws under
        // the transparent status bar. The title bar below is pushed down by the status bar height
        // to make room.
        getWindow().getDecorView().setSystemUiVisibility(256 | 1024);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.base_cp_moon_page_bg));
        binding = BaseCpActivityMoonPhaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int h = AppUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
        lp.setMargins(0, h, 0, 0);
        binding.titleBar.setLayoutParams(lp);

        moonData = new SunCalcParams();
        // Without the extra, the time falls back to now.
        displayTime = getIntent().getLongExtra(KEY_TIME, System.currentTimeMillis());

        String timeZone = getIntent().getStringExtra(KEY_TIME_ZONE);
        if (timeZone != null) {
            sTimeZone = TimeZone.getTimeZone(timeZone);
        }
        if (sTimeZone == null) {
            sTimeZone = TimeZone.getDefault();
        }

        moonData.timeZone = sTimeZone;
        // dateFormat is declared at the end of the class, but as a field initializer it already
        // exists before onCreate runs.
        dateFormat.setTimeZone(moonData.timeZone);
        weekdayFormat.setTimeZone(sTimeZone);
        timeFormat.setTimeZone(sTimeZone);

        // Missing extras fall back to fixed coordinates. Out-of-range values are clamped, e.g.
        // longitude 200 becomes 180 and latitude -95 becomes -90.
        moonData.latitude = getIntent().getDoubleExtra(KEY_LAT, 51.15);
        moonData.longitude = getIntent().getDoubleExtra(KEY_LONGITUDE, -1.81);
        if (moonData.longitude < -180.0) {
            moonData.longitude = -180.0;
        } else if (moonData.longitude > 180.0) {
            moonData.longitude = 180.0;
        }

        if (moonData.latitude < -90.0) {
            moonData.latitude = -90.0;
        } else if (moonData.latitude > 90.0) {
            moonData.latitude = 90.0;
        }

        binding.divMoon.setBackground(true);
        binding.divMoon.setTime(displayTime, true, true);
        StarsTwinkledView startsWebLayoutApiTwinkView = binding.startsTwinkView;
        startsWebLayoutApiTwinkView.animator.setInterpolator(new LinearInterpolator());
        startsWebLayoutApiTwinkView.animator.addUpdateListener(new StarsAnimationListener(startsWebLayoutApiTwinkView));
        // One 4000 ms linear cycle, repeated without end because -1 is ValueAnimator.INFINITE.
        startsWebLayoutApiTwinkView.animator.setDuration(4000);
        startsWebLayoutApiTwinkView.animator.setRepeatCount(-1);
        startsWebLayoutApiTwinkView.animator.start();
        binding.divMoon.setMoonDayChangeListener(new MoonPhaseCallback(this));
        updateMoonInfo(displayTime);

        MoonCalendarController calendarController = calendarHelper;
        CallbackDispatcher calendarCallback = new CallbackDispatcher(this, 0);
        Objects.requireNonNull(calendarController);
        // This field is static and shared by every controller; onDestroy resets it to null.
        MoonCalendarController.callback = calendarCallback;
        binding.ivBack.setOnClickListener(new DispatchingClickListener(this, 0));
        binding.icReset.setOnClickListener(new TodayClickListener(this));
        binding.ivMoonFunList.setOnClickListener(new FunctionToggleClickListener(this));
        binding.ivNextFullMoon.setOnClickListener(new NextFullMoonClickListener(this));
        binding.ivNextNewMoon.setOnClickListener(new ViewClickDispatcher(this, 1));
        binding.ivAutoScroll.setOnClickListener(new MoonAnimationToggleClickListener(this));
        binding.tvDay.setOnClickListener(new ModeClickDispatcher(this, 1));
        binding.ivMenuMore.setOnClickListener(new MenuClickListener(this, 1));

        // Calendar panel and cached views are prepared one second after start
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The delayed task can run after the user has left, so it skips all work once the
                // activity is finishing or destroyed.
                if (!MoonPhaseActivity.this.isDestroyed() && !MoonPhaseActivity.this.isFinishing()) {
                    MoonPhaseActivity activity = MoonPhaseActivity.this;
                    MoonCalendarController calendarController = calendarHelper;
                    BaseCpMoonCalendarLayoutBinding calendarLayoutBinding = activity.binding.divCalendar;
                    Objects.requireNonNull(calendarController);
                    // A failure in the calendar wiring is printed and does not stop the view cache
                    // from being filled below.
                    try {
                        calendarLayoutBinding.ivClose.setOnClickListener(new HideViewClickListener(calendarLayoutBinding));
                        calendarLayoutBinding.tvDateMonth.setOnClickListener(new MonthPickerClickListener(calendarController, calendarLayoutBinding));
                        calendarLayoutBinding.tvDateYear.setOnClickListener(new YearPickerClickListener(calendarController, calendarLayoutBinding));
                        calendarController.buildMonthList();
                        calendarController.setupWeekList(activity, calendarLayoutBinding);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    ViewCache viewCache = ViewCache.Holder.INSTANCE;
                    // ready is set only after all five views exist.
                    viewCache.first = viewCache.create(activity);
                    viewCache.second = viewCache.create(activity);
                    viewCache.third = viewCache.create(activity);
                    viewCache.fourth = viewCache.create(activity);
                    viewCache.fifth = viewCache.create(activity);
                    viewCache.ready = true;
                }
            }
        }, 1000);

        System.currentTimeMillis();
    }

    @Override
    public final void onDestroy() {
        MoonCalendarController calendarController = calendarHelper;
        Objects.requireNonNull(calendarController);
        // Drops the static reference to the dispatcher built with this activity, so the field no
        // longer holds it after destroy.
        MoonCalendarController.callback = null;
        BaseCpMoonCalendarLayoutBinding calendarBinding = calendarController.binding;
        if (calendarBinding != null) {
            calendarBinding.llAds.getChildCount();
        }
        ViewCache viewCache = ViewCache.Holder.INSTANCE;
        // The cached views were created with this activity as their context; nulling them lets
        // them be released along with it.
        viewCache.first = null;
        viewCache.second = null;
        viewCache.third = null;
        viewCache.fourth = null;
        viewCache.fifth = null;
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The moon animation stops whenever the screen is no longer visible.
        binding.divMoon.stopAnimation();
    }

    /**
     * Recomputes every moon figure for time. It splits time into calendar fields on moonData and
     * rebuilds the five info rows in calcHelper: age, distance, vertical angle, azimuth and
     * luminance. It then updates the rise and set labels, the list and the phase text. The
     * rise/set parameters feed the position step, whose time parameters feed the illumination
     * step, so the three must run in this order.
     */
    public final void updateMoonInfo(long time) {
        CalendarState helper = this.calcHelper;
        SunCalcParams moonData = this.moonData;
        Objects.requireNonNull(helper);
        Calendar cal = Calendar.getInstance();
        if (moonData.timeZone != null) {
            cal.setTimeZone(cal.getTimeZone());
        }
        // The calendar keeps the default zone, so the fields below are the wall-clock time of time
        // in that zone.
        cal.setTimeInMillis(time);
        moonData.time = time;
        moonData.year = cal.get(1);
        // Calendar months are 0-based, so adding 1 gives 1–12, e.g. March is 2 and becomes 3.
        moonData.month = cal.get(2) + 1;
        moonData.day = cal.get(5);
        moonData.hour = cal.get(11);
        moonData.minute = cal.get(12);
        this.moonData = moonData;

        // Cleared first so that repeated calls do not pile up rows.
        helper.entries.clear();
        n7.c_2.a_2 timesBuilder = new n7.c_2.a_2();
        timesBuilder.f(moonData.latitude, moonData.longitude);
        timesBuilder.k(moonData.year, moonData.month, moonData.day, moonData.hour, moonData.minute, 0);
        timesBuilder.e(moonData.timeZone);
        n7.c_2.b_2 timesParams = ((n7.c_2.b_2) timesBuilder).a();
        n7.c_2 moonTimes = timesParams.execute();
        Date rise;
        // A missing rise or set is stored as 0, which the labels further down show as "-:-".
        if (moonTimes.a != null) {
            rise = new Date(moonTimes.a.getTime());
        } else {
            rise = null;
        }
        if (rise != null) {
            helper.startTime = rise.getTime();
        } else {
            helper.startTime = 0;
        }
        Date set = null;
        if (moonTimes.b != null) {
            set = new Date(moonTimes.b.getTime());
        }
        if (set != null) {
            helper.endTime = set.getTime();
        } else {
            helper.endTime = 0;
        }

        // dayCount holds the moon age and sessionCount the phase index derived from it. Both are
        // read again further down.
        long adjustedTime = s_2.b(moonData.time, moonData.timeZone);
        int moonAge = helper.dayCount = helper.gate.calcMoonAge(adjustedTime, moonData.timeZone);
        helper.sessionCount = helper.gate.calcPhaseIndex(moonAge);
        helper.addEntry(getString(R.string.co_moon_Moonage), String.valueOf(helper.dayCount) + " Day");

        n7.b_2.a_2 positionBuilder = new n7.b_2.a_2();
        positionBuilder.k(moonData.year, moonData.month, moonData.day, moonData.hour, moonData.minute, 0);
        positionBuilder.e(moonData.timeZone);
        positionBuilder.d(timesParams);
        o7.a_2 positionParams = (n7.b_2.b_3) positionBuilder;
        n7.b_2 position = (n7.b_2) positionParams.execute();
        // "%.01f" keeps one decimal in the default locale, e.g. 384400.25 shows as 384400.3 KM, or
        // with a comma where that locale uses one.
        helper.addEntry(getString(R.string.co_moon_Distance), String.format(Locale.getDefault(), "%.01f", position.c) + " KM");
        helper.addEntry(getString(R.string.co_moon_VerticalAngle), String.format(Locale.getDefault(), "%.01f", position.b) + "°");
        helper.addEntry(getString(R.string.co_moon_AzimuthAngle), String.format(Locale.getDefault(), "%.01f", position.a) + "°");

        n7.a_2.a_3 illuminationBuilder = new n7.a_2.a_3();
        // Illumination is computed for the same instant as the position step by reusing its
        // Calendar. The clone keeps the builder from changing the position parameters' copy.
        if (!(positionParams instanceof p7.a_2)) {
            throw new IllegalArgumentException("Cannot read the TimeParameter");
        }
        illuminationBuilder.j = (Calendar) ((p7.a_2) positionParams).j.clone();
        illuminationBuilder.e(moonData.timeZone);
        // The illuminated fraction becomes a rounded percentage, and the age then overrides it.
        // Age 1 forces 0 and age 15 forces 100. Other values under 1 become 1, and values of 97 or
        // more become 100 minus the distance from age 15, e.g. a raw 99 at age 13 shows 98.
        long luminance = Math.round(((n7.a_2) illuminationBuilder.execute()).a * 100.0);
        int age = helper.dayCount;
        if (age == 1) {
            luminance = 0;
        } else if (age == 15) {
            luminance = 100;
        } else if (luminance < 1) {
            luminance = 1;
        } else if (luminance >= 97) {
            luminance = 100 - Math.abs(15 - age);
        }
        helper.addEntry(getString(R.string.co_moon_Luminance), luminance + "%");

        CalendarState state = this.calcHelper;
        long riseTime = state.startTime;
        long setTime = state.endTime;
        // 0 marks a missing time.
        binding.tvMoonRise.setText(riseTime == 0 ? "-:-" : timeFormat.format(riseTime));
        binding.tvMoonSet.setText(setTime == 0 ? "-:-" : timeFormat.format(setTime));

        ArrayList infoList = this.calcHelper.entries;
        MoonInfoAdapter moonInfoAdapter = this.infoAdapter;
        List<MoonInfoItem> currentList = moonInfoAdapter.items;
        // The first call attaches the adapter and layout manager. Later calls swap in the list and
        // notify each row with payload 1, so rows rebind in place instead of being rebuilt.
        if (currentList != null && currentList.size() != 0) {
            infoAdapter.items = infoList;
            for (int i = 0; i < infoList.size(); i++) {
                infoAdapter.notifyItemChanged(i, 1);
            }
        } else {
            infoAdapter.items = infoList;
            binding.rvMoonInfo.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMoonInfo.setAdapter(infoAdapter);
        }

        int currentPhaseIndex = this.calcHelper.sessionCount;
        // The phase label is rewritten only when the index changes.
        if (this.currentPhaseIndex != currentPhaseIndex) {
            this.currentPhaseIndex = currentPhaseIndex;
            binding.tvMoonPhase.setText(s_2.e(currentPhaseIndex));
        }
    }

    /**
     * Shifts time so that its wall clock in timeZone becomes the same wall clock in the device
     * zone. For example, 12:00 UTC with Asia/Tokyo on a UTC device gives 21:00 UTC. The minute
     * pattern drops seconds and milliseconds, and a failed parse falls back to now.
     */
    public static Intent getActionIntent(Context context, double lat, double lon, long time, TimeZone timeZone) {
        Intent intent = new Intent(context, MoonPhaseActivity.class);
        if (timeZone != null) {
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-DD HH:mm", Locale.getDefault());
                format.setTimeZone(timeZone);
                String strData = format.format(new Date(time));
                format.setTimeZone(TimeZone.getDefault());
                time = format.parse(strData).getTime();
            } catch (Throwable e) {
                e.printStackTrace();
                time = System.currentTimeMillis();
            }
        }
        intent.putExtra(KEY_TIME, time);
        // With no zone the extra is null, and onCreate then keeps whatever zone the static field
        // already holds.
        intent.putExtra(KEY_TIME_ZONE, timeZone == null ? null : timeZone.getID());
        intent.putExtra(KEY_LAT, lat);
        intent.putExtra(KEY_LONGITUDE, lon);
        return intent;
    }


    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
