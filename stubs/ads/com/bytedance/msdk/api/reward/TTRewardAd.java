// Stand-in for the ad mediation SDK (an ad service is not rebuilt): a reward video.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdConstant;

import java.util.Map;

/**
 * A load fails with no unit id, else keeps the reward it is given and reports loaded then cached.
 * A show of a loaded ad reports show, verify with that reward, complete and close; a destroyed ad
 * does nothing.
 */
public class TTRewardAd {
    private final String unitId;
    private RewardItem reward;

    public TTRewardAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Loads at once and always grants a verified reward of the asked amount, unlike the SDK, which
     * fetches the ad over the network.
     */
    public void loadRewardAd(String rewardName, int rewardAmount, TTRewardedAdLoadCallback callback) {
        if (TextUtils.isEmpty(unitId)) {
            callback.onRewardVideoLoadFail(new AdError(AdError.ERROR_CODE_NO_UNIT_ID, "no unit id"));
            return;
        }
        reward = new RewardItem(true, rewardAmount, rewardName);
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public boolean isReady() {
        return reward != null;
    }

    public void destroy() {
        reward = null;
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        if (reward == null) return;
        listener.onRewardedAdShow();
        listener.onRewardVerify(reward);
        listener.onVideoComplete();
        listener.onRewardedAdClosed();
    }

    public void showRewardAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extra, TTRewardedAdListener listener) {
        showRewardAd(activity, listener);
    }
}
