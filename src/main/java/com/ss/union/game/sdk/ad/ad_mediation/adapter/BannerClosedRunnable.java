/*
 * Reads owner.callback at the moment it runs on the main thread, not when it is posted.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by BannerListener.onAdClosed; forwards the close to its callback.
 */
class BannerClosedRunnable implements Runnable {
    final BannerListener owner;

    BannerClosedRunnable(BannerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Uses whatever callback the listener holds at run time.
        owner.callback.onAdClosed();
    }
}
