/*
 * Loads banner ads into container ViewGroups and tracks each container in two shared collections:
 * loadingGroups for containers awaiting an ad and bannersByGroup for the AdHolder currently placed
 * in each. loadAd builds a sized g_2 view, adds the container to loadingGroups and hands off to
 * loadHighQuality. requestAd passes a new request to the view's b and attaches an AdLoadListener.
 * That listener's d maps and renders the view only if the container still exists and is either
 * already mapped or still loading, so clearing a container first makes d call a() on the pending
 * view instead.
 */
package app.ads.banner

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.fenvaro.promotion.ads.helper.AdsHelper
import com.tencent.shadow.core.runtime.ShadowApplication
import ads.AbstractViewAdLoader
import app.ad.AdViewWrapper
import app.ads3.AdsConfig
import app.ads3.InterstitialAdsListener
import h8.c_2
import h8.e_2
import h8.f_2
import h8.g_2
import h8.i_2
import h8.j_2
import ads.AdHolder
import java.lang.ref.WeakReference

abstract class BannerAdHelper : AbstractViewAdLoader() {
    abstract fun getAdSize(context: Context?, adSizeType: Int): f_2


    /**
     * Removing the container from loadingGroups, even when no banner is mapped, sends a load still
     * in flight for it into d's not-loading branch. The holder is released and the child views
     * removed only when a banner was mapped.
     */
    override fun clearAd(viewGroup: ViewGroup) {
        if (loadingGroups.contains(viewGroup)) {
            loadingGroups.remove(viewGroup)
        }


        val adViewWrapper: AdHolder? = bannersByGroup.get(viewGroup)
        if (adViewWrapper != null) {
            adViewWrapper.release()
            viewGroup.removeAllViews()
            bannersByGroup.remove(viewGroup)
        }
    }

    /**
     * Holds the container only through a WeakReference, so a pending load does not keep it
     * reachable; d checks for a collected container first.
     */
    class AdLoadListener(
        reference: WeakReference<ViewGroup>,
        view: View,
        helper: BannerAdHelper,
        source: Int,
        type: Int,
        slot: Int,
        listener: InterstitialAdsListener?,
        callback: (String) -> Unit
    ) :
        c_2() {
        private val reference: WeakReference<ViewGroup>
        private val helper: BannerAdHelper
        private val view: View
        private val source: Int
        private val type: Int
        private val slot: Int
        private val listener: InterstitialAdsListener?

        private val callback: (String) -> Unit

        init {
            this.reference = reference
            this.view = view
            this.helper = helper
            this.source = source
            this.type = type
            this.slot = slot
            this.listener = listener
            this.callback = callback
        }

        /**
         * Checks run in order: container collected, container already mapped, container no longer
         * loading, and only then first-time registration. Example: a container emptied by clearAd
         * before this runs is neither mapped nor loading, so the view gets a() and nothing is
         * rendered.
         */
        override fun d() {
            val viewGroup: ViewGroup? = reference.get()
            if (viewGroup == null) {
                (view as g_2).a()
                return
            }
            if (helper.bannersByGroup.containsKey(viewGroup)) {
                val oldWrapper: AdHolder? = helper.bannersByGroup[viewGroup]
                helper.loadingGroups.remove(viewGroup)
                val newWrapper: AdViewWrapper = AdViewWrapper(view as g_2)

                helper.bannersByGroup[viewGroup] = newWrapper
                // The old holder is released only when it wraps a different view, so a reload that
                // delivers the same view does not release the one just remapped.
                if (oldWrapper != null && oldWrapper.getAdView() != newWrapper.adView) {
                    oldWrapper.release()
                }
                helper.renderWithCallback(
                    viewGroup,
                    view,
                    source,
                    type,
                    slot,
                    newWrapper,
                    listener
                )
                return
            }
            // The container no longer waits for an ad
            if (!helper.loadingGroups.contains(viewGroup)) {
                (view as g_2).a()
                return
            }

            helper.loadingGroups.remove(viewGroup)
            val newWrapper: AdViewWrapper = AdViewWrapper(view as g_2)
            helper.bannersByGroup[viewGroup] = newWrapper
            helper.renderWithCallback(viewGroup, view, source, type, slot, newWrapper, listener)
        }

        /**
         * A failed load passes only the error text on; the container stays in loadingGroups, and
         * what happens next is left to callback.
         */
        override fun b(error: j_2) {
            callback(error.toString())
        }
    }


