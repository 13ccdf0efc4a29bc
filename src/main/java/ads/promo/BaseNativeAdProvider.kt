/*
 * Base for native ad providers: it builds a Google Mobile Ads loader for an ad unit, attaches
 * listeners, sends the request, and later renders a loaded ad into a NativeAdView. loadAds checks
 * AdsConfig.hasAds, records the group in the shared loadingGroups set and hands off to
 * loadHighQuality. requestAd passes the group, this provider, retry and callback to an
 * AdLoadCallback. showNativeAd picks a layout from the media aspect ratio, fills it through
 * bindAdViews and puts it into the target group. clearGroup undoes a group's state by removing it
 * from loadingGroups and destroying its entry in bannersByGroup. Subclasses supply getLayoutId and
 * may override the ad choices value, the layout params and the view binding.
 */
package ads.promo

import ads.AdHolder
import ads.AbstractViewGroupAdLoader
import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ads3.AdsConfig
import app.ads3.InterstitialAdsCallback
import app.weather.ui.ActionClickListener2
import cn.thonor.ctshttqyg.R
import com.fenvaro.promotion.ads.helper.AdsHelper
import com.google.android.gms.ads.internal.client.zzfl
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbdz
import com.tencent.shadow.core.runtime.ShadowApplication
import o8.g0_2
import o8.l3_2
import o8.t2_2
import o8.w2_2
import o8.x2_2
import v9.m10
import v9.nv
import v9.ov
import v9.qs

abstract class BaseNativeAdProvider : AbstractViewGroupAdLoader() {
    /**
     * Receives the ratio computed in showNativeAd: the media content's value, 1f when the ad has
     * no media content, or 0f if reading it throws.
     */
    abstract fun getLayoutId(widthHeightRatio: Float): Int

    /**
     * Value passed to the native ad options when requesting an ad.
     */
    open fun getAdChoicesPlacement(): Int = 2

