/*
 * Signals that the application supplies no statistics configuration; the fixed message asks for
 * IStatisticsConfig to be implemented in the Application and to return the app's internal name.
 */
package weather.analytics.config;

public final class MissingConfigException extends IllegalArgumentException{
    public MissingConfigException() {
        super("请在Application中实现IStatisticsConfig接口并返回应用内部名称");
    }
}
