/*
 * Calls the same show method as the plain path, so the game sees one event whichever path showed
 * the ad.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoScenesListener.onRewardedAdShow; forwards it to the adapter's callback.
 */
class ScenesRewardShownRunnable implements Runnable {
    final RewardVideoScenesListener owner;

    ScenesRewardShownRunnable(RewardVideoScenesListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onRewardedAdShow();
    }
}
