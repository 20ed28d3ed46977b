/*
 * Each run wraps owner.ad in a new FullScreenVideoAdAdapter, so the game receives a fresh wrapper
 * holding its own callback.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by FullScreenVideoLoadCallback.onFullVideoAdLoad; hands the wrapped ad to the listener.
 */
class FullScreenVideoLoadedRunnable implements Runnable {
    final FullScreenVideoLoadCallback owner;

    FullScreenVideoLoadedRunnable(FullScreenVideoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onFullScreenVideoAdLoad(new FullScreenVideoAdAdapter(owner.ad));
    }
}
