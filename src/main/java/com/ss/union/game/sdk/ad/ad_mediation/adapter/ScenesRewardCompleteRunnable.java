/*
 * Reports completion to the adapter's interactionCallback, looked up through the scenes listener
 * when this runs.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoScenesListener.onVideoComplete; forwards it to the adapter's callback.
 */
class ScenesRewardCompleteRunnable implements Runnable {
    final RewardVideoScenesListener owner;

    ScenesRewardCompleteRunnable(RewardVideoScenesListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onVideoComplete();
    }
}
