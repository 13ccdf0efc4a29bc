package app.report;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.fenvaro.jpweatherinfo.japan.report.CpJpWeatherReportPage;
import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

/**
 * Posted once the report screen has loaded its city: slides the report page's web panel in from
 * the right, the reverse of the page's back handling, and lets Back close it again.
 */
public final class ReportPanelTask implements Runnable {
    public final ActivityJmaReportBase activity;

    public ReportPanelTask(ActivityJmaReportBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityJmaReportBaseBinding binding = (ActivityJmaReportBaseBinding) activity.binding;
        for (int i = 0; i < binding.reportLayout.getChildCount(); i++) {
            View child = binding.reportLayout.getChildAt(i);
            if (child instanceof CpJpWeatherReportPage) {
                CpJpWeatherReportPage page = (CpJpWeatherReportPage) child;
                if (page.binding.divWeblayoutRoot.getVisibility() != View.VISIBLE) {
                    page.binding.divWeblayoutRoot.setVisibility(View.VISIBLE);
                    Animation anim = new TranslateAnimation(page.getWidth(), 0.0f, 0.0f, 0.0f);
                    anim.setDuration(300);
                    anim.setInterpolator(new DecelerateInterpolator());
                    page.binding.divWeblayoutRoot.startAnimation(anim);
                    page.backCallback.setEnabled(true);
                }
            }
        }
    }
}
