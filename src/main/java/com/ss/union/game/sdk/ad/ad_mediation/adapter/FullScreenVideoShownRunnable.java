/*
 * Reads the adapter's interactionCallback only when run, then reports that the video is showing.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by both full-screen show listeners; forwards it to the adapter's callback.
 */
class FullScreenVideoShownRunnable implements Runnable {
    final FullScreenVideoAdAdapter owner;

    FullScreenVideoShownRunnable(FullScreenVideoAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.interactionCallback.onFullVideoAdShow();
    }
}
