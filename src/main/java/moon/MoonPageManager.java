package moon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoon7DayListBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoonDayBinding;

/**
 * The five month-page views of the moon calendar, built ahead of time and used in rotation by
 * the calendar pages, and the binding of one day cell.
 */
public final class MoonPageManager {
    public static final int ROWS = 6;

    public LinearLayout page0;
    public LinearLayout page1;
    public LinearLayout page2;
    public LinearLayout page3;
    public LinearLayout page4;
    private int created;

    public static final class Holder {
        public static final MoonPageManager INSTANCE = new MoonPageManager();
    }

    /** A page of six week rows; it takes the next of the five slots, in rotation. */
    public LinearLayout createPage(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < ROWS; i++) {
            BaseCpItemMoon7DayListBinding row = BaseCpItemMoon7DayListBinding.inflate(inflater, page, false);
            page.addView(row.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
        switch (created++ % 5) {
            case 0:
                page0 = page;
                break;
            case 1:
                page1 = page;
                break;
            case 2:
                page2 = page;
                break;
            case 3:
                page3 = page;
                break;
            default:
                page4 = page;
                break;
        }
        return page;
    }

    public void bindDay(BaseCpItemMoonDayBinding cell, MoonDay day) {
        cell.tvDay.setText(String.valueOf(day.dayOfMonth));
        cell.tvDay.setTextColor(day.today ? Color.YELLOW : Color.WHITE);
        cell.ivMoon.setImageResource(MoonDataBuilder.phaseIcon(day.moonAge));
        // Days of the neighbouring months are dimmed.
        cell.getRoot().setAlpha(day.inMonth ? 1.0f : 0.35f);
    }
}
