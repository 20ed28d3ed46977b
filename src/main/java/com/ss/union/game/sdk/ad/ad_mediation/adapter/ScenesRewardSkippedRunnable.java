/*
 * Looks up the callback via the scenes listener's adapter when run and reports the skip.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoScenesListener.onSkippedVideo; forwards it to the adapter's callback.
 */
class ScenesRewardSkippedRunnable implements Runnable {
    final RewardVideoScenesListener owner;

    ScenesRewardSkippedRunnable(RewardVideoScenesListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onSkippedVideo();
    }
}
