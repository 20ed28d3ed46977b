/*
 * Stores the SDK's code and message at construction so they reach the listener unchanged when the
 * main thread runs it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by FullScreenVideoLoadCallback.onFullVideoLoadFail; hands the error to the listener.
 */
class FullScreenVideoLoadFailRunnable implements Runnable {
    final FullScreenVideoLoadCallback owner;
    final int code;
    final String message;

    FullScreenVideoLoadFailRunnable(FullScreenVideoLoadCallback owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener is read from the load callback at run time.
        owner.listener.onError(code, message);
    }
}
