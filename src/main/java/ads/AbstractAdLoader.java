/*
 * Abstract ad loader that finds an ad unit id in three tiers (high, then common, then low) and
 * falls back to the next tier whenever a tier's id is empty or its request reports an error. A
 * subclass supplies each tier's id and the actual request through requestAd. It hands requestAd a
 * callback that, given an error message, logs it (in debug builds) and starts the next tier. The
 * low tier ends the chain by reporting failure to the listener. Only loadHighQuality sets the
 * shared loading flag, so a load meant to be tracked starts there.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ads3.AdsConfig;
import app.ads3.AdsRequestListener;

import com.tencent.shadow.core.runtime.ShadowApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractAdLoader implements AdLoader {
    public final String tag = AbstractAdLoader.class.getSimpleName();
    /**
     * Only loadHighQuality sets this to true. loadLowQuality sets it to false when it gives up,
     * either because its id is empty or because its request callback fires. isLoading reads it
     * directly.
     */
    public boolean loading;

    public String getTag() {
        return this.tag;
    }

    /**
     * Returns the application's key when it implements AdsConfig and an empty string otherwise. If
     * AdsConfig returns null, the Kotlin check throws a NullPointerException rather than passing
     * null on.
     */
    public final String getAdsKey(ShadowApplication application, int source, int type) {
        String adsKey;
        if (application instanceof AdsConfig) {
            adsKey = ((AdsConfig)application).getAdsKey(source, type);
            Intrinsics.checkNotNullExpressionValue(adsKey, "application.getAdsKey(source, type)");
        } else {
            adsKey = "";
        }

        return adsKey;
    }

    /**
     * True only when the application context is a ShadowApplication that also implements AdsConfig
     * and reports debug. Any other context yields false, so logging stays off by default.
     */
    public final boolean isDebugEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        boolean debug;
        if (applicationContext instanceof ShadowApplication) {
            ShadowApplication application = (ShadowApplication)applicationContext;
            Intrinsics.checkNotNullParameter(application, "application");
            debug = application instanceof AdsConfig ? ((AdsConfig)application).isDebug() : false;
        } else {
            debug = false;
        }

        return debug;
    }

    /**
     * Unlike debug, which defaults to false, this defaults to true when the application does not
     * implement AdsConfig.
     */
    public final boolean hasAds2(ShadowApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return application instanceof AdsConfig ? ((AdsConfig)application).hasAds() : true;
    }

    /**
     * The callback is the failure path: each tier passes a lambda that moves on to the next tier,
     * or reports final failure, when it is invoked with an error message.
     */
    public abstract void requestAd(Context context, String adUnitId, AdsRequestListener<Unit> listener, Function1<? super String, Unit> callback);

    public abstract String getHighAdUnit(Context context, int source);

    public final void loadHighQuality(final Context context, final int source, final AdsRequestListener<Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flag is set before the id lookup, so it stays true even when this tier is skipped at
        // once and the chain continues.
        this.loading = true;
        String adUnitId = this.getHighAdUnit(context, source);
        // TextUtils.isEmpty treats both null and "" as empty. For example, a null high id with a
        // common id of "abc" goes straight to a common request with no high request made.
        if (TextUtils.isEmpty(adUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "High quality AdUnitId is empty");
            }

            this.loadCommonQuality(context, source, listener);
        } else {
            // This is the high tier's failure handler. It logs the message and drops to the common
            // tier with the same context, source and listener.
            final class loadHighQuality extends Lambda<Unit> implements Function1<String, Unit> {
                loadHighQuality() {
                    super(1);
                }

                @Override
                public final Unit invoke(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (AbstractAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractAdLoader.this.getTag(), "Load high quality failed");
                        Log.i(AbstractAdLoader.this.getTag(), it);
                    }

                    AbstractAdLoader.this.loadCommonQuality(context, source, listener);
                    return Unit.INSTANCE;
                }
            }

            this.requestAd(context, adUnitId, listener, new loadHighQuality());
        }

    }

    public abstract String getCommonAdUnit(Context context, int source);

    /**
     * Can also be called directly, but then the loading flag is not set to true first.
     */
    public final void loadCommonQuality(final Context context, final int source, final AdsRequestListener<Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        String adUnitId = this.getCommonAdUnit(context, source);
        if (TextUtils.isEmpty(adUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "Common quality AdUnitId is empty");
            }

            // An empty common id skips to the low tier without making a request.
            this.loadLowQuality(context, source, listener);
        } else {
            final class loadCommonQuality extends Lambda<Unit> implements Function1<String, Unit> {
                loadCommonQuality() {
                    super(1);
                }

                @Override
                public final Unit invoke(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (AbstractAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractAdLoader.this.getTag(), "Load common quality failed");
                        Log.i(AbstractAdLoader.this.getTag(), it);
                    }

                    AbstractAdLoader.this.loadLowQuality(context, source, listener);
                    return Unit.INSTANCE;
                }
            }

            this.requestAd(context, adUnitId, listener, new loadCommonQuality());
        }

    }

    public abstract String getLowAdUnit(Context context, int source);

    /**
     * The last tier, so every failing path ends here. It clears loading and notifies the listener,
     * which may be null.
     */
    public final void loadLowQuality(final Context context, int source, final AdsRequestListener<Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        String adUnitId = this.getLowAdUnit(context, source);
        if (TextUtils.isEmpty(adUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "Low quality AdUnitId is empty");
            }

            // Cleared before the listener is notified, so a listener that reads isLoading sees
            // false.
            this.loading = false;
            if (listener != null) {
                // The listener gets this fixed message rather than any earlier tier's error. For
                // example, a common request failing with "timeout" followed by an empty low id
                // reports "AdUnitId is empty".
                listener.onFailure("AdUnitId is empty");
            }
        } else {
            final class loadLowQuality extends Lambda<Unit> implements Function1<String, Unit> {
                loadLowQuality() {
                    super(1);
                }

                @Override
                public final Unit invoke(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (AbstractAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractAdLoader.this.getTag(), "Load low quality failed");
                        Log.i(AbstractAdLoader.this.getTag(), it);
                    }

                    // The listener receives the low request's own error message, unchanged.
                    AbstractAdLoader.this.loading = false;
                    AdsRequestListener<Unit> callbackListener = listener;
                    if (callbackListener != null) {
                        callbackListener.onFailure(it);
                    }

                    return Unit.INSTANCE;
                }
            }

            this.requestAd(context, adUnitId, listener, new loadLowQuality());
        }

    }

    @Override
    public final boolean isLoading() {
        return this.loading;
    }
}
