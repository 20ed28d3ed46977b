/*
 * Presents a loaded full-screen video: it can be checked for readiness, shown plainly or with
 * scenes, and destroyed. Show events from either path reach the same six callback methods.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;

/**
 * A loaded full-screen video. Set the InteractionCallback before a show; events reach it on the
 * main thread.
 */
public interface LGMediationAdFullScreenVideoAd {

    void destroy();

    boolean isReady();

    void setInteractionCallback(InteractionCallback interactionCallback);

    void showFullScreenVideoAd(Activity activity);

    /**
     * The scenes overload passes a preset scenes value and a custom scenes string to the show.
     */
    void showFullScreenVideoAd(Activity activity, TTAdConstant.GroMoreRitScenes scenes, String customizeRitScenes);

    interface InteractionCallback {
        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onFullVideoAdShow();

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }
}
