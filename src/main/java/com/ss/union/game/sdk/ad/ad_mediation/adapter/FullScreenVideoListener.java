/*
 * Bridges the SDK's full-video show events to the game for the plain show path. Each of the six
 * events is logged with the same tag and a message naming the event, then a matching runnable
 * holding the adapter is handed to MediationThreads.runOnMainThread. The runnables read the
 * adapter's interactionCallback when they run, so the game's callback sees every event on the main
 * thread, whatever thread the SDK used.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

/**
 * Listener for the plain full-screen show path. Each event is logged on the SDK's calling thread,
 * then forwarded through a runnable posted to the main thread.
 */
class FullScreenVideoListener implements TTFullVideoAdListener {

    /**
     * The adapter is held, not its callback, so each event reaches whichever callback the adapter
     * holds when the runnable runs.
     */
    final FullScreenVideoAdAdapter adapter;

    FullScreenVideoListener(FullScreenVideoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFullVideoAdClick() {
        // The tag is shared with the scenes listener; the message text without "with scenes" marks
        // this as the plain path in logs.
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() click");
        // The call is handed to runOnMainThread rather than made directly, so the game's callback
        // runs on the main thread.
        MediationThreads.runOnMainThread(new FullScreenVideoClickRunnable(adapter));
    }

    @Override
    public void onFullVideoAdClosed() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() close");
        MediationThreads.runOnMainThread(new FullScreenVideoClosedRunnable(adapter));
    }

    @Override
    public void onFullVideoAdShow() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() show");
        MediationThreads.runOnMainThread(new FullScreenVideoShownRunnable(adapter));
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() skip");
        MediationThreads.runOnMainThread(new FullScreenVideoSkippedRunnable(adapter));
    }

    @Override
    public void onVideoComplete() {
        // Complete has its own event, separate from skip, so the game can tell a finished video
        // from a skipped one.
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() complete");
        MediationThreads.runOnMainThread(new FullScreenVideoCompleteRunnable(adapter));
    }

    @Override
    public void onVideoError() {
        AdLogger.log("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a", "showFullScreenVideoAd() error");
        // Playback errors go to interactionCallback.onVideoError, not to the load listener's
        // onError.
        MediationThreads.runOnMainThread(new FullScreenVideoErrorRunnable(adapter));
    }
}
