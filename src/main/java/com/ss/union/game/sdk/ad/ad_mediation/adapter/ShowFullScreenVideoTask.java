/*
 * Replays a plain show on the main thread: run calls the adapter's showFullScreenVideoAd again
 * with the Activity captured when posted.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.app.Activity;

/**
 * Posted by FullScreenVideoAdAdapter.showFullScreenVideoAd off the main thread; shows there.
 */
class ShowFullScreenVideoTask implements Runnable {
    final FullScreenVideoAdAdapter owner;
    final Activity activity;

    ShowFullScreenVideoTask(FullScreenVideoAdAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.showFullScreenVideoAd(activity);
    }
}
