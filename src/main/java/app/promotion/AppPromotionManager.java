package app.promotion;

import app.ads3.AdsCallback;

import app.ui.init.ManualInitAware;

import com.tencent.shadow.core.runtime.ShadowActivity;

import sampling.strategy.SamplingStrategy;

/**
 * Contract for showing the app promotion dialog and for the rule that governs ad display.
 */
public interface AppPromotionManager extends ManualInitAware {
    SamplingStrategy adsDisplayRule();

    boolean isAppPromotePrepared();

    boolean showAppPromoteDialog(ShadowActivity activity, AdsCallback callback);
}
