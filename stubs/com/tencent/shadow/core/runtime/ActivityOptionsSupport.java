// Stand-in for the plug-in runtime's ActivityOptionsSupport (the runtime is not served): the
// platform ActivityOptions factories for the plug-in activity.
package com.tencent.shadow.core.runtime;

import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

public final class ActivityOptionsSupport {
    private ActivityOptionsSupport() {
    }

    @SafeVarargs
    public static ActivityOptions makeSceneTransitionAnimation(ShadowActivity activity, Pair<View, String>... sharedElements) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
    }

    public static ActivityOptions makeSceneTransitionAnimation(ShadowActivity activity, View sharedElement, String sharedElementName) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
    }
}
