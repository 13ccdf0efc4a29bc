/*
 * Abstract banner ad loader that builds a view-based ad through three tiers (high, common, low).
 * Each tier's getter returns a pair of an ad unit id and a view, and that view is passed on as the
 * parent view for the next tier. When a tier's id is empty, or when its request callback receives
 * an error, the next tier runs. The low tier ends the chain by removing the group from
 * loadingGroups and reporting failure. showAdInGroup places a finished ad view into a group,
 * optionally with a close button. clear tears down every tracked banner.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads3.AdsConfig;
import app.ads3.InterstitialAdsListener;

import com.tencent.shadow.core.runtime.ShadowApplication;

import moonphase.handlers.DispatchingClickListener;

import ads.AdHolder;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractViewAdLoader implements BannerAdSource {
    public final String tag = AbstractViewAdLoader.class.getSimpleName();

    /**
     * Maps each host group to the ad holder shown in it. clear destroys each holder and empties
     * its group.
     */
    public final LinkedHashMap<ViewGroup, AdHolder> bannersByGroup = new LinkedHashMap<>();

    /**
     * Groups with a load in progress. The low tier removes its group when it gives up, and clear
     * empties the set.
     */
    public final LinkedHashSet<ViewGroup> loadingGroups = new LinkedHashSet<>();

    public String getTag() {
        return this.tag;
    }

    /**
     * Replaces the group's content with the ad view. A zero closeDrawableId means no close button,
     * so the ad is added bare. A non-zero closeDrawableId wraps the ad under a close button in a
     * vertical LinearLayout.
     */
    public final void showAdInGroup(final ViewGroup group, final View adView, int backgroundColor, int closeDrawableId, int padding, InterstitialAdsListener adsListener) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        group.setBackgroundColor(backgroundColor);
        if (closeDrawableId != 0) {
            Context context = adView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "adView.context");
            LinearLayout wrapper = new LinearLayout(context);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The wrapper fills the width and wraps
            // its height.
            wrapper.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ImageView closeImageView = new ImageView(context);
            closeImageView.setImageResource(closeDrawableId);
            closeImageView.setPadding(padding, padding, padding, padding);
            wrapper.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // 8388629 is Gravity.END | Gravity.CENTER_VERTICAL, which places the close button at
            // the end side of its row.
            params.gravity = 8388629;
            wrapper.addView(closeImageView, params);
            // Clicks on the close button go to the ads listener through DispatchingClickListener,
            // with 1 as its second argument.
            closeImageView.setOnClickListener(new DispatchingClickListener(adsListener, 1));
            WeakReference<LinearLayout> wrapperReference = new WeakReference<>(wrapper);
            // The local wrapper variable still holds a strong reference, so get() returns that
            // same LinearLayout.
            ViewGroup wrapWrapper = (ViewGroup) wrapperReference.get();
            if (wrapWrapper != null) {
                ViewGroup container = (LinearLayout) wrapWrapper;
                ViewParent adParent = adView.getParent();
                ViewGroup oldParent;
                if (adParent instanceof ViewGroup) {
                    oldParent = (ViewGroup) adParent;
                } else {
                    oldParent = null;
                }

                // A View can have only one parent, and addView on an attached view throws
                // IllegalStateException. So the ad's current parent is emptied first. This also
                // removes any other children that parent held.
                if (oldParent != null) {
                    oldParent.removeAllViews();
                }

                // Added after the close button, so the ad sits below it and fills the wrapper's
                // width.
                container.addView(adView, new LinearLayout.LayoutParams(-1, -2));
                // Old content is cleared so the group holds only the wrapper, which contains the
                // close button and then the ad.
                group.removeAllViews();
                group.addView(wrapWrapper);
            } else {
                group.removeAllViews();
                group.addView(adView);
            }
        } else {
            group.removeAllViews();
            group.addView(adView);
        }

    }

    public final boolean isDebugEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        boolean debug;
        if (applicationContext instanceof ShadowApplication) {
            ShadowApplication application = (ShadowApplication) applicationContext;
            Intrinsics.checkNotNullParameter(application, "application");
            debug = application instanceof AdsConfig ? ((AdsConfig)application).isDebug() : false;
        } else {
            debug = false;
        }

        return debug;
    }

    /**
     * The returned pair's second value becomes the parent view for this tier's request and for
     * every lower tier.
     */
    public abstract Pair<String, View> getHighAdUnit(Context context, View parentView, int source);

    /**
     * 加载高级广告
     */
    public final void loadHighQuality(final Context context, final int source, final ViewGroup viewGroup, View parentView, final int backgroundColor, final int closeDrawableId, final int padding, final InterstitialAdsListener adsListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The pair must be non-null. Its view must also be non-null, because loadCommonQuality
        // checks its adView argument for null and throws otherwise.
        Pair<String, View> pair = getHighAdUnit(context, parentView, source);
        Pair<String, View> pair2 = pair;
        String highAdUnitId = pair2.getFirst();
        final View highParentView = pair2.getSecond();
        if (TextUtils.isEmpty(highAdUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "High quality AdUnitId is empty");
            }
            // An empty high id skips to the common tier and carries the view returned with that
            // id.
            this.loadCommonQuality(context, source, viewGroup, highParentView, backgroundColor, closeDrawableId, padding, adsListener);
        } else {
            final class HighQualityFallback extends Lambda<Unit> implements Function1<String, Unit> {
                HighQualityFallback() {
                    super(1);
                }

                @Override
                public final Unit invoke(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (AbstractViewAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractViewAdLoader.this.getTag(), "Load high quality failed");
                        Log.i(AbstractViewAdLoader.this.getTag(), it);
                    }

                    AbstractViewAdLoader.this.loadCommonQuality(context, source, viewGroup, highParentView, backgroundColor, closeDrawableId, padding, adsListener);
                    return Unit.INSTANCE;
                }
            }

            // requestAd receives the view from the pair, the display settings and the fallback. On
            // failure the fallback runs the common tier.
            this.requestAd(viewGroup, highParentView, backgroundColor, closeDrawableId, padding, adsListener, new HighQualityFallback());
        }

    }

    // 加载普通广告
    public final void loadCommonQuality(final Context context, final int source, final ViewGroup viewGroup, View adView, final int backgroundColor, final int closeDrawableId, final int padding, final InterstitialAdsListener adsListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Here adView is the view passed down from the high tier. It is handed to getCommonAdUnit
        // as the parent view.
        Intrinsics.checkNotNullParameter(adView, "adView");
        Pair<String, View> pair = getCommonAdUnit(context, adView, source);
        Pair<String, View> pair2 = pair;
        final String commonAdUnitId = pair2.getFirst();
        final View commonParentView = pair2.getSecond();
        if (TextUtils.isEmpty(commonAdUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "Common quality AdUnitId is empty");
            }

            // The common pair's view is passed down, so each tier can substitute the view that the
            // next tier uses.
            this.loadLowQuality(context, source, viewGroup, commonParentView, backgroundColor, closeDrawableId, padding, adsListener);
        } else {
            final class CommonQualityCallback extends Lambda<Unit> implements Function1<String, Unit> {
                CommonQualityCallback() {
                    super(1);
                }

                @Override
                public final Unit invoke(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (AbstractViewAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractViewAdLoader.this.getTag(), "Load common quality failed");
                        Log.i(AbstractViewAdLoader.this.getTag(), it);
                    }

                    // Falls to the low tier with the view from the common pair, not the one this
                    // method received.
                    AbstractViewAdLoader.this.loadLowQuality(context, source, viewGroup, commonParentView, backgroundColor, closeDrawableId, padding, adsListener);
                    return Unit.INSTANCE;
                }
            }

            this.requestAd(viewGroup, commonParentView, backgroundColor, closeDrawableId, padding, adsListener, new CommonQualityCallback());
        }

    }

    public abstract Pair<String, View> getCommonAdUnit(Context context, View parentView, int source);

    /**
     * 加载低级广告
     */
    public final void loadLowQuality(final Context context, final int source, final ViewGroup viewGroup, View adView, final int backgroundColor, final int closeDrawableId, final int padding, final InterstitialAdsListener adsListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // A null view from the common pair fails here before any lookup.
        Intrinsics.checkNotNullParameter(adView, "adView");
        Pair<String, View> pair = getLowAdUnit(context, adView, source);
        Pair<String, View> pair2 = pair;
        final String adUnitId = pair2.getFirst();
        View returnedParentView = pair2.getSecond();
        if (TextUtils.isEmpty(adUnitId)) {
            if (this.isDebugEnabled(context)) {
                Log.i(this.getTag(), "Low quality AdUnitId is empty");
            }
            // The group is removed from loadingGroups before the listener is notified, so a
            // listener that starts a new load for the same group can add it again.
            if (this.loadingGroups.contains(viewGroup)) {
                this.loadingGroups.remove(viewGroup);
            }

            if (adsListener != null) {
                // The listener gets this fixed message rather than the error from a higher tier.
                adsListener.onFailure("AdUnitId is empty");
            }
        } else {
            final class LowQualityCallback extends Lambda<Unit> implements Function1<String, Unit> {
                LowQualityCallback() {
                    super(1);
                }

                @Override
                public final Unit invoke(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (AbstractViewAdLoader.this.isDebugEnabled(context)) {
                        Log.i(AbstractViewAdLoader.this.getTag(), "Load low quality failed");
                        Log.i(AbstractViewAdLoader.this.getTag(), it);
                    }

                    // Same cleanup as the empty-id branch. Here, though, the listener receives the
                    // low request's own error text.
                    if (AbstractViewAdLoader.this.loadingGroups.contains(viewGroup)) {
                        AbstractViewAdLoader.this.loadingGroups.remove(viewGroup);
                    }

                    InterstitialAdsListener listener = adsListener;
                    if (listener != null) {
                        listener.onFailure(it);
                    }

                    return Unit.INSTANCE;
                }
            }

            this.requestAd(viewGroup, returnedParentView, backgroundColor, closeDrawableId, padding, adsListener, new LowQualityCallback());
        }

    }

    public abstract Pair<String, View> getLowAdUnit(Context context, View parentView, int source);

    /**
     * Subclasses perform the actual request. On an error they should invoke the callback with a
     * message, which moves the chain down one tier.
     */
    public abstract void requestAd(ViewGroup viewGroup, View parentView, int backgroundColor, int closeDrawableId, int padding, InterstitialAdsListener adsListener, Function1<? super String, Unit> callback);

    /**
     * Clears loadingGroups first. Then each holder in bannersByGroup is destroyed and its group's
     * views are removed before the map is emptied.
     */
    @Override
    public final void clear() {
        loadingGroups.clear();

        for (Map.Entry<ViewGroup, AdHolder> entry : bannersByGroup.entrySet()) {
            ((AdHolder)entry.getValue()).destroy();
            ((ViewGroup)entry.getKey()).removeAllViews();
        }

        bannersByGroup.clear();
    }
}
