/*
 * Requests up to numsOfAd native ads in a single call and reports any shortfall through
 * failedBlock. The count of loaded ads and the loader for each call are kept in local arrays that
 * the listener captures, so overlapping calls do not share counters. The adLoader field only holds
 * the most recently built loader. Loaded native ads go to an ActivityCallbackAdapter that wraps
 * the caller's callback. Ad unit ids come from getAdText with the same three fixed levels as the
 * constraint provider.
 */
package ads.promo

import ads.AbstractViewGroupAdLoader
import android.content.Context
import android.os.RemoteException
import android.view.ViewGroup
import app.ads3.InterstitialAdsCallback
import com.google.android.gms.ads.internal.client.zzfl
import com.google.android.gms.internal.ads.zzbdz
import com.tencent.shadow.core.runtime.ShadowApplication
import o8.g0_2
import o8.h2_2
import o8.i2_2
import o8.l3_2
import o8.w2_2
import o8.x2_2
import v9.m10
import v9.ov
import v9.qs

class NativeAdLoader : AbstractViewGroupAdLoader() {
    val logTag: String = NativeAdLoader::class.java.simpleName

    /**
     * Overwritten by every requestAd call; listeners read their own call's loader from
     * requestLoader instead.
     */
    var adLoader: h8.d_2? = null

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
        // Zero or a negative count returns before anything is built, and failedBlock is not
        // called.
        if (numsOfAd <= 0) {
            return
        }
        // [0]: ads loaded so far, [1]: ads left when loading failed
        val numLoaded = arrayOf(0, 0)
        // The loader built by this call, so its listener never reads a later call's loader.
        val requestLoader = arrayOfNulls<h8.d_2>(1)
        val videoOptionsBuilder = h8.r.a_2()
        videoOptionsBuilder.a = true
        val videoOptions = h8.r(videoOptionsBuilder)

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
                    2,
                    0,
                    false
                )
            )
        } catch (e: RemoteException) {
            m10.h("Failed to specify native ad options", e)
        }

        val listener = object : h8.c_2() {
            override fun b(error: h8.j_2) {
                // Example: with numsOfAd 3 and one ad counted so far, failedBlock receives the
                // error text and 2.
                numLoaded[1] = numsOfAd - numLoaded[0]
                failedBlock(error.toString(), numLoaded[1])
            }

            override fun d() {
                // Example: with numsOfAd 3, after the first d while the loader reports not
                // loading, numLeftToLoad is 2 and failedBlock gets an empty message with 2; once
                // the count reaches 3 nothing is reported.
                numLoaded[0]++
                // Make sure there are no other pending requests.
                var loading = false
                // This call's loader is read when the callback runs. If it is still null, loading
                // stays false and any shortfall is reported.
                val loader = requestLoader[0]
                if (loader != null) {
                    try {
                        loading = loader.c.g()
                    } catch (e: RemoteException) {
                        m10.h("Failed to check if ad is loading.", e)
                    }
                }
                // If some requests have finished, but some have not
                if (!loading) {
                    val numLeftToLoad = numsOfAd - numLoaded[0]
                    if (numLeftToLoad > 0) {
                        failedBlock("", numLeftToLoad)
                    }
                }
            }
        }
        try {
            adLoaderApi.G4(l3_2(listener))
        } catch (e: RemoteException) {
            m10.h("Failed to set AdListener.", e)
        }

        val adListener = ActivityCallbackAdapter(
            callback,
            0
        )
        try {
            // Native ads are passed to an adapter that wraps the caller's callback with 0.
            adLoaderApi.z1(ov(adListener))
        } catch (e: RemoteException) {
            m10.h("Failed to add google native ad listener", e)
        }
        try {
            adLoader = h8.d_2(
                context,
                adLoaderApi.c()
            )
        } catch (e: RemoteException) {
            m10.e("Failed to build AdLoader.", e)
            // If building throws, a loader wrapping w2_2(x2_2()) is stored instead, so the !!
            // below does not fail after this step.
            val adLoaderFallbackApi = x2_2()
            adLoader = h8.d_2(
                context,
                w2_2(adLoaderFallbackApi)
            )
        }

        val adRequestBuilder = h2_2()
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = i2_2(adRequestBuilder)
        val loader = adLoader!!
        // The loader is stored before K4 is called, so any listener call made after this point
        // sees this call's loader.
        requestLoader[0] = loader
        try {
            // K4 receives the built request and numsOfAd. A RemoteException here is only logged,
            // and failedBlock is not called.
            loader.c.K4(loader.a.a(loader.b, adRequest), numsOfAd)
        } catch (e: RemoteException) {
            m10.e("Failed to load ads.", e)
        }
    }

    /**
     * Same as the base provider: getAdsKey is used only for a ShadowApplication context; any other
     * context gets an empty string.
     */
    fun getAdText(context: Context, count: Int, priority: Int): String {
        val adUnitId: String
        if (context.applicationContext is ShadowApplication) {
            val applicationContext = context.applicationContext as ShadowApplication
            adUnitId = getAdsKey(applicationContext, count, priority)
        } else {
            adUnitId = ""
        }
        return adUnitId
    }

    override fun clearGroup(group: ViewGroup) {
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
    }

    override fun getTag(): String = logTag

    override fun getCommonAdUnit(context: Context, version: Int): String =
        getAdText(context, version, 6319)

    override fun getHighAdUnit(context: Context, version: Int): String =
        getAdText(context, version, 6320)

    override fun getLowAdUnit(context: Context, version: Int): String =
        getAdText(context, version, 6318)
}
