/*
 * Native ad provider that always uses one small layout and draws its three ad unit ids from
 * getAdText with fixed levels. Its binding matches the base class but also moves the ads_text_view
 * tag and the headline within a ConstraintLayout. When the ad has media, the tag overlays the
 * media container and the headline starts after that container. Without media, the container is
 * collapsed, the tag sits beside the headline and the headline starts after the tag.
 */
package ads.promo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.thonor.ctshttqyg.R
import com.google.android.gms.ads.nativead.NativeAdView
import v9.nv

class ConstraintNativeAdProvider : BaseNativeAdProvider() {
    val logTag: String = ConstraintNativeAdProvider::class.java.simpleName

    /**
     * The ratio is ignored, so every ad gets the same layout.
     */
    override fun getLayoutId(widthHeightRatio: Float): Int =
        R.layout.promotion_ads_layout_native_content_small_type

    /**
     * The three unit getters differ only in the level number passed to getAdText.
     */
    override fun getCommonAdUnit(context: Context, version: Int): String =
        getAdText(context, version, 6319)

    override fun getHighAdUnit(context: Context, version: Int): String =
        getAdText(context, version, 6320)

    override fun getLowAdUnit(context: Context, version: Int): String =
        getAdText(context, version, 6318)

    override fun getTag(): String = logTag

    /**
     * Requires the inflated layout to contain ads_text_view; if it is missing, the !! below throws
     * before any view is bound.
     */
    override fun bindAdViews(nativeAd: v8.c_2, adView: NativeAdView) {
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
        val adTextImageView: TextView = adView.findViewById<TextView>(R.id.ads_text_view)!!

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

        // Unlike the base class, which uses INVISIBLE, the no-media branch collapses the media
        // container with GONE, so views constrained to it are laid out as if it took no space.
        adView.mediaView?.let {
            if (nativeAd.f() != null) {
                adLayout?.visibility = View.VISIBLE
                it.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                it.setMediaContent(nativeAd.f()!!)

                // Anchor the ad tag to the media view
                adTextImageView.layoutParams.let { layoutParams ->
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        // Both branches set the tag's topToTop, startToEnd, startToStart and margins and the headline's startToEnd. A
                        // view rebound with a different media state therefore keeps no stale
                        // constraints.
                        layoutParams.topToTop = R.id.ads_media_view_layout
                        layoutParams.startToStart = R.id.ads_media_view_layout
                        // -1 clears startToEnd.
                        layoutParams.startToEnd = -1
                        val margin =
                            adTextImageView.resources.getDimensionPixelOffset(R.dimen.promotion_native_ads_tag_margin)
                        layoutParams.setMargins(margin, margin, margin, margin)
                        // Assigning the params back to the view makes it lay out again with the
                        // edited constraints.
                        adTextImageView.layoutParams = layoutParams
                    }
                }
                // The headline's startToEnd points at the media container.
                adHeadlineTextView?.layoutParams.let { layoutParams ->
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.startToEnd = R.id.ads_media_view_layout
                        adHeadlineTextView!!.layoutParams = layoutParams
                    }
                }
            } else {
                adLayout?.visibility = View.GONE
                // Without media, the ad tag sits beside the headline
                adTextImageView.layoutParams.let { layoutParams ->
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.topToTop = R.id.ads_headline_text_view
                        // The tag stays constrained to the end of the media container, which is
                        // gone in this branch.
                        layoutParams.startToEnd = R.id.ads_media_view_layout
                        // startToStart is cleared and the margins are zeroed, undoing the media branch.
                        layoutParams.startToStart = -1
                        layoutParams.setMargins(0, 0, 0, 0)
                        adTextImageView.layoutParams = layoutParams
                    }
                }
                adHeadlineTextView?.layoutParams.let { layoutParams ->
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        // The headline now follows the tag instead of the media container,
                        // reversing the media branch.
                        layoutParams.startToEnd = R.id.ads_text_view
                        adHeadlineTextView!!.layoutParams = layoutParams
                    }
                }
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

        // As in the base class, a missing call to action uses INVISIBLE, so the layout keeps its
        // space.
        adView.callToActionView?.let {
            if (nativeAd.d() != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = nativeAd.d()
            } else {
                it.visibility = View.INVISIBLE
            }
        }

        adView.iconView?.let {
            // The icon drawable is read through a cast to nv; a null icon or drawable hides the
            // icon view.
            val icon = (nativeAd as nv).c
            val image = icon?.b
            if (icon == null || image == null) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                (it as ImageView).setImageDrawable(image)
            }
        }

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

        // As in the base class, the ad is attached only after every asset view and constraint edit
        // is done.
        adView.setNativeAd(nativeAd)
    }
}
