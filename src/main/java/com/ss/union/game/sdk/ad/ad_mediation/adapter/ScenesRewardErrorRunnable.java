/*
 * Reaches the adapter's interactionCallback through the scenes listener at run time and reports
 * the playback error.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoScenesListener.onVideoError; forwards it to the adapter's callback.
 */
class ScenesRewardErrorRunnable implements Runnable {
    final RewardVideoScenesListener owner;

    ScenesRewardErrorRunnable(RewardVideoScenesListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onVideoError();
    }
}
