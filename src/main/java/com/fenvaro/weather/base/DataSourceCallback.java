/*
 * Memberless ResourceIds.Styles implementation, separate from ApplicationWeatherBase's nested
 * class of the same name.
 */
package com.fenvaro.weather.base;

import app.tree.ResourceIds;

public final class DataSourceCallback implements ResourceIds.Styles {
}
