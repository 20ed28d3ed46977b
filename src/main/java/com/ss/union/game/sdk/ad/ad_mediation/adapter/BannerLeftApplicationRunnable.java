/*
 * Looks up owner.callback only when run, so the callback seen is the listener's current one at
 * that time.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by BannerListener.onAdLeftApplication; forwards it to its callback.
 */
class BannerLeftApplicationRunnable implements Runnable {
    final BannerListener owner;

    BannerLeftApplicationRunnable(BannerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onAdLeftApplication();
    }
}
