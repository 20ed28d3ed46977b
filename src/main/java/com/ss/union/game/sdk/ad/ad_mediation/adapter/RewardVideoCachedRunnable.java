/*
 * Reads the listener from the load callback when run and tells it the video is cached.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoLoadCallback.onRewardVideoCached; tells the listener.
 */
class RewardVideoCachedRunnable implements Runnable {
    final RewardVideoLoadCallback owner;

    RewardVideoCachedRunnable(RewardVideoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onRewardVideoCached();
    }
}
