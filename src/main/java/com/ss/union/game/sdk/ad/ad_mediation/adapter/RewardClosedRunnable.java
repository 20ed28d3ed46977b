/*
 * Looks up owner.adapter.interactionCallback only at run time and reports the close there.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoListener.onRewardedAdClosed; forwards it to the adapter's callback.
 */
class RewardClosedRunnable implements Runnable {
    final RewardVideoListener owner;

    RewardClosedRunnable(RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onRewardedAdClosed();
    }
}
