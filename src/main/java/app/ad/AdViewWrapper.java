/*
 * Wraps an AdView as an AdHolder: the constructor passes it to Checks.checkNotNull, destroy
 * forwards to the view, and getAdView returns it.
 */
package app.ad;

import ads.AdHolder;

import app.checks.Checks;

import adview.AdView;

public final class AdViewWrapper extends AdHolder {
  public final AdView adView;

  public AdViewWrapper(AdView adView) {
    super();
    Checks.checkNotNull(adView, "adView");
    this.adView = adView;
  }

  @Override // adholder.AdHolder
  public final void destroy() {
    this.adView.destroy();
  }

  @Override // adholder.AdHolder
  public final Object getAdView() {
    return this.adView;
  }
}
