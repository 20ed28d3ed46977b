/*
 * Reads the game's listener from the load callback at run time and reports the cached video.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by FullScreenVideoLoadCallback.onFullVideoCached; tells the listener.
 */
class FullScreenVideoCachedRunnable implements Runnable {
    final FullScreenVideoLoadCallback owner;

    FullScreenVideoCachedRunnable(FullScreenVideoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onFullScreenVideoCached();
    }
}
