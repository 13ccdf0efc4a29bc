package jma;

import android.view.View;
import android.view.ViewGroup;

import com.fenvaro.jpweatherinfo.japan.report.CpJpWeatherReportPage;
import com.fenvaro.jpweatherinfo.japan.volcano.CpJpVolcanoEarthQuakeInfoPage;

/**
 * The JMA information pages shown by the JMA screens. Each page is built when a screen attaches
 * it to its container (the page takes that screen as its context) and dropped when the screen
 * detaches it, so a page never outlives its screen.
 */
public final class JmaLoader {
    /** Weather report page. */
    public static final Page report = new Page(Page.KIND_REPORT);
    /** Volcano and earthquake information page; earthquake is the same page. */
    public static final Page volcano = new Page(Page.KIND_VOLCANO);
    public static final Page earthquake = volcano;

    private JmaLoader() {
    }

    public static final class Page {
        static final int KIND_REPORT = 0;
        static final int KIND_VOLCANO = 1;

        private final int kind;
        private View view;

        Page(int kind) {
            this.kind = kind;
        }

        public View getView() {
            return view;
        }

        /** Shows the page in the container, building it for the container's screen. */
        public void attach(ViewGroup container) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view == null || view.getContext() != container.getContext()) {
                view = kind == KIND_REPORT
                        ? new CpJpWeatherReportPage(container.getContext(), null)
                        : new CpJpVolcanoEarthQuakeInfoPage(container.getContext(), null);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /** Takes the page out of the container; a page shown elsewhere is left there. */
        public void detach(ViewGroup container) {
            if (view != null && view.getParent() == container) {
                container.removeView(view);
                view = null;
            }
        }
    }
}
