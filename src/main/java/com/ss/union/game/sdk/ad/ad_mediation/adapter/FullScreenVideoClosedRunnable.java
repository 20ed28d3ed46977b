/*
 * Shared by the plain and scenes show paths; it reads the adapter's interactionCallback only when
 * run on the main thread.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by both full-screen show listeners; forwards it to the adapter's callback.
 */
class FullScreenVideoClosedRunnable implements Runnable {
    final FullScreenVideoAdAdapter owner;

    FullScreenVideoClosedRunnable(FullScreenVideoAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.interactionCallback.onFullVideoAdClosed();
    }
}
