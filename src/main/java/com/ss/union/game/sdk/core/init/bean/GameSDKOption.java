/*
 * Holds the parsed game options as plain public fields, with one nested class per section. Only
 * the anti-addiction section is created with the object. Every other section stays null until it
 * is set, and the account, device and pay parts of the anti-addiction section start null too.
 */
package com.ss.union.game.sdk.core.init.bean;

import java.util.List;

/**
 * The game options the SDK receives; GameOptionStore.OptionSaver.save keeps them. A section left
 * null leaves its store as it was.
 */
public class GameSDKOption {

    public RecordScreenSwitchConfig recordScreenConfig;
    public MvSwitchConfig mvConfig;
    public HighQualityVideoConfig highQualityVideoConfig;
    public VeConfig veConfig;
    public SplashAdConfig splashAdConfig;
    /**
     * Non-null from the start, so code can reach its parts without a null check on the section
     * itself.
     */
    public AntiAddictionConfigs antiAddictionConfig = new AntiAddictionConfigs();
    public FloatBallConfig floatBallConfig;
    public AgeTipsConfig ageTipsConfig;
    public ExtraConfig extraConfig;

    /**
     * Shared base of the on/off sections: a switch plus a code and a message, read through the
     * getters.
     */
    public static class SwitchConfig {
        public boolean switchOn;
        public int code;
        public String message;

        public boolean isSwitchOn() {
            return switchOn;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class RecordScreenSwitchConfig extends SwitchConfig {
    }

    public static class MvSwitchConfig extends SwitchConfig {
    }

    public static class HighQualityVideoConfig {
        public int shareCount;
        /**
         * The list that VideoShareDao.saveAll stores, one row per entry, in list order.
         */
        public List<VideoShareConfig> videoShareConfigs;

        public int getShareCount() {
            return shareCount;
        }

        public List<VideoShareConfig> getVideoShareConfigs() {
            return videoShareConfigs;
        }
    }

    public static class VideoShareConfig {
        public String url;
        public String title;
    }

    /**
     * Download URLs are paired with checksum fields, one pair for effects and one for background
     * music.
     */
    public static class VeConfig {
        public boolean useHuaweiEncoding;
        public String dyShareTopic;
        public String effectDownloadUrl;
        public String effectChecksum;
        public String bgmDownloadUrl;
        public String bgmChecksum;
    }

    public static class SplashAdConfig {
        public String group;
        public int enable;
        public int frequency;

        public enum Group {
            A, B1, B2, B3;

            /**
             * Returns the constant's own name, so B2 gives "B2".
             */
            public String getValue() {
                return name();
            }
        }
    }

    /**
     * The account, device and pay sections, each null until the option carries it.
     */
    public static class AntiAddictionConfigs {
        public AntiAddictionConfig accountConfig;
        public AntiAddictionConfig deviceConfig;
        public PayAntiAddictionConfig payConfig;
    }

    /**
     * Used once for the account and once for the device; all flags default to false and the string
     * to null until filled.
     */
    public static class AntiAddictionConfig {
        public boolean showRealNameWindowAuto;
        public boolean realNameWindowCanClose;
        public boolean canPlayInNightForUnrealName;
        public boolean canPlayInNightForYoung;
        public String defaultAntiAddictionForUnrealName;
    }

    public static class PayAntiAddictionConfig {
        public boolean enabled;
    }

    public static class FloatBallConfig {
        public boolean canShow;
        public String icon;
        public String clickUrl;
    }

    public static class AgeTipsConfig {
        public String content;
    }

    public static class ExtraConfig {
    }
}
