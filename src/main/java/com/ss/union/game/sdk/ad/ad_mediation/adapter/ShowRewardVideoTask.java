/*
 * Replays a plain reward show on the main thread, calling the adapter's showRewardVideoAd again
 * with the stored Activity.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.app.Activity;

/**
 * Posted by RewardVideoAdAdapter.showRewardVideoAd off the main thread; shows there.
 */
class ShowRewardVideoTask implements Runnable {
    final RewardVideoAdAdapter owner;
    final Activity activity;

    ShowRewardVideoTask(RewardVideoAdAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.showRewardVideoAd(activity);
    }
}
