/*
 * Wraps an AdViewHandle as an AdHolder, forwarding destroy to it and returning it from getAdView;
 * the constructor stores it without any null check.
 */
package app.ad;

import ads.AdHolder;

import adview.AdViewHandle;

public final class BannerAdWrapper extends AdHolder {
  public final AdViewHandle banner;

  public BannerAdWrapper(AdViewHandle adViewHandle) {
    this.banner = adViewHandle;
  }

  @Override // adholder.AdHolder
  public final void destroy() {
    this.banner.destroy();
  }

  @Override // adholder.AdHolder
  public final Object getAdView() {
    return this.banner;
  }
}
