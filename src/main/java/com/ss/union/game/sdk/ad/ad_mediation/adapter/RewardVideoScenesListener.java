/*
 * Relays rewarded-video playback events for shows started with a scene, attached by
 * RewardVideoAdAdapter's scene-aware show method. It mirrors the plain reward listener: each of
 * the seven TTRewardedAdListener methods logs with a "with scenes" marker, then hands its own
 * Scenes-prefixed Runnable, built with this listener, to MediationThreads.runOnMainThread. The
 * game's interactionCallback therefore receives the same event set whether or not a scene was
 * given. Only the log text and runnable classes differ.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.text.TextUtils;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class RewardVideoScenesListener implements TTRewardedAdListener {

    /**
     * Reference back to the adapter, so the scene runnables can reach its interactionCallback
     * through this listener.
     */
    final RewardVideoAdAdapter adapter;

    RewardVideoScenesListener(RewardVideoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardClick() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes click");
        MediationThreads.runOnMainThread(new ScenesRewardClickRunnable(this));
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // The reward fields are copied into locals on the SDK's thread, so the runnable holds
        // plain values, not the RewardItem.
        boolean rewardVerify = rewardItem.rewardVerify();
        final float amount = rewardItem.getAmount();
        // A null or empty reward name is turned into "", keeping the verify runnable's string
        // argument non-null.
        final String extra = TextUtils.isEmpty(rewardItem.getRewardName()) ? "" : rewardItem.getRewardName();
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes  reward verify rewardVerify= " + rewardVerify + " amount= " + amount + " rewardName= " + extra);
        // For example, an unverified reward of amount 0.0 named "coin" is posted as (false, 0.0,
        // "coin").
        MediationThreads.runOnMainThread(new ScenesRewardVerifyRunnable(this, rewardVerify, amount, extra));
    }

    @Override
    public void onRewardedAdClosed() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes close");
        MediationThreads.runOnMainThread(new ScenesRewardClosedRunnable(this));
    }

    @Override
    public void onRewardedAdShow() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes show");
        MediationThreads.runOnMainThread(new ScenesRewardShownRunnable(this));
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes  skip");
        MediationThreads.runOnMainThread(new ScenesRewardSkippedRunnable(this));
    }

    @Override
    public void onVideoComplete() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes complete");
        MediationThreads.runOnMainThread(new ScenesRewardCompleteRunnable(this));
    }

    @Override
    public void onVideoError() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes  error");
        MediationThreads.runOnMainThread(new ScenesRewardErrorRunnable(this));
    }
}
