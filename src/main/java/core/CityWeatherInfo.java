package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.thonor.ctshttqyg.R;

/**
 * A look (theme) of the remote views: its name, the notification layout it draws with, its style
 * number and, for a theme that comes as a downloaded package, the package's name and whether it is
 * on the device yet. The built-in themes have no package.
 */
public final class CityWeatherInfo {

    /**
     * state: 0 on the device, 1 downloading, 2 not downloaded.
     */
    public static final class DownloadStatus {
        public int state;

        public DownloadStatus(int state) {
            this.state = state;
        }
    }

    public static final CityWeatherInfo DEFAULT = new CityWeatherInfo("system_default", null, R.layout.wrv_notification_default, 0);
    public static final CityWeatherInfo DARK = new CityWeatherInfo("dark", null, R.layout.wrv_notification_default, 1);
    public static final List<CityWeatherInfo> THEMES = Collections.unmodifiableList(new ArrayList<CityWeatherInfo>() {{
        add(DEFAULT);
        add(DARK);
    }});

    public final String theme;
    public final String zipName;
    public final int layoutRes;
    public final int style;
    public final DownloadStatus downloadStatus;

    public CityWeatherInfo(String theme, String zipName, int layoutRes, int style) {
        this.theme = theme;
        this.zipName = zipName;
        this.layoutRes = layoutRes;
        this.style = style;
        this.downloadStatus = new DownloadStatus(zipName == null ? 0 : 2);
    }

    /**
     * The theme of that name, or DEFAULT.
     */
    public static CityWeatherInfo fromTheme(String theme) {
        for (CityWeatherInfo info : THEMES) {
            if (info.theme.equals(theme)) {
                return info;
            }
        }
        return DEFAULT;
    }

    /**
     * The theme that comes in the package of that name, or null.
     */
    public static CityWeatherInfo findByZip(String zipName) {
        for (CityWeatherInfo info : THEMES) {
            if (info.zipName != null && info.zipName.equals(zipName)) {
                return info;
            }
        }
        return null;
    }
}
