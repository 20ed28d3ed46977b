/*
 * Reads the listener's adapter and its interactionCallback when run, reporting the click on the
 * main thread.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoListener.onRewardClick; forwards it to the adapter's callback.
 */
class RewardClickRunnable implements Runnable {
    final RewardVideoListener owner;

    RewardClickRunnable(RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onRewardClick();
    }
}
