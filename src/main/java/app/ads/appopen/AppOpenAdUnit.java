/*
 * Gives app-open ad units their own AdUnit subtype and adds no members of its own.
 */
package app.ads.appopen;

import app.ads.unit.AdUnit;

public final class AppOpenAdUnit extends AdUnit {
}
