// Stand-in for the plug-in runtime's ShadowActivity (the runtime is not served). Here the app runs
// as a plain Android app, so a plug-in activity is an ordinary AppCompatActivity.
package com.tencent.shadow.core.runtime;

import androidx.appcompat.app.AppCompatActivity;

public class ShadowActivity extends AppCompatActivity {

    @Override
    protected void onResumeFragments() {
        i();
    }

    /**
     * onResumeFragments under the name the plug-in code overrides.
     */
    public void i() {
        super.onResumeFragments();
    }
}
