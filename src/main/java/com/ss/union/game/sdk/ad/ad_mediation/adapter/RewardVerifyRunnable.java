/*
 * The three reward values are captured when constructed, so they reach the callback unchanged even
 * though it runs later on the main thread.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoListener.onRewardVerify; forwards the reward's values to the callback.
 */
class RewardVerifyRunnable implements Runnable {
    final RewardVideoListener owner;
    final boolean rewardVerify;
    final float amount;
    /**
     * Passed as the callback's third argument, the reward name.
     */
    final String extra;

    RewardVerifyRunnable(RewardVideoListener owner, boolean rewardVerify, float amount, String extra) {
        this.owner = owner;
        this.rewardVerify = rewardVerify;
        this.amount = amount;
        this.extra = extra;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onRewardVerify(rewardVerify, amount, extra);
    }
}
