/*
 * Fills the alarm screen's detail pane from one weather alert when its row is tapped, then swaps
 * the list for that pane. The click reaches the screen through the holder's adapter listener,
 * whose activity field supplies the binding and the time format. Title, start and end times,
 * source, text, summary and tint are written first. After that the list is hidden, the detail pane
 * is shown and editMode is set.
 */
package app.weather.adapter;

import android.text.TextUtils;
import android.view.View;

import model.WeatherAlert;
import com.fenvaro.weather.base.databinding.ActivityWeatherAlarmBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;

import java.util.Date;

public class AlarmDetailClickListener implements View.OnClickListener {
    public final WeatherAlert alert;
    public final AlarmAdapter.AlarmHolder holder;

    public AlarmDetailClickListener(AlarmAdapter.AlarmHolder holder, int position, WeatherAlert alert) {
        this.holder = holder;
        this.alert = alert;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time; while it is null the click is ignored.
        AlarmAdapter.AlarmListener listener = holder.adapter.listener;
        if (listener != null) {
            // The cast requires the listener to be the screen's AlarmSelectListener. The alert's
            // startTime and endTime go into new Date(long), so they are epoch milliseconds, and
            // are formatted with the screen's timeFormat.
            ActivityWeatherAlarmBase activity = ((ActivityWeatherAlarmBase.AlarmSelectListener) listener).activity;
            // Empty title, source, text or summary clear the matching field of the detail view.
            if (!TextUtils.isEmpty(alert.title)) {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvDescTitle.setText(alert.title);
            } else {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvDescTitle.setText("");
            }
            ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvStartTimeText
                    .setText(activity.timeFormat.format(new Date(alert.startTime)));
            ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvEndTimeText
                    .setText(activity.timeFormat.format(new Date(alert.endTime)));
            // The same empty-or-filled rule as the title applies here and to text and summary, so
            // a shorter alert never leaves an older alert's text behind.
            if (!TextUtils.isEmpty(alert.source)) {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvSourceText.setText(alert.source);
            } else {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvSourceText.setText("");
            }
            if (!TextUtils.isEmpty(alert.text)) {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvTextText.setText(alert.text);
            } else {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvTextText.setText("");
            }
            if (!TextUtils.isEmpty(alert.summary)) {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvSummaryText.setText(alert.summary);
            } else {
                ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.tvSummaryText.setText("");
            }
            ((ActivityWeatherAlarmBaseBinding) activity.binding).detailView.ivAlarmImage.setColorFilter(alert.color);
            ((ActivityWeatherAlarmBaseBinding) activity.binding).alarmRecycler.setVisibility(View.GONE);
            ((ActivityWeatherAlarmBaseBinding) activity.binding).nestedScrollView.setVisibility(View.VISIBLE);
            // editMode is set true together with the switch from the list to the detail pane.
            activity.editMode = true;
        }
    }
}
