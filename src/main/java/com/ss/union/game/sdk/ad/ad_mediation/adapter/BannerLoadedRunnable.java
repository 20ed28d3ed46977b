/*
 * Each run wraps owner.view in a fresh BannerAdAdapter, so the game only ever receives the
 * adapter, never the SDK view itself.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

/**
 * Posted by BannerLoadCallback.onAdLoaded; hands the wrapped banner to the listener.
 */
class BannerLoadedRunnable implements Runnable {
    final BannerLoadCallback owner;

    BannerLoadedRunnable(BannerLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onBannerAdLoad(new BannerAdAdapter(owner.view));
    }
}
