// Stand-in for the ad mediation SDK (an ad service is not rebuilt): a banner.
package com.bytedance.msdk.api.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;

/**
 * A load builds a plain view of the asked size. The view reports show when it is attached to a
 * window, close when it is detached, and a click as clicked, opened and left application.
 */
public class TTBannerView {
    private final Context context;
    private final String unitId;
    private TTAdBannerListener listener;
    private View view;

    public TTBannerView(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    /**
     * No request is made here: a load builds a blank view and reports loaded at once, while the
     * SDK fetches a banner and reports later.
     */
    public void loadAd(int width, int height, TTAdBannerLoadCallBack callback) {
        if (TextUtils.isEmpty(unitId)) {
            callback.onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_UNIT_ID, "no unit id"));
            return;
        }
        view = new BannerView();
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        callback.onAdLoaded();
    }

    /** The loaded banner, null before a load succeeds. */
    public View getBannerView() {
        return view;
    }

    private class BannerView extends View {
        BannerView() {
            super(context);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (listener != null) listener.onAdShow();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (listener != null) listener.onAdClosed();
        }

        @Override
        public boolean performClick() {
            if (listener != null) {
                listener.onAdClicked();
                listener.onAdOpened();
                listener.onAdLeftApplication();
            }
            return super.performClick();
        }
    }
}
