/*
 * Looks up the adapter's interactionCallback at run time and reports the skip on the main thread.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by both full-screen show listeners; forwards it to the adapter's callback.
 */
class FullScreenVideoSkippedRunnable implements Runnable {
    final FullScreenVideoAdAdapter owner;

    FullScreenVideoSkippedRunnable(FullScreenVideoAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.interactionCallback.onSkippedVideo();
    }
}
