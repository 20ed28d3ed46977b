/*
 * Declares the three ad loads a game can request (banner, full-screen video and reward video),
 * each reporting back through its own listener interface. A load call starts the work, and the
 * outcome arrives later as either onError or the type's load method; video listeners also get a
 * separate cached notice. Ads handed to the load methods expose an InteractionCallback for the
 * events of showing them.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.content.Context;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

/**
 * Loads mediation ads for the game. Every listener method is called on the main thread.
 */
public interface LGMediationAdService {

    /**
     * The Context is needed to build the banner view; the dto supplies the unit id and the pixel
     * size.
     */
    void loadBannerAd(Context context, LGMediationAdNativeBannerAdDTO dto, MediationBannerAdListener listener);

    void loadFullScreenVideoAd(String unitId, MediationFullScreenVideoAdListener listener);

    /**
     * The reward name and amount come back in the InteractionCallback's onRewardVerify.
     */
    void loadRewardVideoAd(String unitId, String rewardName, int rewardAmount, MediationRewardVideoAdListener listener);

    interface MediationBannerAdListener {
        /** A failed load; message is "" when the SDK gives none. */
        void onError(int code, String message);

        void onBannerAdLoad(LGMediationAdBannerAd ad);
    }

    interface MediationFullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(LGMediationAdFullScreenVideoAd ad);

        /** The loaded ad's video is cached. */
        void onFullScreenVideoCached();
    }

    interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        /**
         * The ad handed over is the game-facing wrapper; set its InteractionCallback before
         * showing so show events have a receiver.
         */
        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        /** The loaded ad's video is cached. */
        void onRewardVideoCached();
    }
}
