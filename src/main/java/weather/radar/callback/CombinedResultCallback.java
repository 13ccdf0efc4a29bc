/*
 * Makes one type carry both onResult and onPairResult, by joining ResultCallback and
 * PairResultCallback.
 */
package weather.radar.callback;

public interface CombinedResultCallback extends ResultCallback, PairResultCallback {}
