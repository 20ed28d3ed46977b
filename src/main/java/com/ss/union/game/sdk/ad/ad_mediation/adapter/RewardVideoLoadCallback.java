/*
 * Receives rewarded-video load events from the mediation SDK and forwards them toward the game's
 * MediationRewardVideoAdListener on the main thread. The loaded, cached and failed events are each
 * logged, then posted to a main-Looper Handler as a Runnable built with this object.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class RewardVideoLoadCallback implements TTRewardedAdLoadCallback {

    final MediationAdLoader owner;
    final LGMediationAdService.MediationRewardVideoAdListener listener;
    /**
     * Unlike the full-screen callback, this keeps the game-facing wrapper type, not the SDK ad
     * object.
     */
    final LGMediationAdRewardVideoAd ad;
    private Handler handler;


    RewardVideoLoadCallback(MediationAdLoader owner, LGMediationAdService.MediationRewardVideoAdListener listener, LGMediationAdRewardVideoAd ad) {
        this.owner = owner;
        this.listener = listener;
        this.ad = ad;
        // Main-Looper Handler, so all posts from the SDK's callbacks run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onRewardVideoAdLoad() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadRewardVideoAd() AdLoaded");
        handler.post(new RewardVideoLoadedRunnable(this));

    }

    @Override
    public void onRewardVideoCached() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadRewardVideoAd() Cached");
        // The cached event posts its own runnable. Because loaded and cached share one Handler,
        // they run in posting order.
        handler.post(new RewardVideoCachedRunnable(this));
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        final int code = adError.code;
        // A null or empty SDK message is replaced by "" before posting, and the log keeps the full
        // error text.
        final String msg = TextUtils.isEmpty(adError.message) ? "" : adError.message;
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadRewardVideoAd() fail " + adError.toString());
        handler.post(new RewardVideoLoadFailRunnable(this, code, msg));

    }
}
