package app.ads.banner;

import ad.scene.BannerAdHolder;

/**
 * Adds nothing to BannerAdHolder and exists only as a distinct type.
 */
public final class CurrentSourceGroupImpl extends BannerAdHolder {}
