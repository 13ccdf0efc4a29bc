// Stand-in for the ad network SDK's full-screen ad activity (the SDK is not served). No ad is
// ever loaded in this build, so when it is opened it has nothing to show and closes at once.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.tencent.shadow.core.runtime.ShadowActivity;

public class AdActivity extends ShadowActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
