// Stand-in for the ad network SDK's empty loader (the SDK is not served): used when the loader
// client could not be built; it loads nothing.
package o8;

public final class x2_2 {
}
