/*
 * Builds platform ActivityOptions for shared-element scene transitions. makeSceneTransition
 * converts androidx pairs to android.util.Pair, creates the options through ActivityOptionsImpl,
 * and returns them wrapped in ActivityOptionsBundle, whose toBundle hands the platform bundle to
 * the caller.
 */
package app.support;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.tencent.shadow.core.runtime.ActivityOptionsSupport;
import com.tencent.shadow.core.runtime.ShadowActivity;

public class ActivityOptionsCompat {

    public static ActivityOptionsCompat makeSceneTransition(ShadowActivity activity, androidx.core.util.Pair<View, String>... pairs) {
        // Each androidx pair is copied into a platform pair at the same index, keeping view and
        // name order.
        Pair[] elements = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            elements[i] = Pair.create(pairs[i].first, pairs[i].second);
        }
        return new ActivityOptionsBundle(ActivityOptionsImpl.makeSceneTransitionWithPairs(activity, elements));
    }

    /**
     * Only ActivityOptionsBundle overrides this to return a bundle, and makeSceneTransition always
     * returns that subclass.
     */
    public Bundle toBundle() {
        throw null;
    }

    public static final class ActivityOptionsImpl {
        @SafeVarargs
        public static ActivityOptions makeSceneTransitionWithPairs(ShadowActivity activity, Pair<View, String>... pairs) {
            return ActivityOptionsSupport.makeSceneTransitionAnimation(activity, pairs);
        }

        public static ActivityOptions makeTaskLaunchBehind() {
            return ActivityOptions.makeTaskLaunchBehind();
        }

        public static ActivityOptions makeSceneTransitionWithView(ShadowActivity activity, View view, String rest) {
            return ActivityOptionsSupport.makeSceneTransitionAnimation(activity, view, rest);
        }
    }

    public static final class ActivityOptionsBundle extends ActivityOptionsCompat {

        public final ActivityOptions options;

        public ActivityOptionsBundle(ActivityOptions opts) {
            this.options = opts;
        }

        @Override
        public final Bundle toBundle() {
            return options.toBundle();
        }
    }
}
