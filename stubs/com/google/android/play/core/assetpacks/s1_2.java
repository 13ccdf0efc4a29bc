// Stand-in for a Play Core asset-pack component (Play Core is not served): it keeps the component
// it is built from and the lazily made dependency, as the provider that builds it hands them over.
package com.google.android.play.core.assetpacks;

import playcore.asset.Lazy;

public class s1_2 {
    public final w_2 component;
    public final Lazy dependency;

    public s1_2(w_2 component, Lazy dependency) {
        this.component = component;
        this.dependency = dependency;
    }
}
