// Stand-in for Play Core's asset pack state listener (Play Core is not served).
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
