/*
 * Exposes a loaded SDK banner view to the game and routes its events through a BannerListener
 * built for the caller's callback. Each setInteractionCallback call installs a new listener
 * pairing this adapter with the given callback.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.view.View;

import com.bytedance.msdk.api.banner.TTBannerView;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;

/**
 * Wraps a loaded TTBannerView behind LGMediationAdBannerAd. Its events go to a BannerListener made
 * for the caller's InteractionCallback.
 */
public class BannerAdAdapter implements LGMediationAdBannerAd {

    private TTBannerView view;

    BannerAdAdapter(TTBannerView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        // Returns the SDK view's banner View, which the game adds to its layout.
        return view.getBannerView();
    }

    @Override
    public void setInteractionCallback(InteractionCallback callback) {
        view.setTTAdBannerListener(new BannerListener(this, callback));
    }
}
