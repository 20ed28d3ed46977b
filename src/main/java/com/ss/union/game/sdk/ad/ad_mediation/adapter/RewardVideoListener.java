/*
 * Relays rewarded-video playback events from the mediation SDK to the game. It is attached by
 * RewardVideoAdAdapter when a show has no scene. Each of the seven TTRewardedAdListener methods
 * logs the event, then hands a dedicated Runnable built with this listener to
 * MediationThreads.runOnMainThread.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.text.TextUtils;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class RewardVideoListener implements TTRewardedAdListener {

    /**
     * Kept so the per-event runnables, which receive this listener, can get back to the adapter
     * and its interactionCallback.
     */
    final RewardVideoAdAdapter adapter;

    RewardVideoListener(RewardVideoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardClick() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() click");
        MediationThreads.runOnMainThread(new RewardClickRunnable(this));
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // The reward item's fields are read into locals here, on the SDK's calling thread. The
        // runnable carries plain values rather than the RewardItem.
        boolean rewardVerify = rewardItem.rewardVerify();
        final float amount = rewardItem.getAmount();
        // A null or empty reward name becomes "", so the verify runnable never receives null for
        // it.
        final String extra = TextUtils.isEmpty(rewardItem.getRewardName()) ? "" : rewardItem.getRewardName();
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() reward verify rewardVerify= " + rewardVerify + " amount= " + amount + " rewardName= " + extra);
        // Verification result, amount and name are passed in that order. For example, a verified
        // reward of 1.0 with no name is posted as (true, 1.0, "").
        MediationThreads.runOnMainThread(new RewardVerifyRunnable(this, rewardVerify, amount, extra));
    }

    @Override
    public void onRewardedAdClosed() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() close");
        MediationThreads.runOnMainThread(new RewardClosedRunnable(this));
    }

    @Override
    public void onRewardedAdShow() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() show");
        MediationThreads.runOnMainThread(new RewardShownRunnable(this));
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() skip");
        MediationThreads.runOnMainThread(new RewardSkippedRunnable(this));
    }

    @Override
    public void onVideoComplete() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() complete");
        MediationThreads.runOnMainThread(new RewardCompleteRunnable(this));
    }

    @Override
    public void onVideoError() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() error");
        MediationThreads.runOnMainThread(new RewardErrorRunnable(this));
    }
}
