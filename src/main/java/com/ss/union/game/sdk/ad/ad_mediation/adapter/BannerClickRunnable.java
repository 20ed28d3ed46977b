/*
 * Runnable that forwards a banner click to the interaction callback held by its owning
 * BannerListener.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

class BannerClickRunnable implements Runnable {
    final BannerListener owner;

    BannerClickRunnable(BannerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onAdClicked();
    }
}
