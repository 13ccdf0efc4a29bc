package plugin;

import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.List;

import adsource.BaseAdSource;

/**
 * An ad plug-in of the weather app, known by its source id, with the activities it brings.
 */
public abstract class WeatherSourceRegistry extends BaseAdSource {
    public abstract int getSourceId();

    public abstract List<Class<? extends ShadowActivity>> getActivities();
}
