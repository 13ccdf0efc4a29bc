/*
 * Renders one weekday heading per MoonDay by formatting its timestamp with the pattern "E", the
 * short day-of-week name.
 */
package app.calendar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoonWeekTitleBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

import moon.MoonDay;

import ui.list.BaseListAdapter;

public final class MoonWeekTitleAdapter extends BaseListAdapter {
    /**
     * The default locale is read once, when the adapter is created, so headings keep that language
     * until a new adapter is built.
     */
    public SimpleDateFormat dayFormat = new SimpleDateFormat("E", Locale.getDefault());

    @Override // ui.list.BaseListAdapter
    public final void bindItem(ViewBinding binding, int position, Object data) {
        BaseCpItemMoonWeekTitleBinding binding_moonWeek = (BaseCpItemMoonWeekTitleBinding)binding;
        MoonDay moonItem = (MoonDay)data;
        // Boxing to Long is needed because DateFormat.format(Object) accepts a Number and treats
        // it as epoch milliseconds.
        binding_moonWeek.tvWeek.setText(this.dayFormat.format(Long.valueOf(moonItem.timeMillis)));
    }

    @Override // ui.list.BaseListAdapter
    public final ViewBinding createBinding(Context ctx, ViewGroup parent) {
        return BaseCpItemMoonWeekTitleBinding.inflate(LayoutInflater.from(ctx), parent, false);
    }
}
