/*
 * Forwards the SDK's show events for the scenes path to the game. Each event is logged with "with
 * scenes" in the message, then the same runnable type as the plain path is passed to
 * MediationThreads.runOnMainThread. Because the runnables and the callback methods are identical,
 * the game cannot tell from its callback which show path ran; only the log text differs. All six
 * events read the adapter's interactionCallback at run time, on the main thread.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

/**
 * Counterpart of FullScreenVideoListener for the scenes show path. It differs only in log text;
 * both post the same runnables.
 */
class FullScreenVideoScenesListener implements TTFullVideoAdListener {

    /**
     * Keeps the adapter so the runnables look up its current interactionCallback when they run.
     */
    final FullScreenVideoAdAdapter adapter;

    FullScreenVideoScenesListener(FullScreenVideoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFullVideoAdClick() {
        // Logging happens on the SDK's calling thread before the post, so log order follows the
        // SDK's order of events.
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() with scenes click");
        // Posts the same click runnable as the plain path.
        MediationThreads.runOnMainThread(new FullScreenVideoClickRunnable(adapter));
    }

    @Override
    public void onFullVideoAdClosed() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() with scenes close");
        MediationThreads.runOnMainThread(new FullScreenVideoClosedRunnable(adapter));
    }

    @Override
    public void onFullVideoAdShow() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() with scenes show");
        MediationThreads.runOnMainThread(new FullScreenVideoShownRunnable(adapter));
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() with scenes skip");
        // A skip posts FullScreenVideoSkippedRunnable and not the complete runnable; the two reach
        // separate callback methods.
        MediationThreads.runOnMainThread(new FullScreenVideoSkippedRunnable(adapter));
    }

    @Override
    public void onVideoComplete() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() with scenes complete");
        MediationThreads.runOnMainThread(new FullScreenVideoCompleteRunnable(adapter));
    }

    @Override
    public void onVideoError() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() with scenes error");
        // Playback errors go to interactionCallback.onVideoError, independent of the load
        // listener.
        MediationThreads.runOnMainThread(new FullScreenVideoErrorRunnable(adapter));
    }
}
