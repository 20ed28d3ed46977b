/*
 * Reads owner.callback only when run on the main thread, then reports the open to it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by BannerListener.onAdOpened; forwards the open to its callback.
 */
class BannerOpenedRunnable implements Runnable {
    final BannerListener owner;

    BannerOpenedRunnable(BannerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onAdOpened();
    }
}
