/*
 * Declares the contract for a loaded reward video: the caller registers an InteractionCallback,
 * checks isReady, shows the ad on an activity, and calls destroy when done with it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;

/**
 * A loaded reward video. Set the InteractionCallback before a show; events reach it on the main
 * thread.
 */
public interface LGMediationAdRewardVideoAd {

    void destroy();

    boolean isReady();

    void setInteractionCallback(InteractionCallback interactionCallback);

    void showRewardVideoAd(Activity activity);

    /**
     * Show overload that also hands over a GroMoreRitScenes value and a custom scene string.
     */
    void showRewardVideoAd(Activity activity, TTAdConstant.GroMoreRitScenes scenes, String customizeRitScenes);

    interface InteractionCallback {
        void onRewardClick();

        /** rewardName is "" when the ad has none. */
        void onRewardVerify(boolean rewardVerify, float amount, String rewardName);

        void onRewardedAdClosed();

        void onRewardedAdShow();

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }
}
