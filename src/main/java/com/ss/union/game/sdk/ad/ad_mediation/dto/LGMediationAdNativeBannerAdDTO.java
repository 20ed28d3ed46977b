/*
 * Read by loadBannerAd: unitId builds the banner view, and width and height go to its load.
 */
package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * What a banner load asks for.
 */
public class LGMediationAdNativeBannerAdDTO {
    public String unitId;
    /** Banner size in pixels. */
    public int width;
    public int height;
}
