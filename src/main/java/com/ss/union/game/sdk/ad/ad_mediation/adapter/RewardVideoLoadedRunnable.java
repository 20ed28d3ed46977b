/*
 * Hands over owner.ad, the adapter built before the load, so the game receives that same object.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoLoadCallback.onRewardVideoAdLoad; hands the wrapped ad to the listener.
 */
class RewardVideoLoadedRunnable implements Runnable {
    final RewardVideoLoadCallback owner;

    RewardVideoLoadedRunnable(RewardVideoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onRewardVideoAdLoad(owner.ad);
    }
}
