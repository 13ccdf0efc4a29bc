// Stand-in for Play Core's asset-pack session step (Play Core is not served): one piece of work
// run against the session registry, whose result goes back to the caller.
package com.google.android.play.core.assetpacks;

public interface x0_2 {
    Object a_7();
}
