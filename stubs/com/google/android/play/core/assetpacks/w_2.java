// Stand-in for a Play Core asset-pack component (Play Core is not served). It holds no asset packs.
package com.google.android.play.core.assetpacks;

public class w_2 {
}
