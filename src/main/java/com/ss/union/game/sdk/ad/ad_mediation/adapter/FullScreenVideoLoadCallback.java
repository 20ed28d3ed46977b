/*
 * Receives full-screen video load events from the mediation SDK and forwards them toward the
 * game's MediationFullScreenVideoAdListener. Each of the three SDK events (loaded, cached, failed)
 * is logged, then posted to a main-Looper Handler as its own Runnable built with this object. The
 * runnables can therefore reach the owner, the listener and the raw TTFullVideoAd.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class FullScreenVideoLoadCallback implements TTFullVideoAdLoadCallback {

    final MediationAdLoader owner;
    final LGMediationAdService.MediationFullScreenVideoAdListener listener;
    final TTFullVideoAd ad;
    private Handler handler;

    FullScreenVideoLoadCallback(MediationAdLoader owner, LGMediationAdService.MediationFullScreenVideoAdListener listener, TTFullVideoAd ad) {
        this.owner = owner;
        this.listener = listener;
        this.ad = ad;
        // Binding to the main Looper here makes every later post run on the main thread, whatever
        // thread the SDK reports from.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFullVideoAdLoad() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadFullScreenVideoAd() AdLoaded");
        handler.post(new FullScreenVideoLoadedRunnable(this));
    }

    @Override
    public void onFullVideoCached() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadFullScreenVideoAd() Cached");
        // Cached is reported separately from loaded. Both go through the same Handler, so their
        // runnables run in the order they were posted.
        handler.post(new FullScreenVideoCachedRunnable(this));
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {

        final int code = adError.code;
        // A null or empty message is normalised to "", while the log line still records the full
        // adError text.
        final String msg = TextUtils.isEmpty(adError.message) ? "" : adError.message;
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadFullScreenVideoAd() fail " + adError.toString());
        handler.post(new FullScreenVideoLoadFailRunnable(this, code, msg));
    }
}
