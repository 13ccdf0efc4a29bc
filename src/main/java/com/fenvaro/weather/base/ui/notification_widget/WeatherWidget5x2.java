package com.fenvaro.weather.base.ui.notification_widget;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget;

/**
 * The 5x2 home-screen weather widget; BaseWidget draws it (see widget.CacheCleaner).
 */
public class WeatherWidget5x2 extends BaseWidget {
}
