/*
 * A WeatherTaskBase whose no-argument constructor always passes 1 to the base constructor.
 */
package app.weather.task;

import taskbase.WeatherTaskBase;

public final class WeatherTaskPriority extends WeatherTaskBase {
    public WeatherTaskPriority() {
        super(1);
    }
}
