/*
 * Wraps a loaded TTFullVideoAd so the game can check readiness, destroy it and show it through
 * LGMediationAdFullScreenVideoAd. The caller must set an InteractionCallback before either show
 * method. Both show methods then need the main thread: when called elsewhere, they hand a task to
 * MediationThreads.runOnMainThread and return at once. On the main thread, showFullAd is given a
 * FullScreenVideoListener, or a FullScreenVideoScenesListener when a scene is supplied, each built
 * with this adapter.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FullScreenVideoAdAdapter implements LGMediationAdFullScreenVideoAd {

    private TTFullVideoAd ad;
    /**
     * Package-visible so the listeners built with this adapter can read it. It stays null until
     * setInteractionCallback is called, and both show methods reject that.
     */
    InteractionCallback interactionCallback;

    FullScreenVideoAdAdapter(TTFullVideoAd ad) {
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
    public void showFullScreenVideoAd(Activity activity) {
        // The check runs before the thread hop, so a missing callback throws NullPointerException
        // on the caller's thread instead of later on the main thread.
        Objects.requireNonNull(interactionCallback, "must set InteractionCallback before call show");
        // Showing has to happen on the main thread; re-dispatch otherwise.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // The task is built with this adapter and the activity. The show happens
            // asynchronously, after this method has returned.
            MediationThreads.runOnMainThread(new ShowFullScreenVideoTask(this, activity));
            return;
        }
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() Start");
        ad.showFullAd(activity, new FullScreenVideoListener(this));
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.GroMoreRitScenes scenes, String customizeRitScenes) {
        Objects.requireNonNull(interactionCallback, "must set InteractionCallback before call show");
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MediationThreads.runOnMainThread(new ShowFullScreenVideoScenesTask(this, activity, scenes, customizeRitScenes));
            return;
        }
        // A null scene falls back to the plain show, so the scene-free listener is used and
        // customizeRitScenes is dropped.
        if (scenes == null) {
            showFullScreenVideoAd(activity);
            return;
        }
        // The scene and the custom scene name reach the SDK as extra parameters. A null
        // customizeRitScenes is stored as is, because HashMap accepts null values.
        Map<TTAdConstant.GroMoreExtraKey, Object> extraParams = new HashMap<>();
        extraParams.put(TTAdConstant.GroMoreExtraKey.RIT_SCENES, scenes);
        extraParams.put(TTAdConstant.GroMoreExtraKey.CUSTOMIZE_RIT_SCENES, customizeRitScenes);
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() with scenes  Start");
        ad.showFullAd(activity, extraParams, new FullScreenVideoScenesListener(this));
    }
}
