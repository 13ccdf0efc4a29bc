/*
 * Ad callback that holds an intent and starts it from the current card's context once the ad is
 * dismissed; a skipped ad starts nothing.
 */
package app.home.holder;

import android.content.Intent;

import app.ads3.AdsCallback;

public final class IntentLauncher  implements AdsCallback {
    public final CurrentHolder holder;
    public final Intent intent;

    @Override
    public final void onAdSkipped() {

    }

    @Override
    public final void onAdDismissed() {

        this.holder.itemView.getContext().startActivity(this.intent);
    }

    public IntentLauncher(CurrentHolder currentHolder, Intent intent) {
        this.holder = currentHolder;
        this.intent = intent;
    }
}
