/*
 * Persists the server-sent SDK option object into one shared-preferences file and reads each
 * setting back through small static stores. OptionSaver.save fans the option out to one nested
 * store per feature. Each store's private save writes its own prefixed keys only when its part of
 * the option is present, so a missing part leaves earlier values in place. Getters read the same
 * file and return fixed defaults when nothing was saved. Two stores do more than copy keys: the
 * video-share store keeps a per-day share count plus rows in a database, and the splash-ad store
 * counts checks per day to decide whether a splash ad is due.
 */
package com.ss.union.game.sdk.core.settings;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.db.SdkDatabase;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.init.bean.GameSDKOption;

import lg.union.game.sdk.common.base.utils.AppHolder;
import lg.union.game.sdk.common.base.utils.DateUtils;
import lg.union.game.sdk.common.base.utils.SpHelper;

import java.util.List;

public class GameOptionStore {
    public static final class OptionSaver {

        /**
         * Each call looks up the same named file, so all nested stores share one key space; only
         * their distinct key prefixes keep them apart.
         */
        private static SpHelper gameOptionPrefs() {
            return SpHelper.of("lg_game_option");
        }

        /**
         * A null option writes nothing. Each feature store skips a null part on its own, so a
         * partial option only updates the parts it carries and leaves the rest as they were.
         */
        public static void save(GameSDKOption option) {
            if (option != null) {
                RecordScreenSwitchStore.save(option.recordScreenConfig);
                MvSwitchStore.save(option.mvConfig);
                HighQualityVideoStore.save(option.highQualityVideoConfig);
                VideoEffectStore.save(option.veConfig);
                SplashAdStore.save(option.splashAdConfig);
                // The three anti-addiction parts hang off one container, so the container is
                // checked here before its fields are read; without the check the field access
                // would throw NullPointerException.
                if (option.antiAddictionConfig != null) {
                    AntiAddictionStore.AccountAntiAddictionStore.save(option.antiAddictionConfig.accountConfig);
                    AntiAddictionStore.DeviceAntiAddictionStore.save(option.antiAddictionConfig.deviceConfig);
                    AntiAddictionStore.PayAntiAddictionStore.save(option.antiAddictionConfig.payConfig);
                }
                FloatBallStore.save(option.floatBallConfig);
                AgeTipsStore.save(option.ageTipsConfig);
                // Unlike the other parts, the extra config goes only into a static field, not the
                // file. It is replaced even when the option carries null, so it lasts only for the
                // current process.
                ConfigHolder.extraConfig = option.extraConfig;
            }
        }


        /**
         * Keeps a switch flag plus a code and a message from the server; readers get false, 0 and
         * an empty string until a save has run.
         */
        public static final class RecordScreenSwitchStore {

            private final static String KEY_STATUS = "sp_key_record_screen_switch_status";
            private final static String KEY_CODE = "sp_key_record_screen_switch_code";
            private final static String KEY_MESSAGE = "sp_key_record_screen_switch_message";

            private static void save(GameSDKOption.RecordScreenSwitchConfig switchConfig) {
                if (switchConfig != null) {
                    gameOptionPrefs().putBoolean(KEY_STATUS, switchConfig.isSwitchOn());
                    gameOptionPrefs().putInt(KEY_CODE, switchConfig.getCode());
                    gameOptionPrefs().putString(KEY_MESSAGE, switchConfig.getMessage());
                }
            }

            public static boolean isEnabled() {
                return gameOptionPrefs().getBoolean(KEY_STATUS, false);
            }

            public static int getCode() {
                return gameOptionPrefs().getInt(KEY_CODE, 0);
            }

            public static String getMessage() {
                return gameOptionPrefs().getString(KEY_MESSAGE, "");
            }
        }

        /**
         * Same three-value layout as the record-screen store but under its own keys, so the two
         * switches never overwrite each other.
         */
        public static final class MvSwitchStore {

