/*
 * Holds the SDK's code and message from construction until the main thread hands them to the
 * listener.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by RewardVideoLoadCallback.onRewardVideoLoadFail; hands the error to the listener.
 */
class RewardVideoLoadFailRunnable implements Runnable {
    final RewardVideoLoadCallback owner;
    final int code;
    final String message;

    RewardVideoLoadFailRunnable(RewardVideoLoadCallback owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener is read from owner when this runs.
        owner.listener.onError(code, message);
    }
}
