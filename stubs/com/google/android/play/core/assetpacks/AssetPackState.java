// Stand-in for Play Core's asset pack state (Play Core is not served): the state of one asset
// pack as its listeners are told it. No asset pack is ever delivered here.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}
