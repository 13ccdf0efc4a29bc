package taskdefault;

import taskbase.WeatherTaskBase;

/**
 * A weather task of the default priority, 0.
 */
public abstract class DefaultTaskBase extends WeatherTaskBase {
    protected DefaultTaskBase() {
        super(0);
    }
}
