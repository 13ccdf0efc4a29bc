/*
 * Binds each calendar page item, given as a millisecond timestamp, by building its moon days and
 * moving one of five shared page views held by MoonPageManager into the item's container. The five
 * pages are reused in rotation by position modulo 5, so a page view moves between containers
 * instead of being inflated for each item. Days are filled only when the page has six week rows of
 * seven days, taken from the built list in row-major order.
 */
package app.calendar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoon7DayListBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoonCalendarPageLayoutBinding;

import java.util.List;

import moon.MoonDataBuilder;
import moon.MoonDay;
import moon.MoonPageManager;

import ui.list.BaseListAdapter;

public final class MoonCalendarAdapter extends BaseListAdapter {
    /**
     * Builds the day list for each bound page; one instance serves every binding of this adapter.
     */
    public MoonDataBuilder moonDataBuilder = new MoonDataBuilder();

    @Override // ui.list.BaseListAdapter
    public final void bindItem(ViewBinding binding, int position, Object data) {
        LinearLayout moonListAll;
        BaseCpItemMoonCalendarPageLayoutBinding binding_all = (BaseCpItemMoonCalendarPageLayoutBinding)binding;
        // Item data must be a Long timestamp; any other type throws ClassCastException here.
        long time_data = ((Long)data).longValue();
        System.currentTimeMillis();
        MoonPageManager pageMgr = MoonPageManager.Holder.INSTANCE;
        LinearLayout linIt = binding_all.llList;
        List moonList = this.moonDataBuilder.buildDays(time_data);
        // Picks a shared page by position; e.g. position 7 gives 7 % 5 = 2, so page2, and
        // positions 4, 9 and 14 all reach the default, page4.
        switch (position % 5) {
            case 0: {
                moonListAll = pageMgr.page0;
                break;
            }
            case 1: {
                moonListAll = pageMgr.page1;
                break;
            }
            case 2: {
                moonListAll = pageMgr.page2;
                break;
            }
            case 3: {
                moonListAll = pageMgr.page3;
                break;
            }
            default: {
                moonListAll = pageMgr.page4;
            }
        }
        // When the chosen page does not exist yet, nothing is detached or cleared, so the
        // container keeps whatever it showed before.
        if(moonListAll != null) {
            ViewParent parent = moonListAll.getParent();
            // A view can have only one parent, so the page is detached from its previous container
            // first; addView throws otherwise.
            if(parent != null) {
                ViewGroup linParent = (ViewGroup)parent;
                linParent.removeView(moonListAll);
            }
            linIt.removeAllViews();
            // The -1, -1 parameters are MATCH_PARENT, so the page fills the container in both
            // directions.
            linIt.addView(moonListAll, new LinearLayout.LayoutParams(-1, -1));
            moonListAll.toString();
            moonListAll.hashCode();
            int len = moonListAll.getChildCount();
            // Days are bound only when exactly six rows exist; the built list must then hold at
            // least 42 days or get throws.
            if(len == 6) {
                for(int i = 0; i < len; ++i) {
                    BaseCpItemMoon7DayListBinding binding_mo7d = BaseCpItemMoon7DayListBinding.bind(moonListAll.getChildAt(i));
                    // Row i reads days i*7 to i*7+6; e.g. row 2 uses indices 14 through 20 for
                    // day1 through day7.
                    pageMgr.bindDay(binding_mo7d.day1, (MoonDay)moonList.get(i * 7 + 0));
                    pageMgr.bindDay(binding_mo7d.day2, (MoonDay)moonList.get(i * 7 + 1));
                    pageMgr.bindDay(binding_mo7d.day3, (MoonDay)moonList.get(i * 7 + 2));
                    pageMgr.bindDay(binding_mo7d.day4, (MoonDay)moonList.get(i * 7 + 3));
                    pageMgr.bindDay(binding_mo7d.day5, (MoonDay)moonList.get(i * 7 + 4));
                    pageMgr.bindDay(binding_mo7d.day6, (MoonDay)moonList.get(i * 7 + 5));
                    pageMgr.bindDay(binding_mo7d.day7, (MoonDay)moonList.get(i * 7 + 6));
                }
            }
        }

        System.currentTimeMillis();
    }

    @Override // ui.list.BaseListAdapter
    public final ViewBinding createBinding(Context ctx, ViewGroup parent) {
        return BaseCpItemMoonCalendarPageLayoutBinding.inflate(LayoutInflater.from(ctx), parent, false);
    }
}
