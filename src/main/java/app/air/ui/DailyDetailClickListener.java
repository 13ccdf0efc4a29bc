/*
 * Builds and shows a detail dialog for one tapped day. It inflates a layout and fills in the date
 * and weekday, the average, max and min as whole numbers, the pollutant name and the level
 * description. It sizes the window to 85% of the display width and starts a one-second animation
 * of the dash-line level bar just before showing the dialog. Nothing is shown when AirUtils
 * returns no level colours for the type. An exception at any step is printed and ends the tap.
 */
package app.air.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.AqiDashLineView;

import textutil.ScriptFormatter;

import airdata.DailyAirData;

import airutil.AirUtils;
import airutil.DashLineUpdater;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DailyDetailClickListener implements View.OnClickListener {
    public final DailyAdapter.DailyViewHolder holder;
    public final DailyAirData.DailyAirEntry entry;
    public final String date;
    public final String week;

    public DailyDetailClickListener(DailyAdapter.DailyViewHolder d, DailyAirData.DailyAirEntry e, String date, String week) {
        this.holder = d;
        this.entry = e;
        this.date = date;
        this.week = week;
    }

    @Override
    public final void onClick(View view) {
        WeakReference weakContext;
        int pollutantType;
        double avg;
        double max;
        double min;
        String dateTitle;
        AlertDialog.Builder builder;
        AlertDialog dialog;

        DailyAdapter.DailyViewHolder h = this.holder;
        DailyAirData.DailyAirEntry e = this.entry;
        String date = this.date;
        String week = this.week;
        Objects.requireNonNull(h);
        // Every later get() feeds inflation, the dialog builder and the string lookups from this
        // one reference.
        weakContext = new WeakReference<>(h.itemView.getContext());
        // The type is read when the row is tapped rather than when the listener is made, so it
        // follows the adapter's current pollutant.
        pollutantType = h.adapter.pollutantType;
        avg = e.avg;
        max = e.max;
        min = e.min;
        dateTitle = ScriptFormatter.join(date, " ", week);
        Paint paint = AirUtils.paint;
        try {
            int[] colors = AirUtils.getLevelColors(pollutantType);
            if (colors != null) {
                View view3 = LayoutInflater.from((Context) weakContext.get()).inflate(R.layout.layout_daily_item_dialog, null, false);
                ((TextView) view3.findViewById(R.id.tv_date)).setText(dateTitle);
                TextView avgView = view3.findViewById(R.id.tv_avg_value);
                // Values are truncated, so an average of 35.8 shows as 35. The truncated average
                // also picks the description and the bar position.
                int avgInt = (int) avg;
                avgView.setText(String.valueOf(avgInt));
                ((TextView) view3.findViewById(R.id.tv_max_value)).setText(String.valueOf((int) max));
                ((TextView) view3.findViewById(R.id.tv_min_value)).setText(String.valueOf((int) min));
                // The builder uses the same context as the inflated view, with the dialog theme
                // from resources.
                builder = new AlertDialog.Builder((Context) weakContext.get(), R.style.Air_Dialog_Tips);
                builder.setView(view3);
                builder.setCancelable(true);
                dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.getDecorView().setSystemUiVisibility(1280);
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                    window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                }
                // The width is 85% of the display width, truncated: a 1080 px display gives 918.
                // The same width is passed to the dash-line view so that its scale spans the
                // dialog.
                Display display = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = (int) ((double) display.getWidth() * 0.85);
                window.setAttributes(p);
                TextView nameTitle1 = view3.findViewById(R.id.tv_name_1);
                TextView nameTitle2 = view3.findViewById(R.id.tv_name_2);
                TextView nameSubtitle = view3.findViewById(R.id.tv_name_3);
                // Each name is split between two views, a main part and a suffix such as "PM" and
                // "2.5". Types 6 and 7 use a localised title with empty other fields. Any other
                // type keeps the layout's own text.
                if (pollutantType == 0) {
                    nameTitle1.setText("PM");
                    nameTitle2.setText("2.5");
                    nameSubtitle.setText(((Context) weakContext.get()).getString(R.string.co_pm_25_sub_title));
                } else if (pollutantType == 1) {
                    nameTitle1.setText("PM");
                    nameTitle2.setText("10");
                    nameSubtitle.setText(((Context) weakContext.get()).getString(R.string.co_pm_10_sub_title));
                } else if (pollutantType == 2) {
                    nameTitle1.setText("SO");
                    nameTitle2.setText("2");
                    nameSubtitle.setText(((Context) weakContext.get()).getString(R.string.co_so_2_sub_title));
                } else if (pollutantType == 3) {
                    nameTitle1.setText("NO");
                    nameTitle2.setText("2");
                    nameSubtitle.setText(((Context) weakContext.get()).getString(R.string.co_no_2_sub_title));
                } else if (pollutantType == 4) {
                    nameTitle1.setText("O");
                    nameTitle2.setText("3");
                    nameSubtitle.setText(((Context) weakContext.get()).getString(R.string.co_o_3_sub_title));
                } else if (pollutantType == 5) {
                    nameTitle1.setText("CO");
                    nameTitle2.setText("");
                    nameSubtitle.setText(((Context) weakContext.get()).getString(R.string.co_co_sub_title));
                } else if (pollutantType == 6) {
                    nameTitle1.setText(((Context) weakContext.get()).getString(R.string.co_wind_level_title));
                    nameTitle2.setText("");
                    nameSubtitle.setText("");
                } else if (pollutantType == 7) {
                    nameTitle1.setText(((Context) weakContext.get()).getString(R.string.co_uv_index));
                    nameTitle2.setText("");
                    nameSubtitle.setText("");
                }

                ((TextView) view3.findViewById(R.id.tv_desc)).setText(AirUtils.getLevelDesc(avgInt, pollutantType));
                AqiDashLineView dashLineView = view3.findViewById(R.id.level_line_view);
                dashLineView.setScaleWidth(p.width);
                // Type 7 goes through setScaledData; every other type uses setData with the same
                // arguments.
                if (pollutantType == 7) {
                    dashLineView.setScaledData(pollutantType, avgInt, colors);
                } else {
                    dashLineView.setData(pollutantType, avgInt, colors);
                }

                // DashLineUpdater receives each frame of a 0-to-1 animation lasting 1000 ms, and
                // the animation starts just before the dialog is shown.
                ValueAnimator dashLineAnimator = ValueAnimator.ofFloat(0.f, 1.f);
                dashLineAnimator.setDuration(1000);
                dashLineAnimator.addUpdateListener(new DashLineUpdater(dashLineView));
                dashLineAnimator.start();
                dialog.show();
                // The builder already made the dialog cancelable; this also lets a touch outside
                // it close the dialog.
                dialog.setCanceledOnTouchOutside(true);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
