/*
 * Turns a failed high-tier native load into a common-tier load of the same request. The loader
 * builds this object with every argument of the original request. When invoked with the error text
 * and attempt number, it logs them if debug is on. It then calls loadCommonQuality with the stored
 * values.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import app.ads3.InterstitialAdsCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback for a high-tier native request. It logs the message when debug is enabled,
 * then retries the same source at the common tier with the attempt number the request reported.
 */
public final class HighQualityCallback extends Lambda<Unit> implements Function2<String, Integer, Unit> {
    public final AbstractViewGroupAdLoader loader;
    public final Context context;
    public final int source;
    public final ViewGroup viewGroup;
    public final String scenario;
    public final int adWidth;
    public final int adHeight;
    public final InterstitialAdsCallback adsCallback;

    public HighQualityCallback(AbstractViewGroupAdLoader loader, Context context, int source, ViewGroup viewGroup, String scenario, int adWidth, int adHeight, InterstitialAdsCallback adsCallback) {
        // Arity 2 matches Function2: the error message and the attempt number.
        super(2);
        this.loader = loader;
        this.context = context;
        this.source = source;
        this.viewGroup = viewGroup;
        this.scenario = scenario;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adsCallback = adsCallback;
    }

    @Override
    public final Unit invoke(String errorMsg, Integer attemptValue) {
        // This unboxing runs before the null check on errorMsg, so a null attemptValue throws
        // NullPointerException first.
        int nextAttempt = attemptValue.intValue();
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        if (this.loader.isDebugEnabled(this.context)) {
            Log.i(this.loader.getTag(), "Load high quality failed");
            Log.i(this.loader.getTag(), errorMsg);
        }
        // The attempt number goes into the attempt argument unchanged; every other argument is the
        // one captured at construction.
        this.loader.loadCommonQuality(this.context, this.source, this.viewGroup, nextAttempt, this.scenario, this.adWidth, this.adHeight, this.adsCallback);
        return Unit.INSTANCE;
    }
}
