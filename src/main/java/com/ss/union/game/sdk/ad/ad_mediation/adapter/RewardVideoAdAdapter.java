/*
 * Wraps a loaded TTRewardAd so the game can check readiness, destroy it and show it through
 * LGMediationAdRewardVideoAd. setInteractionCallback must come before any show. Both show methods
 * require the main thread: off it, they hand a task carrying their arguments to
 * MediationThreads.runOnMainThread and return. On the main thread, showRewardAd receives a
 * RewardVideoListener for plain shows or a RewardVideoScenesListener when a scene is given. Both
 * are built with this adapter, so SDK events can reach interactionCallback.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RewardVideoAdAdapter implements LGMediationAdRewardVideoAd {

    private TTRewardAd ad;
    /**
     * Package-visible so the reward listeners built with this adapter can read it. It is null
     * until set, and the show methods refuse to run then.
     */
    InteractionCallback interactionCallback;

    RewardVideoAdAdapter(TTRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public boolean isReady() {
        return ad.isReady();
    }

    @Override
    public void setInteractionCallback(InteractionCallback interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // The check runs before any thread switch, so the NullPointerException is thrown
        // synchronously to the caller.
        Objects.requireNonNull(interactionCallback, "must set InteractionCallback before showRewardVideoAd");
        // Showing has to happen on the main thread; re-dispatch otherwise.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MediationThreads.runOnMainThread(new ShowRewardVideoTask(this, activity));
            return;
        }
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() start");
        ad.showRewardAd(activity, new RewardVideoListener(this));
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.GroMoreRitScenes scenes, String customizeRitScenes) {
        Objects.requireNonNull(interactionCallback, "must set InteractionCallback before showRewardVideoAd");
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // All three arguments go into the task, so the scene choice survives the hop to the
            // main thread.
            MediationThreads.runOnMainThread(new ShowRewardVideoScenesTask(this, activity, scenes, customizeRitScenes));
            return;
        }
        // Without a scene, the plain show path is taken, and customizeRitScenes is ignored.
        if (scenes == null) {
            showRewardVideoAd(activity);
            return;
        }
        // The scene settings travel as SDK extra parameters, and a null custom scene name is put
        // in unchanged.
        Map<TTAdConstant.GroMoreExtraKey, Object> extraParams = new HashMap<>();
        extraParams.put(TTAdConstant.GroMoreExtraKey.RIT_SCENES, scenes);
        extraParams.put(TTAdConstant.GroMoreExtraKey.CUSTOMIZE_RIT_SCENES, customizeRitScenes);
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showRewardVideoAd() with scenes start");
        ad.showRewardAd(activity, extraParams, new RewardVideoScenesListener(this));
    }

}
