/*
 * Holds a context and an ordered list of intents that callers fill directly, and exposes them by
 * iteration. SupportParentActivity lets an activity provide its parent's intent.
 */
package app.support;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {

    public interface SupportParentActivity {
        Intent getSupportParentActivityIntent();
    }

    public final ArrayList<Intent> activities = new ArrayList<>();

    public final Context context;

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        // This is the list's own iterator, so adding to activities while iterating throws
        // ConcurrentModificationException.
        return activities.iterator();
    }
}