    override fun loadAd(
        context: Context,
        source: Int,
        viewGroup: ViewGroup,
        scenario: String,
        type: Int,
        slot: Int,
        position: Int,
        listener: InterstitialAdsListener?
    ) {
        // With ads off, only a listener that is an AdsHelper.BannerAdsCallback is notified; any
        // other listener, or none, is skipped.
        if (context.applicationContext is ShadowApplication &&
            context.applicationContext is AdsConfig && !(context.applicationContext as AdsConfig).hasAds()
        ) {
            (listener as? AdsHelper.BannerAdsCallback)?.onAdLoaded(null)
            return
        }
        val adView: i_2 = g_2(context)
        val adSize = getAdSize(context, Int.MIN_VALUE)
        adView.setAdSize(adSize)
        adView.g.c.a()
        // The container must be in loadingGroups before loading starts, because AdLoadListener.d
        // renders into a container with no banner only while it is in that set.
        loadingGroups.add(viewGroup)
        loadHighQuality(context, source, viewGroup, adView, type, slot, position, listener)
    }

    override fun requestAd(
        viewGroup: ViewGroup,
        view: View,
        source: Int,
        type: Int,
        slot: Int,
        listener: InterstitialAdsListener?,
        callback: (String) -> Unit
    ) {
        // Views that are not g_2 get no request and no listener, so callback is never called for
        // them.
        if (view is g_2) {
            val builder = e_2.a_2()
            val request = e_2(builder)
            view.b(request)
            val weak = WeakReference(viewGroup)
            view.setAdListener(AdLoadListener(weak, view, this, source, type, slot, listener, callback))
        }
    }

    /**
     * Without a listener the view is shown at once. With one, onSuccess receives the holder first,
     * and the view is shown only if isLoaded then returns true; otherwise it stays mapped in
     * bannersByGroup but is not shown here.
     */
    fun renderWithCallback(
        viewGroup: ViewGroup,
        view: View,
        source: Int,
        type: Int,
        slot: Int,
        adViewWrapper: AdHolder,
        listener: InterstitialAdsListener?
    ) {
        if (listener == null) {
            showAdInGroup(viewGroup, view, source, type, slot, null)
            return
        }

        listener.onSuccess(adViewWrapper)
        if (listener.isLoaded()) {
            showAdInGroup(viewGroup, view, source, type, slot, listener)
        }
    }


    /**
     * Looks up the id for source and type and returns it paired with the view that should carry
     * it. Example: if the view already has a unit id, a() is called on it and a new sized g_2 is
     * returned. That new view carries the looked-up id only when the id is non-empty, so an empty
     * id yields an empty string paired with a view that has no unit id.
     */
    fun resolveAdView(context: Context, view: View, source: Int, type: Int): Pair<String, View> {
        var adsKey = ""
        if (context.applicationContext is ShadowApplication) {
            val app: ShadowApplication = context.applicationContext as ShadowApplication
            if (app is AdsConfig) {
                adsKey = (app as AdsConfig).getAdsKey(source, type)
            }
        }

        val adView = view as g_2

        // A view that already has an ad unit id is replaced by a new one
        if (!TextUtils.isEmpty(adView.getAdUnitId())) {
            adView.a()

            val newAdView: i_2 = g_2(context)
            val adSize = getAdSize(context, Int.MIN_VALUE)
            newAdView.setAdSize(adSize)
            newAdView.g.c.a()
            if (!TextUtils.isEmpty(adsKey)) {
                newAdView.setAdUnitId(adsKey)
            }
            return Pair(adsKey, newAdView)
        }
        // A view without an id is reused and receives the looked-up id only when that id is
        // non-empty.
        if (!TextUtils.isEmpty(adsKey)) {
            adView.setAdUnitId(adsKey)
        }
        return Pair(adsKey, view)
    }

}
