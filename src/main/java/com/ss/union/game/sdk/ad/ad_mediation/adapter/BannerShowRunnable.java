/*
 * Runnable that forwards a banner show event to the interaction callback held by its owning
 * BannerListener.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

class BannerShowRunnable implements Runnable {
    final BannerListener owner;

    BannerShowRunnable(BannerListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onAdShow();
    }
}
