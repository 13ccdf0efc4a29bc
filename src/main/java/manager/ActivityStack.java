package manager;

import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's live activities, in the order they were created. Each activity adds itself when
 * created and removes itself when destroyed.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Safe to change while being walked, since activities finish others from inside a loop.
     */
    public static final List<ShadowActivity> activities = new CopyOnWriteArrayList<>();
    /**
     * The same list under the name the intent station uses.
     */
    public static final List<ShadowActivity> activityList = activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * True when an activity of exactly this class is live.
     */
    public boolean hasActivity(Class<?> activityClass) {
        for (ShadowActivity activity : activities) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    public boolean isActivityExist(Class<?> activityClass) {
        return hasActivity(activityClass);
    }

    /**
     * Finishes every live activity except those of the given class.
     */
    public void finishAllExcept(Class<?> activityClass) {
        for (ShadowActivity activity : activities) {
            if (!activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }
}
