/*
 * Runs one of two actions chosen by kind. Kind 0 tells a multi-instance tracker's invalidation
 * tracker to notify observers of that tracker's tables. Any other kind takes a popup menu adapter
 * out of its auto-locating state.
 */
package app.weather.tasks;

import android.view.animation.Animation;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;

import app.weather.adapter.PopupMenuAdapter;

public final class AnimationRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public AnimationRunnable(Object target1, int kind1) {
        kind = kind1;
        target = target1;
    }
    @Override
    public final void run() {
        Object value;
        switch (kind) {
            case 0:
                value = target;
                MultiInstanceTracker tracker = (MultiInstanceTracker) value;
                tracker.invalidationTracker.notifyObservers(tracker.getTables());
                return;
        }
        value = target;
        PopupMenuAdapter adapter = (PopupMenuAdapter) value;
        // Clears autoLocating first, then sets the header label back to the find-my-location
        // string and stops the icon animation. A missing header or a missing rotation animation is
        // skipped rather than treated as an error.
        adapter.autoLocating = false;
        PopupMenuAdapter.PopupItemHolder header = adapter.header;
        if (header != null) {
            MarqueeText text = header.text;
            text.setText(text.getContext().getString(R.string.find_my_location));
            adapter.header.icon.clearAnimation();
        }
        Animation anim = adapter.rotation;
        if (anim != null) {
            anim.cancel();
        }

    }
}
