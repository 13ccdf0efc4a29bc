// Stand-in for the ad SDK's registry of pending tasks (the ad SDK is not served). pending is
// guarded by lock.
package ads;

import java.util.HashSet;
import java.util.Set;

import tasks.TaskSource;

public class TaskRegistry {
    public final Object lock = new Object();
    public final Set<TaskSource> pending = new HashSet<>();
}
