/*
 * Reaches the adapter's interactionCallback through the listener at run time and reports a
 * playback error.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoListener.onVideoError; forwards it to the adapter's callback.
 */
class RewardErrorRunnable implements Runnable {
    final RewardVideoListener owner;

    RewardErrorRunnable(RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onVideoError();
    }
}
