/*
 * Adds nothing to NativeAdHolder; it only gives that type a concrete subclass.
 */
package ads.promo;

import ad.scene.NativeAdHolder;

public final class ExtendedSourceGroupImpl extends NativeAdHolder {}
