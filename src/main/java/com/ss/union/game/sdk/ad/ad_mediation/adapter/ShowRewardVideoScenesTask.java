/*
 * Replays a scenes reward show on the main thread. Running it calls the adapter's scenes overload
 * again, now from the main thread, with the Activity, scenes and customizeRitScenes stored at post
 * time.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;

/**
 * Posted by the scenes showRewardVideoAd off the main thread; shows there with the same scenes.
 */
class ShowRewardVideoScenesTask implements Runnable {
    final RewardVideoAdAdapter owner;
    final Activity activity;
    final TTAdConstant.GroMoreRitScenes scenes;
    final String customizeRitScenes;

    ShowRewardVideoScenesTask(RewardVideoAdAdapter owner, Activity activity, TTAdConstant.GroMoreRitScenes scenes, String customizeRitScenes) {
        this.owner = owner;
        this.activity = activity;
        this.scenes = scenes;
        this.customizeRitScenes = customizeRitScenes;
    }

    @Override
    public void run() {
        // The stored arguments reach the adapter unchanged.
        owner.showRewardVideoAd(activity, scenes, customizeRitScenes);
    }
}
