/*
 * Same target method as RewardClosedRunnable, so the game sees a close identically from either
 * show path.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoScenesListener.onRewardedAdClosed; forwards it to the adapter's callback.
 */
class ScenesRewardClosedRunnable implements Runnable {
    final RewardVideoScenesListener owner;

    ScenesRewardClosedRunnable(RewardVideoScenesListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onRewardedAdClosed();
    }
}
