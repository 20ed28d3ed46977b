/*
 * Used by both show paths; the adapter's interactionCallback is looked up when this runs, not when
 * it is posted.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by both full-screen show listeners; forwards it to the adapter's callback.
 */
class FullScreenVideoCompleteRunnable implements Runnable {
    final FullScreenVideoAdAdapter owner;

    FullScreenVideoCompleteRunnable(FullScreenVideoAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.interactionCallback.onVideoComplete();
    }
}