            private final static String KEY_STATUS = "sp_key_mv_switch_status";
            private final static String KEY_CODE = "sp_key_mv_switch_code";
            private final static String KEY_MESSAGE = "sp_key_mv_switch_message";

            private static void save(GameSDKOption.MvSwitchConfig switchConfig) {
                if (switchConfig != null) {
                    gameOptionPrefs().putBoolean(KEY_STATUS, switchConfig.isSwitchOn());
                    gameOptionPrefs().putInt(KEY_CODE, switchConfig.getCode());
                    gameOptionPrefs().putString(KEY_MESSAGE, switchConfig.getMessage());
                }
            }

            public static boolean isEnabled() {
                return gameOptionPrefs().getBoolean(KEY_STATUS, false);
            }

            public static int getCode() {
                return gameOptionPrefs().getInt(KEY_CODE, 0);
            }

            public static String getMessage() {
                return gameOptionPrefs().getString(KEY_MESSAGE, "");
            }
        }

        /**
         * Keeps the daily share count in preferences and the list of shareable videos in the SDK
         * database.
         */
        public static final class HighQualityVideoStore {

            private final static String KEY_LAST_UPDATE_TIME = "sp_key_high_quality_video_last_update_time";
            private final static String KEY_SHARE_COUNT = "sp_key_high_quality_video_share_count";

            /**
             * Package-private result codes, each followed by its message where one exists; the
             * share-failed code has no message here.
             */
            final static int CODE_NO_VIDEO = -3000;
            final static String MESSAGE_NO_VIDEO = "您当前没有优质视频需要分享";

            final static int CODE_SHARE_LIMIT = 30000;
            final static String MESSAGE_SHARE_LIMIT = "本日分享次数已经用完,请明日再分享";

            final static int CODE_NO_NETWORK = -3001;
            final static String MESSAGE_NO_NETWORK = "请连接网络再分享";

            final static int CODE_SHARE_FAILED = 10002;


            /**
             * The first save stores the current time and seeds the share count from the server
             * value. Later saves overwrite the count, and store the current time, only when the
             * stored time is not on the current day, so a save on the same day keeps the local count.
             */
            private static void save(GameSDKOption.HighQualityVideoConfig shareConfig) {
                if (shareConfig != null) {
                    // A stored time of 0 is the getLong default and means nothing was saved yet,
                    // which selects the first-save branch. Example: a first save with count 5
                    // stores 5; a save later that day with count 8 leaves 5; the first save on a
                    // later day stores 8 and the new time.
                    long lastTime = gameOptionPrefs().getLong(KEY_LAST_UPDATE_TIME, 0);
                    if (lastTime <= 0) {
                        gameOptionPrefs().putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis());
                        gameOptionPrefs().putInt(KEY_SHARE_COUNT, shareConfig.getShareCount());
                    } else {
                        // The stored time moves forward only when the count is rewritten, so it
                        // marks the day of the last reset, not the time of the last save.
                        if (!DateUtils.isSameDay(lastTime, System.currentTimeMillis())) {
                            gameOptionPrefs().putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis());
                            gameOptionPrefs().putInt(KEY_SHARE_COUNT, shareConfig.getShareCount());
                        }
                    }

                    List<GameSDKOption.VideoShareConfig> shareVideoList = shareConfig.getVideoShareConfigs();
                    // A null or empty list leaves the database alone, so earlier rows stay
                    // available to getVideoShareConfig.
                    if (shareVideoList != null && shareVideoList.size() > 0) {
                        SdkDatabase.getInstance(AppHolder.getContext()).videoShareDao().saveAll(shareVideoList);
                    }
                }
            }

            public static int getShareCount() {
                return gameOptionPrefs().getInt(KEY_SHARE_COUNT, 0);
            }

