// Stand-in for the ad mediation SDK (an ad service is not rebuilt): a full-screen video.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdConstant;

import java.util.Map;

/**
 * A load fails with no unit id, else reports loaded then cached. A show of a loaded ad reports
 * show, complete and close; a destroyed ad does nothing.
 */
public class TTFullVideoAd {
    private final String unitId;
    private boolean loaded;

    public TTFullVideoAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Both load callbacks fire at once on the caller's thread in this stub; the SDK fetches the ad
     * over the network and reports later.
     */
    public void loadFullAd(TTFullVideoAdLoadCallback callback) {
        if (TextUtils.isEmpty(unitId)) {
            callback.onFullVideoLoadFail(new AdError(AdError.ERROR_CODE_NO_UNIT_ID, "no unit id"));
            return;
        }
        loaded = true;
        callback.onFullVideoAdLoad();
        callback.onFullVideoCached();
    }

    public boolean isReady() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }

    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        if (!loaded) return;
        listener.onFullVideoAdShow();
        listener.onVideoComplete();
        listener.onFullVideoAdClosed();
    }

    public void showFullAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extra, TTFullVideoAdListener listener) {
        showFullAd(activity, listener);
    }
}
