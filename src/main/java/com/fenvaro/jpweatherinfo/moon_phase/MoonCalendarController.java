/*
 * Drives a month-by-month moon calendar. It builds a list of month-start timestamps from January
 * 1970 to December 2048, maps any time to its index in that list, and keeps the month and year
 * labels in step with the ViewPager2 page. Page changes reach updateDateLabel through
 * pageChangeListener. A popup picker changes the month or year of selectedTime and jumps the pager
 * to the matching index. The listeners and the label update check the binding or the adapter for
 * null before they touch any view.
 */
package com.fenvaro.jpweatherinfo.moon_phase;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.calendar2.MoonCalendarAdapter;
import app.calendar2.MoonWeekTitleAdapter;
import app.calendar2.SelectTimeAdapter;
import app.calendar2.SelectTimeItem;

import ui.list.BaseListAdapter;

import moontools.MoonCalendarHelper;

public final class MoonCalendarController {
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM-yyyy", Locale.getDefault());
    public MoonCalendarAdapter adapter;
    public BaseCpMoonCalendarLayoutBinding binding;
    /**
     * Static, so every controller shares it. The moon phase screen sets it in onCreate and clears
     * it in onDestroy.
     */
    public static MoonCalendarCallback callback;
    public MoonCalendarHelper calendarData = new MoonCalendarHelper();
    /**
     * Holds Long month starts in ascending order once buildMonthList has run, and stays empty
     * until then.
     */
    public ArrayList monthList = new ArrayList();
    public int selectedYear;
    /**
     * The last time passed to updateDateLabel. The picker edits a Calendar built from this value.
     */
    public long selectedTime;

    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(int position) {
            BaseListAdapter listAdapter = adapter;
            if (listAdapter == null) {
                return;
            }
            // The adapter's items are expected to be Long month-start times; a null item leaves
            // the labels unchanged.
            Long time = (Long) listAdapter.getItem(position);
            if (time == null) {
                return;
            }
            MoonCalendarController.this.updateDateLabel(time);
        }
    };

    /**
     * Counts the entries that are not after time and subtracts one, which gives the last month
     * starting at or before time. For example, a time in mid-February 1970 passes two entries and
     * yields 1. Earlier times clamp to 0, and later times give the last index, 947.
     */
    public final int findMonthIndex(long time) {
        if (monthList.isEmpty()) {
            buildMonthList();
        }
        Iterator iterator = monthList.iterator();
        int index = 0;
        while (iterator.hasNext() && ((Long) iterator.next()).longValue() <= time) {
            index++;
        }
        index--;
        if (index < 0) {
            return 0;
        }
        return index;
    }

    public final void setupWeekList(Context context, BaseCpMoonCalendarLayoutBinding binding) {
        ArrayList weekList = (ArrayList) calendarData.buildMonthDays(System.currentTimeMillis());
        // Fewer than 20 days is treated as no usable month, and the week header is left untouched.
        // Otherwise the first seven days of the current month feed the seven-column title row.
        if (weekList.size() < 20) {
            return;
        }
        BaseListAdapter adapter = new MoonWeekTitleAdapter();
        adapter.items = weekList.subList(0, 7);
        binding.rvWeekList.setLayoutManager(new GridLayoutManager(context, 7));
        binding.rvWeekList.setAdapter(adapter);
    }


    public interface MoonCalendarCallback {
    }

    public final void buildMonthList() {
        Objects.requireNonNull(calendarData);
        ArrayList arrayList = new ArrayList();
        Calendar instance = Calendar.getInstance();
        // Fields 1, 5, 11, 12 and 13 are YEAR, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND, so
        // each entry is the 1st of a month at 00:00:01 in the default time zone.
        instance.set(1, 1970);
        instance.set(5, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 1);
        // 79 years times 12 months gives 948 entries, from 1970 through 2048, appended in time
        // order as findMonthIndex requires.
        for (int i = 0; i < 79; i++) {
            instance.set(1, i + 1970);
            for (int i2 = 0; i2 < 12; i2++) {
                instance.set(2, i2); 
                arrayList.add(Long.valueOf(instance.getTimeInMillis()));
            }
        }
        monthList = arrayList;
    }

    public final void showMonthPicker(View view, List<SelectTimeItem> list, boolean isMonth) {
        ListPopupWindow popup = new ListPopupWindow(view.getContext());
        popup.setAdapter(new SelectTimeAdapter(view.getContext(), list));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(selectedTime);
                SelectTimeItem item = list.get(position);
                // Calendar field 2 is MONTH and field 1 is YEAR. The item's value replaces only
                // that field and keeps the day and time taken from selectedTime.
                if (isMonth) {
                    cal.set(2, item.value);
                } else {
                    cal.set(1, item.value);
                }
                long millis = cal.getTimeInMillis();
                int monthIndex = findMonthIndex(millis);
                BaseCpMoonCalendarLayoutBinding binding = MoonCalendarController.this.binding;
                if (binding == null) {
                    return;
                }
                // Passing false jumps straight to the page without smooth scrolling.
                binding.viewpageDateSelect.setCurrentItem(monthIndex, false);
            }
        });
        // -2 is WRAP_CONTENT for both sizes, and 8388691 is Gravity.START combined with
        // Gravity.BOTTOM.
        popup.setWidth(-2);
        popup.setHeight(-2);
        popup.setAnchorView(view);
        popup.setDropDownGravity(8388691);
        popup.setBackgroundDrawable(view.getContext().getDrawable(R.drawable.ic_base_shape_rect_popup_list_black));
        popup.setModal(true);
        popup.show();
        // The year list is taken to start at 1970, so its position is the number of years since
        // 1970, e.g. 2024 gives 54. The selection is set after show() because the list exists only
        // from then on.
        if (!isMonth) {
            popup.setSelection(selectedYear - 1970);
        }
    }

    public final void updateDateLabel(long value) {
        // "MMMM-yyyy" splits into month name and year, e.g. "March-2024" becomes "March" and
        // "2024". Any other number of pieces skips the labels, but selectedTime is still stored.
        String[] text = monthFormat.format(value).split("-");
        if (text != null && text.length == 2) {
            BaseCpMoonCalendarLayoutBinding binding = this.binding;
            if (binding != null) {
                binding.tvDateMonth.setText(text[0]);
                this.binding.tvDateYear.setText(text[1]);
                selectedYear = Integer.parseInt(text[1]);
            }
        }
        selectedTime = value;
    }
}
