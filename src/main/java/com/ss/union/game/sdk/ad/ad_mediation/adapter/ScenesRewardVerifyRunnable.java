/*
 * Captures the verify flag, amount and extra at construction; run passes them to the same
 * onRewardVerify the plain path uses.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoScenesListener.onRewardVerify; forwards the reward's values to the callback.
 */
class ScenesRewardVerifyRunnable implements Runnable {
    final RewardVideoScenesListener owner;
    final boolean rewardVerify;
    final float amount;
    final String extra;

    ScenesRewardVerifyRunnable(RewardVideoScenesListener owner, boolean rewardVerify, float amount, String extra) {
        this.owner = owner;
        this.rewardVerify = rewardVerify;
        this.amount = amount;
        this.extra = extra;
    }

    @Override
    public void run() {
        // extra arrives as the callback's reward name argument.
        owner.adapter.interactionCallback.onRewardVerify(rewardVerify, amount, extra);
    }
}
