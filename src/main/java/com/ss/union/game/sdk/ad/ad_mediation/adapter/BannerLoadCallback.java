/*
 * Receives the banner load result from the mediation SDK and moves it onto the Android main
 * thread. It keeps the loader, the game's MediationBannerAdListener, the TTBannerView being loaded
 * and the banner DTO, so the posted runnables can build their result from them. Success is posted
 * to a main-Looper Handler as a BannerLoadedRunnable, and failure as a BannerLoadFailRunnable.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerView;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class BannerLoadCallback implements TTAdBannerLoadCallBack {
    final MediationAdLoader owner;
    final LGMediationAdService.MediationBannerAdListener listener;
    final TTBannerView view;
    final LGMediationAdNativeBannerAdDTO dto;
    private Handler handler;

    BannerLoadCallback(MediationAdLoader owner, LGMediationAdService.MediationBannerAdListener listener, TTBannerView view, LGMediationAdNativeBannerAdDTO dto) {
        this.owner = owner;
        this.listener = listener;
        this.view = view;
        this.dto = dto;
        // The Handler is bound to the main Looper at construction, so posts land on the main
        // thread whichever thread the SDK calls back on.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {

        final int code = adError.code;
        // A null or empty SDK message becomes "", so the failure runnable always gets a non-null
        // string.
        final String msg = TextUtils.isEmpty(adError.message) ? "" : adError.message;
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadBannerAd() fail " + adError.toString());

        handler.post(new BannerLoadFailRunnable(this, code, msg));

    }

    @Override
    public void onAdLoaded() {

        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "loadBannerAd() AdLoaded");

        // Posting rather than calling inline means the success runnable runs only after this SDK
        // callback has returned.
        handler.post(new BannerLoadedRunnable(this));
    }
}