            /**
             * Reads from the database, not from preferences; which row counts as first is decided
             * by the dao query.
             */
            public static GameSDKOption.VideoShareConfig getVideoShareConfig() {
                return SdkDatabase.getInstance(AppHolder.getContext()).videoShareDao().queryFirst();
            }

        }


        /**
         * Stores two download URLs, each with its checksum, plus a share topic and an encoding
         * flag; strings default to empty and the flag to false when unsaved.
         */
        public static final class VideoEffectStore {

            private final static String KEY_BGM_URL = "sp_key_bgm_download_url";
            private final static String KEY_BGM_CHECKSUM = "sp_key_bgm_checksum";
            private final static String KEY_EFFECT_URL = "sp_key_effect_download_url";
            private final static String KEY_EFFECT_CHECKSUM = "sp_key_effect_checksum";
            private final static String KEY_DY_SHARE_TOPIC = "sp_key_ve_dy_share_topic";
            private final static String KEY_HUAWEI_ENCODING = "sp_key_ve_use_huawei_encoding";

            private static void save(GameSDKOption.VeConfig veConfig) {
                if (veConfig != null) {
                    gameOptionPrefs().putBoolean(KEY_HUAWEI_ENCODING, veConfig.useHuaweiEncoding);
                    gameOptionPrefs().putString(KEY_DY_SHARE_TOPIC, veConfig.dyShareTopic);
                    gameOptionPrefs().putString(KEY_EFFECT_URL, veConfig.effectDownloadUrl);
                    gameOptionPrefs().putString(KEY_EFFECT_CHECKSUM, veConfig.effectChecksum);
                    gameOptionPrefs().putString(KEY_BGM_URL, veConfig.bgmDownloadUrl);
                    gameOptionPrefs().putString(KEY_BGM_CHECKSUM, veConfig.bgmChecksum);
                }
            }

            public static String getDyShareTopic() {
                return gameOptionPrefs().getString(KEY_DY_SHARE_TOPIC, "");
            }

            public static String getEffectChecksum() {
                return gameOptionPrefs().getString(KEY_EFFECT_CHECKSUM, "");
            }

            public static String getEffectUrl() {
                return gameOptionPrefs().getString(KEY_EFFECT_URL, "");
            }

            public static boolean isHuaweiEncoding() {
                return gameOptionPrefs().getBoolean(KEY_HUAWEI_ENCODING, false);
            }

            public static String getBgmChecksum() {
                return gameOptionPrefs().getString(KEY_BGM_CHECKSUM, "");
            }

            public static String getBgmUrl() {
                return gameOptionPrefs().getString(KEY_BGM_URL, "");
            }

        }


        /**
         * Keeps the server's enable flag, group and frequency, plus a local time stamp and a
         * per-day counter of load checks that shouldLoad uses.
         */
        public static final class SplashAdStore {

            private final static String KEY_ENABLE = "sp_key_splash_ad_config_enable";
            private final static String KEY_GROUP = "sp_key_splash_ad_config_group";
            private final static String KEY_FREQUENCY = "sp_key_splash_ad_config_frequency";
            private final static String KEY_LOAD_LAST_TIME = "sp_key_splash_ad_config_load_last_time";
            private final static String KEY_LOAD_TIMES_ON_DAY = "sp_key_splash_ad_config_load_times_on_day";

            private static void save(GameSDKOption.SplashAdConfig splashAdConfig) {
                if (splashAdConfig != null) {
                    gameOptionPrefs().putString(KEY_GROUP, splashAdConfig.group);
                    // Enable is kept as an int, and isEnabled treats only the value 1 as on.
                    gameOptionPrefs().putInt(KEY_ENABLE, splashAdConfig.enable);
                    gameOptionPrefs().putInt(KEY_FREQUENCY, splashAdConfig.frequency);
                    // The event is sent only when the stored group is one of the four known names.
                    // It runs after the writes, so it reports the value just saved.
                    if (hasGroup()) {
                        PageStater.V1.onEvent("Splash_ads", "group", getGroup().getValue());
                    }
                }
            }

            /**
             * Not a pure query: every call that passes the enable and group check stamps the
             * current time and raises today's counter, whatever it returns, so each call counts as
             * one load attempt.
             */
            public static boolean shouldLoad() {
                boolean enabled = isEnabled();
                // When the flag is off or no valid group is stored, the method returns before
                // touching the counter, so those calls are not counted.
                if (!enabled || !hasGroup()) {
                    return false;
                }
                boolean should = false;
                int times = getLoadTimesToday();

                long lastLoadTime = gameOptionPrefs().getLong(KEY_LOAD_LAST_TIME, 0);
                // A last time from an earlier day resets the count to 0 before the group rules
                // run. This includes the default 0 on a very first call.
                if (!DateUtils.isSameDay(System.currentTimeMillis(), lastLoadTime)) {
                    times = 0;
                }

                int frequency = getFrequency();

                GameSDKOption.SplashAdConfig.Group group = getGroup();

                // getGroup cannot yield null here because hasGroup was already checked, so the
                // switch over the enum never sees null.
                switch (group) {
                    case A:
                        should = false;
                        break;

                    // B1 loads only on the first counted call of the day.
                    case B1:
                        if (times == 0) {
                            should = true;
                        }
                        break;

                    case B2:
                        // B2 loads on every frequency-th call, counting from 0. With frequency 3,
                        // counts 0 to 3 give true, false, false, true. A frequency of 0 or less
                        // loads every time, and that short-circuit also keeps the modulo from
                        // dividing by zero.
                        if (frequency <= 0 || times % frequency == 0) {
                            should = true;
                        }
                        break;

                    case B3:
                        should = true;
                        break;
                }

                // The stamp and the count are written after the decision, so the count used above
                // is the number of earlier calls today.
                gameOptionPrefs().putLong(KEY_LOAD_LAST_TIME, System.currentTimeMillis());
                saveLoadTimes(times + 1);
                return should;
            }

            public static boolean hasGroup() {
                return getGroupType() != null;
            }

            public static boolean isEnabled() {
                return gameOptionPrefs().getInt(KEY_ENABLE, 0) == 1;
            }

            // Only the known group names are turned into a group; anything else counts as no group.
            private static GameSDKOption.SplashAdConfig.Group getGroupType() {
                String rawString = gameOptionPrefs().getRawString(KEY_GROUP);
                GameSDKOption.SplashAdConfig.Group group = null;
                if (!TextUtils.isEmpty(rawString) &&
                        (rawString.equals("A") || rawString.equals("B1") || rawString.equals("B2") || rawString.equals("B3"))) {
                    // The name check above is what keeps valueOf from throwing
                    // IllegalArgumentException for an unknown stored string.
                    group = GameSDKOption.SplashAdConfig.Group.valueOf(rawString);
                }
                return group;
            }

            private static int getLoadTimesToday() {
                return gameOptionPrefs().getInt(KEY_LOAD_TIMES_ON_DAY, 0);
            }

            /**
             * The default of 0 makes group B2 load on every call.
             */
            public static int getFrequency() {
                return gameOptionPrefs().getInt(KEY_FREQUENCY, 0);
            }

            private static void saveLoadTimes(int times) {
                gameOptionPrefs().putInt(KEY_LOAD_TIMES_ON_DAY, times);
            }

            /**
             * Falls back to A when no valid group is stored, so this method cannot tell a missing
             * group from A; hasGroup tells them apart.
             */
            public static GameSDKOption.SplashAdConfig.Group getGroup() {
                GameSDKOption.SplashAdConfig.Group group = getGroupType();

                return group == null ? GameSDKOption.SplashAdConfig.Group.A : group;
            }
        }


        /**
         * Stores whether the ball may show, its icon and its click target; the click URL falls
         * back to a built-in default when none was saved.
         */
        public static final class FloatBallStore {

            private final static String KEY_ICON = "sp_key_vapp_float_ball_icon";
            private final static String KEY_CLICK_URL = "sp_key_vapp_float_ball_click_url";
            private final static String KEY_CAN_SHOW = "sp_key_vapp_float_ball_can_show";

            private static void save(GameSDKOption.FloatBallConfig floatBallConfig) {
                if (floatBallConfig != null) {
                    gameOptionPrefs().putBoolean(KEY_CAN_SHOW, floatBallConfig.canShow);
                    gameOptionPrefs().putString(KEY_ICON, floatBallConfig.icon);
                    gameOptionPrefs().putString(KEY_CLICK_URL, floatBallConfig.clickUrl);
                }
            }

            public static String getIcon() {
                return gameOptionPrefs().getString(KEY_ICON, "");
            }


            public static boolean canShow() {
                return gameOptionPrefs().getBoolean(KEY_CAN_SHOW, false);
            }

            public static String getClickUrl() {
                return gameOptionPrefs().getString(KEY_CLICK_URL, "https://portal.example/v/front/community");
            }

        }


        /**
         * Groups three stores fed from the same container: pay, device and account settings.
         * GUEST_TYPE and MINOR_TYPE are the values the default-type getters return or are compared
         * against, and MINOR_TYPE is used when nothing was saved.
         */
        public static final class AntiAddictionStore {
            public final static String GUEST_TYPE = "GUEST";
            public final static String MINOR_TYPE = "MINOR";

            public static final class PayAntiAddictionStore {
                private final static String KEY_ENABLED = "sp_key_pay_anti_addiction";

                private static void save(GameSDKOption.PayAntiAddictionConfig payAntiAddiction) {
                    if (payAntiAddiction != null) {
                        gameOptionPrefs().putBoolean(KEY_ENABLED, payAntiAddiction.enabled);
                    }
                }


                public static boolean isEnabled() {
                    return gameOptionPrefs().getBoolean(KEY_ENABLED, false);
                }
            }

            /**
             * Holds the same five settings as the account store but under device keys, so both
             * sets live side by side in the shared file. When unsaved, the night-play and
             * close-window flags read true and the auto-window flag reads false.
             */
            public static final class DeviceAntiAddictionStore {
                private final static String KEY_DEFAULT_UNREAL = "sp_key_anti_addiction_device_default_anti_addiction_for_unreal_name";
                private final static String KEY_NIGHT_PLAY_UNREAL = "sp_key_anti_addiction_device_can_play_in_night_for_unreal_name";
                private final static String KEY_NIGHT_PLAY_YOUNG = "sp_key_anti_addiction_device_can_play_in_night_for_young";
                private final static String KEY_WINDOW_CAN_CLOSE = "sp_key_anti_addiction_device_real_name_window_can_close";
                private final static String KEY_SHOW_WINDOW_AUTO = "sp_key_anti_addiction_device_show_real_name_window_auto";


                private static void save(GameSDKOption.AntiAddictionConfig antiAddictionConfig) {
                    if (antiAddictionConfig != null) {
                        gameOptionPrefs().putBoolean(KEY_SHOW_WINDOW_AUTO, antiAddictionConfig.showRealNameWindowAuto);
                        gameOptionPrefs().putBoolean(KEY_WINDOW_CAN_CLOSE, antiAddictionConfig.realNameWindowCanClose);
                        gameOptionPrefs().putBoolean(KEY_NIGHT_PLAY_UNREAL, antiAddictionConfig.canPlayInNightForUnrealName);
                        gameOptionPrefs().putBoolean(KEY_NIGHT_PLAY_YOUNG, antiAddictionConfig.canPlayInNightForYoung);
                        gameOptionPrefs().putString(KEY_DEFAULT_UNREAL, antiAddictionConfig.defaultAntiAddictionForUnrealName);
                    }
                }

                public static boolean canPlayNightUnreal() {
                    return gameOptionPrefs().getBoolean(KEY_NIGHT_PLAY_UNREAL, true);
                }

                public static boolean canPlayNightYoung() {
                    return gameOptionPrefs().getBoolean(KEY_NIGHT_PLAY_YOUNG, true);
                }

                public static boolean canCloseWindow() {
                    return gameOptionPrefs().getBoolean(KEY_WINDOW_CAN_CLOSE, true);
                }

                public static boolean showWindowAuto() {
                    return gameOptionPrefs().getBoolean(KEY_SHOW_WINDOW_AUTO, false);
                }

                /**
                 * True only when the stored default type is exactly GUEST_TYPE; an unsaved value
                 * reads as MINOR_TYPE, so it gives false.
                 */
                public static boolean isGuest() {
                    return GUEST_TYPE.equals(getDefaultType());
                }

                public static String getDefaultType() {
                    return gameOptionPrefs().getString(KEY_DEFAULT_UNREAL, MINOR_TYPE);
                }
            }

            /**
             * Mirrors the device store field for field under account keys, reading the same config
             * type taken from the account part of the container.
             */
            public static final class AccountAntiAddictionStore {
                private final static String KEY_DEFAULT_UNREAL = "sp_key_anti_addiction_account_default_anti_addiction_for_unreal_name";
                private final static String KEY_NIGHT_PLAY_UNREAL = "sp_key_anti_addiction_account_can_play_in_night_for_unreal_name";
                private final static String KEY_NIGHT_PLAY_YOUNG = "sp_key_anti_addiction_account_can_play_in_night_for_young";
                private final static String KEY_WINDOW_CAN_CLOSE = "sp_key_anti_addiction_account_real_name_window_can_close";
                private final static String KEY_SHOW_WINDOW_AUTO = "sp_key_anti_addiction_account_show_real_name_window_auto";


                private static void save(GameSDKOption.AntiAddictionConfig antiAddictionConfig) {
                    if (antiAddictionConfig != null) {
                        gameOptionPrefs().putBoolean(KEY_SHOW_WINDOW_AUTO, antiAddictionConfig.showRealNameWindowAuto);
                        gameOptionPrefs().putBoolean(KEY_WINDOW_CAN_CLOSE, antiAddictionConfig.realNameWindowCanClose);
                        gameOptionPrefs().putBoolean(KEY_NIGHT_PLAY_UNREAL, antiAddictionConfig.canPlayInNightForUnrealName);
                        gameOptionPrefs().putBoolean(KEY_NIGHT_PLAY_YOUNG, antiAddictionConfig.canPlayInNightForYoung);
                        gameOptionPrefs().putString(KEY_DEFAULT_UNREAL, antiAddictionConfig.defaultAntiAddictionForUnrealName);
                    }
                }

                public static boolean canPlayNightUnreal() {
                    return gameOptionPrefs().getBoolean(KEY_NIGHT_PLAY_UNREAL, true);
                }

                public static boolean canPlayNightYoung() {
                    return gameOptionPrefs().getBoolean(KEY_NIGHT_PLAY_YOUNG, true);
                }

                public static boolean canCloseWindow() {
                    return gameOptionPrefs().getBoolean(KEY_WINDOW_CAN_CLOSE, true);
                }

                public static boolean showWindowAuto() {
                    return gameOptionPrefs().getBoolean(KEY_SHOW_WINDOW_AUTO, false);
                }

                public static String getDefaultType() {
                    return gameOptionPrefs().getString(KEY_DEFAULT_UNREAL, MINOR_TYPE);
                }
            }
        }


        /**
         * Process-wide holder filled by OptionSaver.save; it stays null until a save runs and is
         * not restored from storage after a restart.
         */
        public static class ConfigHolder {
            public static GameSDKOption.ExtraConfig extraConfig;
        }

        /**
         * Stores a single text; when no age-tips part was ever saved, it reads as an empty string.
         */
        public static class AgeTipsStore {
            private final static String KEY_CONTENT = "SP_KEY_AGE_TIPS_CONTENT";

            private static void save(GameSDKOption.AgeTipsConfig ageTipsConfig) {
                if (ageTipsConfig != null) {
                    gameOptionPrefs().putString(KEY_CONTENT, ageTipsConfig.content);
                }
            }

            public static String getContent() {
                return gameOptionPrefs().getString(KEY_CONTENT, "");
            }
        }

    }

}
