/*
 * Reads the scenes listener's adapter callback at run time; the game gets the same click event as
 * from the plain path.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoScenesListener.onRewardClick; forwards it to the adapter's callback.
 */
class ScenesRewardClickRunnable implements Runnable {
    final RewardVideoScenesListener owner;

    ScenesRewardClickRunnable(RewardVideoScenesListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.interactionCallback.onRewardClick();
    }
}
