// Stand-in for the ad network SDK's ad unit base type (the SDK is not served): the kind of ad a
// placement loads. No ad is ever loaded for one here.
package app.ads.unit;

public abstract class AdUnit {
    public String adUnitId = "";
}
