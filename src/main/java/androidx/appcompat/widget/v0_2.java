package androidx.appcompat.widget;

import com.fenvaro.weather.base.ui.BaseActivity;

/**
 * A posted step; kind says which, and target must be of the type that kind names.
 */
public final class v0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public v0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // The earthquake list is bound: the screen's banner slot loads.
            ((BaseActivity<?>) target).loadBannerAd();
        }
    }
}
