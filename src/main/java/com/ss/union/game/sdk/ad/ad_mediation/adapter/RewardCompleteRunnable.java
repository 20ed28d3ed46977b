/*
 * Reads the adapter's interactionCallback through the listener when run, then reports the finished
 * video.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoListener.onVideoComplete; forwards it to the adapter's callback.
 */
class RewardCompleteRunnable implements Runnable {
    final RewardVideoListener owner;

    RewardCompleteRunnable(RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onVideoComplete();
    }
}
