// Stand-in for the ad SDK's internal request parameters (the ad SDK is not served). It carries
// nothing: no ad is ever requested with it.
package com.google.android.gms.internal.ads;

public class zzbtf {
}
