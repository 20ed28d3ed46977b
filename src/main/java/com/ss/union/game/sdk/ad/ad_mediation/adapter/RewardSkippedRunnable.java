/*
 * Looks up the callback through the listener's adapter when run and reports the skipped video.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoListener.onSkippedVideo; forwards it to the adapter's callback.
 */
class RewardSkippedRunnable implements Runnable {
    final RewardVideoListener owner;

    RewardSkippedRunnable(RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onSkippedVideo();
    }
}
