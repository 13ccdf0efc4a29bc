// Stand-in for the ad network SDK's context helper (the SDK is not served): the application a
// context belongs to, when it is the plug-in runtime's application.
package appcontext;

import android.content.Context;

import com.tencent.shadow.core.runtime.ShadowApplication;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static ShadowApplication getApplication(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof ShadowApplication) {
            return (ShadowApplication) app;
        }
        return context instanceof ShadowApplication ? (ShadowApplication) context : null;
    }
}
