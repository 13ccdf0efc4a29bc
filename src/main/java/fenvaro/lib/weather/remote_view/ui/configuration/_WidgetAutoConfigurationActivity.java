/*
 * Supplies widget style 1 to the shared configuration flow of the base activity.
 */
package fenvaro.lib.weather.remote_view.ui.configuration;

/**
 * 自动轮播的小部件配置界面
 */
public class _WidgetAutoConfigurationActivity extends _BaseWidgetConfigurationActivity {
    @Override
    public final int getWidgetStyle() {
        return 1;
    }
}
