/*
 * Adds no members to DefaultTaskBase; it only makes that base a final, concrete type.
 */
package app.weather.task;

import taskdefault.DefaultTaskBase;

public final class WeatherTaskDefault extends DefaultTaskBase {
}
