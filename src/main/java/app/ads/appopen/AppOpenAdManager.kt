/*
 * Loads and shows one app open ad at a time for a plugin application whose application context may
 * supply ad unit ids through AdsConfig. loadAd first checks isAdAvailable. It then either requests
 * with the id from getDefaultAdsKey, with a CommonFallbackCallback for failures, or goes straight
 * to loadCommonQuality when that id is empty. The success callback built in requestAd stores the
 * ad and its load time and clears ready. isAdAvailable and showAd later read that state, and
 * showAd uses the stored ad once, guarded by the loaded flag.
 */
package app.ads.appopen

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import ads.AbstractTextAdLoader
import ads.CommonFallbackCallback
import app.ads3.AdsConfig
import app.ads3.AdsKeyCallback
import app.ads3.AdsRequestListener
import app.ads3.WeatherDataListener
import com.google.android.gms.ads.internal.client.zzq
import com.tencent.shadow.core.runtime.ShadowActivity
import com.tencent.shadow.core.runtime.ShadowApplication
import h8.e_2
import h8.j_2
import j8.a_2
import j8.b_2
import j9.h_2
import o8.g_2
import o8.k0_2
import o8.p_2
import o8.r
import o8.s3
import v9.e10
import v9.ej_2
import v9.m10
import v9.me_2
import v9.ok
import v9.qs
import java.util.Date

class AppOpenAdManager :
    AbstractTextAdLoader() {
    val TAG = AppOpenAdManager::class.java.simpleName
    /**
     * Most recently loaded ad, set only by the success callback in requestAd; showAd leaves it in
     * place after using it.
     */
    var appOpenAd: a_2? = null
    /**
     * Wall-clock milliseconds of the last successful load, compared with the current time in
     * isAdAvailable.
     */
    var loadTime: Long = 0

    /**
     * getCommonAdUnit, getLowAdUnit and getDefaultAdsKey differ only in the typeId they pass to
     * getAdsKey.
     */
    override fun getCommonAdUnit(context: Context, source: Int): String? {
        return getAdsKey(context, source, 8319)
    }

    override fun getLowAdUnit(context: Context, source: Int): String? {
        return getAdsKey(context, source, 8318)
    }

    /**
     * Returns false whenever the application's AdsConfig reports no ads, even with an ad held. If
     * the application context is not both ShadowApplication and AdsConfig, only the ad's age
     * counts. Example: an ad loaded at time T is available at T + 14,399,999 ms but not at T +
     * 14,400,000, because the check is strictly less than.
     */
    override fun isAdAvailable(context: Context): Boolean {
        val ctx = context.applicationContext
        if (ctx is ShadowApplication && ctx is AdsConfig) {
            val config = ctx as AdsConfig
            if (!config.hasAds()) {
                return false
            }
        }
        // A loaded ad is only used within four hours
        return appOpenAd != null && Date().time - loadTime < 4 * 3600000L
    }

    override fun loadAd(context: Context, source: Int, listener: WeatherDataListener?) {
        // A fresh ad already held makes a new load unnecessary.
        if (isAdAvailable(context)) {
            return
        }
        // ready marks a load in progress so overlapping calls start only one request; the success
        // callback in requestAd sets it back to false.
        if (!ready) {
            ready = true
            val adsKey = getDefaultAdsKey(context, source)
            if (TextUtils.isEmpty(adsKey)) {
                if (isDebugEnabled(context)) {
                    Log.i(TAG, "High quality AdUnitId is empty")
                }
                // With no id for this tier, loading moves directly to the loadCommonQuality path.
                loadCommonQuality(context, source, listener)
            } else {
                requestAd(context, adsKey, listener, CommonFallbackCallback(this, context, source, listener))
            }
        }
    }

    override fun showAd(activity: ShadowActivity, callback: AdsKeyCallback?) {
        // Once loaded is set below, every later call returns here; nothing in this class sets it
        // back to false.
        if (loaded) {
            return
        }

        if (!isAdAvailable(activity)) {
            return
        }

        appOpenAd?.run {
            // loaded is set before d and c are called on the ad; c receives an AnalyticsController
            // built from this manager and the caller's callback.
            loaded = true
            d(activity)
            c(
                AnalyticsController(
                    this@AppOpenAdManager, callback
                )
            )
        }

    }

    override fun requestAd(
        context: Context,
        adUnitId: String,
        listener: AdsRequestListener<Unit>?,
        callback: (String) -> Unit
    ) {
        val builder = e_2.a_2()
        val request = e_2(builder)
        // On success the callback clears ready, stamps loadTime and keeps the ad before telling
        // the listener. On failure it passes only the error text to callback, leaving ready and
        // appOpenAd as they were.
        val loadCallback: a_2.a_3 = object : a_2.a_3() {
            override fun i(ad: a_2) {
                if (isDebugEnabled(context)) {
                    Log.d(TAG, "App open ad loaded.")
                }
                ready = false
                loadTime = Date().time
                appOpenAd = ad
                listener?.onSuccess(Unit)
            }

            override fun h(loadAdError: j_2) {
                callback(loadAdError.toString())
            }
        }

        h_2.d("#008 Must be called on the main UI thread.")
        ej_2.a(context)
        // When the flag is on, loading runs on a background executor
        if (ok.d.e() as Boolean && r.d.c.a(ej_2.K8) as Boolean) {
            e10.b.execute(b_2(context, adUnitId, request, loadCallback))
            return
        }

        val adRequest = request.a
        val adapterCreator = qs()
        val requestFactory = s3.a
        try {
            // If no client is returned, or a RemoteException is caught, the failure callback
            // runs with the error text.
            val client = g_2(p_2.f.b, context, zzq.O0(), adUnitId, adapterCreator).d(context, false) as k0_2?
            if (client != null) {
                // The wrapped load callback is passed to O4 before the request is passed to j4.
                client.O4(me_2(loadCallback, adUnitId))
                client.j4(requestFactory.a(context, adRequest))
            } else {
                callback("Ad client unavailable")
            }
        } catch (e: RemoteException) {
            m10.i("#007 Could not call remote method.", e)
            callback(e.toString())
        }
    }


    /**
     * Ad unit id of the high quality tier.
     */
    fun getDefaultAdsKey(context: Context, source: Int): String {
        return getAdsKey(context, source, 8320)
    }

    override fun getTag(): String? {
        return TAG
    }

    override fun release() {

    }

    /**
     * Returns the id AdsConfig gives for this source and typeId, or an empty string when the
     * application context is not a ShadowApplication implementing AdsConfig; callers test the
     * result with TextUtils.isEmpty.
     */
    fun getAdsKey(context: Context, source: Int, typeId: Int): String {
        var adsKey: String = ""
        if (context.applicationContext is ShadowApplication) {
            val ctx: ShadowApplication = context.applicationContext as ShadowApplication
            if (ctx is AdsConfig) {
                adsKey = (ctx as AdsConfig).getAdsKey(source, typeId)
            }
        }
        return adsKey;
    }
}
