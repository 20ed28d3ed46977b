/*
 * Presents a loaded banner as a View plus one callback for its click, open, show, close and
 * leave-app events.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.view.View;

/**
 * A loaded banner. The game adds getView() to its layout; events reach the InteractionCallback on
 * the main thread.
 */
public interface LGMediationAdBannerAd {

    View getView();

    /**
     * Each call installs a new listener on the underlying view for this callback.
     */
    void setInteractionCallback(InteractionCallback callback);

    interface InteractionCallback {
        void onAdClicked();

        void onAdClosed();

        void onAdLeftApplication();

        void onAdOpened();

        void onAdShow();
    }
}
