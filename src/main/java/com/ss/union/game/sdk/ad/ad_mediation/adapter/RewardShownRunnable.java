/*
 * Reports the show to the adapter's interactionCallback, looked up through the listener when this
 * runs.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoListener.onRewardedAdShow; forwards it to the adapter's callback.
 */
class RewardShownRunnable implements Runnable {
    final RewardVideoListener owner;

    RewardShownRunnable(RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onRewardedAdShow();
    }
}
