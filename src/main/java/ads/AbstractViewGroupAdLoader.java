/*
 * Abstract native ad loader that tries a high, then common, then low ad unit for a group and
 * passes an attempt number along the chain. Each request receives an error callback taking a
 * message and an attempt count. The common tier forwards that count into the low tier. The low
 * tier ends the chain by removing the group from loadingGroups and reporting failure to the
 * optional callback. High-tier failures are handled by HighQualityCallback, which receives the
 * same arguments. Helpers read keys, the mute flag and the debug flag from an AdsConfig
 * application.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import app.ads3.AdsConfig;
import app.ads3.InterstitialAdsCallback;

import com.tencent.shadow.core.runtime.ShadowApplication;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractViewGroupAdLoader implements NativeAdSource {
    public final String tag = AbstractViewGroupAdLoader.class.getSimpleName();

    /**
     * Values are typed as Object, so this class places no type rule on what is stored per group.
     */
    public final LinkedHashMap<ViewGroup, Object> bannersByGroup = new LinkedHashMap<ViewGroup, Object>();

    /**
     * Groups with a load in progress. The low tier removes its group when it gives up.
     */
    public final LinkedHashSet<ViewGroup> loadingGroups = new LinkedHashSet<ViewGroup>();

    public String getTag() {
        return this.tag;
    }

    /**
     * Returns an empty string when the application does not implement AdsConfig. A null key from
     * AdsConfig throws NullPointerException at the Kotlin check.
     */
    public final String getAdsKey(ShadowApplication application, int source, int type) {
        String adsKey;
        if (application instanceof AdsConfig) {
            adsKey = ((AdsConfig) application).getAdsKey(source, type);
            Intrinsics.checkNotNullExpressionValue(adsKey, "application.getAdsKey(source, type)");
        } else {
            adsKey = "";
        }

        return adsKey;
    }

    /**
     * Defaults to false, meaning not muted, when the application does not implement AdsConfig.
     */
    public boolean isAdsMuted(ShadowApplication application) {
        if (application instanceof AdsConfig) {
            return ((AdsConfig) application).isAdsMuted();
        }

        return false;
    }

    /**
     * The && short-circuits, so isDebug is called only on an AdsConfig application.
     */
    public final boolean isDebugEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        boolean debug;
        if (applicationContext instanceof ShadowApplication) {
            ShadowApplication application = (ShadowApplication) applicationContext;
            Intrinsics.checkNotNullParameter(application, "application");
            debug = application instanceof AdsConfig && ((AdsConfig)application).isDebug();
        } else {
            debug = false;
        }

        return debug;
    }

    /**
     * Unlike loadHighQuality, this does not check context for null. A null context reaches the id
     * getter and isDebugEnabled, which throws.
     */
    public final void loadCommonQuality(final Context context, final int source, final ViewGroup viewGroup, int attempt, final String scenario, final int adWidth, final int adHeight, final InterstitialAdsCallback adsCallback) {
        String adUnitId = this.getCommonAdUnit(context, source);
        if (TextUtils.isEmpty(adUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "Common quality AdUnitId is empty");
            }

            this.loadLowQuality(context, source, viewGroup, attempt, scenario, adWidth, adHeight, adsCallback);
        } else {
            final class CommonQualityErrorHandler extends Lambda<Unit> implements Function2<String, Integer, Unit> {
                CommonQualityErrorHandler() {
                    super(2);
                }

                @Override
                public final Unit invoke(String errorMsg, Integer attemptValue) {
                    // The attempt number comes from the request's error callback, not from this
                    // method's attempt argument, so requestAd controls the count the low tier
                    // receives.
                    int nextAttempt = attemptValue.intValue();
                    Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                    if (AbstractViewGroupAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractViewGroupAdLoader.this.getTag(), "Load Common quality failed");
                        Log.i(AbstractViewGroupAdLoader.this.getTag(), errorMsg);
                    }

                    // For example, if the common request reports ("no fill", 2), the low tier runs
                    // with attempt 2 and the same group, scenario and size.
                    AbstractViewGroupAdLoader.this.loadLowQuality(context, source, viewGroup, nextAttempt, scenario, adWidth, adHeight, adsCallback);
                    return Unit.INSTANCE;
                }
            }

            this.requestAd(context, viewGroup, adUnitId, attempt, scenario, adWidth, adHeight, adsCallback, new CommonQualityErrorHandler());
        }

    }

    /**
     * Starts every chain at attempt 1. Both branches below pass 1, whether this tier is skipped or
     * requested.
     */
    public final void loadHighQuality(Context context, int source, ViewGroup viewGroup, String scenario, int adWidth, int adHeight, InterstitialAdsCallback adsCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scenario, "scenario");
        String adUnitId = this.getHighAdUnit(context, source);
        if (TextUtils.isEmpty(adUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "High quality AdUnitId is empty");
            }

            // An empty high id (null or "") goes to the common tier at attempt 1 without making a
            // request.
            this.loadCommonQuality(context, source, viewGroup, 1, scenario, adWidth, adHeight, adsCallback);
        } else {
            // Failure handling for this tier is delegated to HighQualityCallback, which is built
            // with this loader and the same arguments as the request.
            this.requestAd(context, viewGroup, adUnitId, 1, scenario, adWidth, adHeight, adsCallback, new HighQualityCallback(this, context, source, viewGroup, scenario, adWidth, adHeight, adsCallback));
        }

    }

    public abstract String getHighAdUnit(Context context, int source);

    public abstract String getCommonAdUnit(Context context, int source);

    /**
     * Final tier. Both failure paths clear the group from loadingGroups before notifying
     * adsCallback, which may be null.
     */
    public final void loadLowQuality(final Context context, int source, final ViewGroup viewGroup, int attempt, String scenario, int adWidth, int adHeight, final InterstitialAdsCallback adsCallback) {
        String adUnitId = this.getLowAdUnit(context, source);
        if (TextUtils.isEmpty(adUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "Low quality AdUnitId is empty");
            }

            if (CollectionsKt.contains(this.loadingGroups, viewGroup)) {
                this.loadingGroups.remove(viewGroup);
            }

            if (adsCallback != null) {
                // A fixed message, so the caller does not see an earlier tier's error text on this
                // path.
                adsCallback.onFailure("AdUnitId is empty");
            }
        } else {
            final class LowQualityErrorHandler extends Lambda<Unit> implements Function2<String, Integer, Unit> {
                LowQualityErrorHandler() {
                    super(2);
                }

                @Override
                public final Unit invoke(String errorMsg, Integer attemptValue) {
                    attemptValue.intValue();
                    Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                    if (AbstractViewGroupAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractViewGroupAdLoader.this.getTag(), "Load low quality failed");
                        Log.i(AbstractViewGroupAdLoader.this.getTag(), errorMsg);
                    }

                    // Same cleanup as the empty-id branch. Here adsCallback receives the low
                    // request's own error message.
                    if (CollectionsKt.contains(AbstractViewGroupAdLoader.this.loadingGroups, viewGroup)) {
                        AbstractViewGroupAdLoader.this.loadingGroups.remove(viewGroup);
                    }

                    InterstitialAdsCallback listener = adsCallback;
                    if (listener != null) {
                        listener.onFailure(errorMsg);
                    }

                    return Unit.INSTANCE;
                }
            }

            this.requestAd(context, viewGroup, adUnitId, attempt, scenario, adWidth, adHeight, adsCallback, new LowQualityErrorHandler());
        }

    }

    public abstract String getLowAdUnit(Context context, int source);

    /**
     * The error callback takes a message and an attempt number. Every tier's handler requires a
     * non-null message and unboxes the attempt, so neither may be null.
     */
    public abstract void requestAd(Context context, ViewGroup viewGroup, String adUnitId, int attempt, String scenario, int adWidth, int adHeight, InterstitialAdsCallback adsCallback, Function2<? super String, ? super Integer, Unit> errorCallback);

    @Override
    public final void clear() {
    }
}