    /**
     * Returns the LayoutParams applied to the NativeAdView.
     */
    open fun createLayoutParams(): ViewGroup.LayoutParams {
        // Full parent width with height wrapping the inflated layout; a new object is built on
        // each call, so ad views never share one params instance.
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Resolves the ad unit id through getAdsKey only when the application context is a
     * ShadowApplication, passing version and level through unchanged; for any other context it
     * returns an empty string.
     */
    fun getAdText(context: Context, version: Int, level: Int): String {
        val adUnitId: String
        if (context.applicationContext is ShadowApplication) {
            val applicationContext = context.applicationContext as ShadowApplication
            adUnitId = getAdsKey(applicationContext, version, level)
        } else {
            adUnitId = ""
        }
        return adUnitId
    }

    /**
     * Steps run in a fixed order: options, ad listener and native listener are all attached to
     * adLoaderApi before c() builds the loader, and only then is the request sent. Each
     * RemoteException is logged and the next step still runs.
     */
    override fun requestAd(
        context: Context,
        group: ViewGroup?,
        adUnitId: String,
        numsOfAd: Int,
        scenario: String,
        orientation: Int,
        retry: Int,
        callback: InterstitialAdsCallback?,
        failedBlock: (String, Int) -> Unit
    ) {
        val videoOptionsBuilder = h8.r.a_2()
        val videoOptions = h8.r(videoOptionsBuilder)
        // The subclass value becomes the eighth argument of the options object below.
        val adChoicesPlacement = this.getAdChoicesPlacement()
        val googleMobileAdsApi = o8.p_2.f.b
        val adRequestHolder = qs()
        val adLoaderApi = o8.j_2(
            googleMobileAdsApi,
            context,
            adUnitId,
            adRequestHolder
        ).d(context, false) as g0_2
        try {
            adLoaderApi.B3(
                zzbdz(
                    4,
                    false,
                    -1,
                    false,
                    orientation,
                    zzfl(videoOptions),
                    false,
                    adChoicesPlacement,
                    0,
                    false
                )
            )
        } catch (e: RemoteException) {
            m10.h("Failed to specify native ad options", e)
        }
        val listener = object : h8.c_2() {
            // Reports the error text with the full numsOfAd, not a remaining count.
            override fun b(error: h8.j_2) {
                failedBlock(error.toString(), numsOfAd)
            }

            // Dismisses the caller's callback when one was given; with a null callback it does
            // nothing.
            override fun d() {
                callback?.dismiss()
            }
        }
        try {
            adLoaderApi.G4(l3_2(listener))
        } catch (e: RemoteException) {
            m10.h("Failed to set AdListener.", e)
        }
        try {
            // AdLoadCallback receives this provider together with the group, retry and callback.
            adLoaderApi.z1(
                ov(
                    AdLoadCallback(
                        group,
                        this,
                        retry,
                        callback
                    )
                )
            )
        } catch (e: RemoteException) {
            m10.h("Failed to add google native ad listener", e)
        }
        var adLoader: h8.d_2
        try {
            adLoader = h8.d_2(
                context,
                adLoaderApi.c()
            )
        } catch (e: RemoteException) {
            m10.e("Failed to build AdLoader.", e)
            // If building throws, a loader wrapping w2_2(x2_2()) is used instead, so adLoader is
            // always assigned and the request line below still runs.
            val adLoaderFallbackApi = x2_2()
            adLoader = h8.d_2(
                context,
                w2_2(adLoaderFallbackApi)
            )
        }
        val adRequestBuilder = h8.e_2.a_2()
        // Sends a request built from a fresh builder, with nothing added to it.
        adLoader.a(h8.e_2(adRequestBuilder))
    }

    override fun loadAds(
        context: Context,
        count: Int,
        group: ViewGroup,
        scenario: String,
        orientation: Int,
        retry: Int,
        callback: InterstitialAdsCallback?
    ) {
        // A context whose application is not a ShadowApplication skips the ads check and goes
        // straight to loading.
        val applicationContext = context.applicationContext
        if (applicationContext is ShadowApplication) {
            // When ads are off, only a callback that is an AdsHelper.GroupAdsCallback is told;
            // any other, or none, is skipped. Returning here keeps the group out of loadingGroups.
            if (applicationContext is AdsConfig && !applicationContext.hasAds()) {
                (callback as? AdsHelper.GroupAdsCallback)?.onNoAds(null)
                return
            }
        }
        // The group is recorded before loading starts, so clearGroup can remove it while a load is
        // still in progress; note that retry comes before orientation in this call.
        loadingGroups.add(group)
        loadHighQuality(context, count, group, scenario, retry, orientation, callback)
    }

    /**
     * For a group that was never loaded, both steps do nothing. For a stored holder, it is
     * destroyed before the views are removed and the map entry is dropped.
     */
    override fun clearGroup(group: ViewGroup) {
        if (loadingGroups.contains(group)) {
            loadingGroups.remove(group)
        }
        bannersByGroup[group]?.let {
            (it as AdHolder).destroy()
            group.removeAllViews()
            bannersByGroup.remove(group)
        }
    }

    fun showNativeAd(
        nad: ViewGroup,
        nativeAd: v8.c_2,
        adHolder: AdHolder,
        fbIcon: Int,
        callback: InterstitialAdsCallback?
    ) {
        val mediaContent = nativeAd.f()
        val ratio: Float
        // Example: an ad with no media content gives ratio 1f, so getLayoutId(1f) chooses the
        // layout.
        if (mediaContent == null) {
            ratio = 1f
        } else {
            ratio = try {
                (mediaContent as t2_2).a.c()
            } catch (e: RemoteException) {
                m10.e("", e)
                // A RemoteException yields 0f, so getLayoutId sees 0 rather than the 1f used for
                // missing media.
                0f
            }
        }

        val context = nad.context
        val adView = NativeAdView(context)
        adView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.promotion_native_ads_bg_color))
        adView.layoutParams = createLayoutParams()
        // The layout is inflated with adView as parent so its layout params resolve, but it is not
        // attached; it is added explicitly on the next step.
        val adLayout = LayoutInflater.from(context).inflate(getLayoutId(ratio), adView, false)

        adView.addView(adLayout)

