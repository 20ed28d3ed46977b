/*
 * Captures code and message when constructed, so the values survive until the main thread runs it;
 * the listener is read from owner at run time.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by BannerLoadCallback.onAdFailedToLoad; hands the code and message to the listener.
 */
class BannerLoadFailRunnable implements Runnable {
    final BannerLoadCallback owner;
    final int code;
    final String message;

    BannerLoadFailRunnable(BannerLoadCallback owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener receives exactly the code and message the SDK reported.
        owner.listener.onError(code, message);
    }
}
