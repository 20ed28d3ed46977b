/*
 * Receives banner interaction events from the mediation SDK's TTAdBannerListener and relays them
 * to the game's LGMediationAdBannerAd.InteractionCallback. Each of the five event methods logs
 * under one shared tag, wraps this listener in an event-specific Runnable and hands it to
 * MediationThreads.runOnMainThread. This class never calls the callback itself. The click and show
 * runnables read it back through the callback field.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class BannerListener implements TTAdBannerListener {
    final BannerAdAdapter owner;
    /**
     * Game-side callback, package-visible so the per-event runnables can reach it through their
     * owner reference.
     */
    final LGMediationAdBannerAd.InteractionCallback callback;

    BannerListener(BannerAdAdapter owner, LGMediationAdBannerAd.InteractionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "show BannerAd onAdClicked");
        // A null callback is not caught here. It would only surface when the runnable runs.
        MediationThreads.runOnMainThread(new BannerClickRunnable(this));
    }

    @Override
    public void onAdClosed() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "show BannerAd onAdClosed");
        MediationThreads.runOnMainThread(new BannerClosedRunnable(this));
    }

    @Override
    public void onAdLeftApplication() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "show BannerAd onAdLeftApplication");
        MediationThreads.runOnMainThread(new BannerLeftApplicationRunnable(this));
    }

    @Override
    public void onAdOpened() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "show BannerAd onAdOpened");
        MediationThreads.runOnMainThread(new BannerOpenedRunnable(this));
    }

    @Override
    public void onAdShow() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "show BannerAd onAdShow");
        MediationThreads.runOnMainThread(new BannerShowRunnable(this));
    }
}