        adView.findViewById<ImageView>(R.id.ads_close_image_view)?.apply {
            // A zero fbIcon hides the close image; any other value shows it as that resource, and
            // a click goes to ActionClickListener2 with the callback and 1.
            if (fbIcon != 0) {
                visibility = View.VISIBLE
                setImageResource(fbIcon)
                setOnClickListener(ActionClickListener2(callback, 1))
            } else {
                visibility = View.GONE
            }
        }

        // Binding happens before the view is inserted, so the ad is never shown with empty asset
        // views.
        bindAdViews(nativeAd, adView)

        // With no callback, the ad replaces nad's contents at once. With a callback, it replaces
        // them only if isLoaded() is true, but onSuccess(adHolder) is called either way.
        when (callback) {
            null -> {
                nad.removeAllViews()
                nad.addView(adView)
            }
            else -> {
                if (callback.isLoaded()) {
                    nad.removeAllViews()
                    nad.addView(adView)
                }
                callback.onSuccess(adHolder)
            }
        }
    }

    /**
     * Registers each asset view on adView, then shows or hides it by whether the ad has that
     * field. A missing headline, body, icon or rating uses GONE. A missing call to action or
     * advertiser uses INVISIBLE, which keeps the space in the layout. Missing media hides its
     * container with INVISIBLE. The media container is cleared and gets a new media view that
     * fills it.
     */
    open fun bindAdViews(nativeAd: v8.c_2, adView: NativeAdView) {
        val adLayout = adView.findViewById<FrameLayout>(R.id.ads_media_view_layout)?.apply {
            val mediaView = v8.b_2(adView.context)
            removeAllViews()
            addView(mediaView, ViewGroup.LayoutParams(-1, -1))
            adView.mediaView = mediaView
        }
        val adHeadlineTextView = adView.findViewById<TextView>(R.id.ads_headline_text_view)
        val adBodyTextView = adView.findViewById<TextView>(R.id.ads_body_text_view)
        val adCallToActionButton = adView.findViewById<View>(R.id.ads_call_to_action_button)
        val adAdvertiserTextView = adView.findViewById<TextView>(R.id.ads_advertiser_text_view)
        val adAppIconImageView = adView.findViewById<ImageView>(R.id.ads_app_icon_image_view)

        adView.headlineView = adHeadlineTextView
        adView.bodyView = adBodyTextView
        adView.callToActionView = adCallToActionButton
        adView.iconView = adAppIconImageView
        adView.advertiserView = adAdvertiserTextView

        adView.headlineView?.let {
            if (nativeAd.e() != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = nativeAd.e()
            } else {
                it.visibility = View.GONE
            }
        }

        adView.mediaView?.let {
            if (nativeAd.f() != null) {
                adLayout?.visibility = View.VISIBLE
                it.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                it.setMediaContent(nativeAd.f()!!)
            } else {
                adLayout?.visibility = View.INVISIBLE
            }
        }

        adView.bodyView?.let {
            if (nativeAd.c() != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = nativeAd.c()
            } else {
                it.visibility = View.GONE
            }
        }

        adView.callToActionView?.let {
            if (nativeAd.d() != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = nativeAd.d()
            } else {
                it.visibility = View.INVISIBLE
            }
        }

        adView.iconView?.let {
            // The icon is read through a cast to nv; the view is hidden when either the icon or
            // its drawable is null.
            val icon = (nativeAd as nv).c
            val image = icon?.b
            if (icon == null || image == null) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                (it as ImageView).setImageDrawable(image)
            }
        }

        // starRatingView is not assigned in this method, so this block runs only if it was set
        // before.
        adView.starRatingView?.let {
            if (nativeAd.h() != null) {
                it.visibility = View.VISIBLE
                (it as RatingBar).rating = nativeAd.h()!!.toFloat()
            } else {
                it.visibility = View.GONE
            }
        }

        adView.advertiserView?.let { advertiser ->
            if (nativeAd.b() != null) {
                advertiser.visibility = View.VISIBLE
                (advertiser as TextView).text = nativeAd.b()
            } else {
                advertiser.visibility = View.INVISIBLE
            }
        }

        // The ad is attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }
}
