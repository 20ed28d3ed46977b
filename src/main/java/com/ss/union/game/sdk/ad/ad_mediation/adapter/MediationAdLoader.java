/*
 * Implements the game's ad service. Each load builds the SDK ad object and a load callback holding
 * this loader, the listener and the ad, then starts the SDK's load. Reward loads also build their
 * RewardVideoAdAdapter up front, whereas banner and full-screen loads wrap the SDK object only
 * when the loaded result is delivered.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import android.content.Context;

import com.bytedance.msdk.api.banner.TTBannerView;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

/**
 * The game's LGMediationAdService. Each load creates the SDK ad, the reward adapter where the
 * callback holds one, and the load callback, then starts the SDK's load; the callbacks hand the
 * results to the listener on the main thread.
 */
public class MediationAdLoader implements LGMediationAdService {

    @Override
    public void loadBannerAd(Context context, LGMediationAdNativeBannerAdDTO dto, MediationBannerAdListener listener) {
        // The unit id comes from the dto; the view is created before the load because the load
        // callback keeps it for wrapping.
        TTBannerView view = new TTBannerView(context, dto.unitId);
        // Width and height from the dto are passed to the SDK load as the requested banner size.
        view.loadAd(dto.width, dto.height, new BannerLoadCallback(this, listener, view, dto));
    }

    @Override
    public void loadFullScreenVideoAd(String unitId, MediationFullScreenVideoAdListener listener) {
        TTFullVideoAd ad = new TTFullVideoAd(unitId);
        // The callback keeps the raw ad; its loaded runnable wraps it later in a
        // FullScreenVideoAdAdapter.
        ad.loadFullAd(new FullScreenVideoLoadCallback(this, listener, ad));
    }

    @Override
    public void loadRewardVideoAd(String unitId, String rewardName, int rewardAmount, MediationRewardVideoAdListener listener) {
        TTRewardAd ad = new TTRewardAd(unitId);
        // The adapter exists before the load starts, so the loaded runnable hands that same
        // adapter to the listener instead of building a new one.
        ad.loadRewardAd(rewardName, rewardAmount, new RewardVideoLoadCallback(this, listener, new RewardVideoAdAdapter(ad)));
    }
}
