package app.ads.appopen;

import ad.scene.SplashAdHolder;

/**
 * Adds nothing to SplashAdHolder and exists only as a distinct type.
 */
public final class AnalyticsComponent extends SplashAdHolder {}
