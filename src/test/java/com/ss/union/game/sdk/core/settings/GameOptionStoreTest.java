/*
 * Checks how OptionSaver spreads a GameSDKOption over per-feature stores: their defaults before
 * any save, values read back after a full save, sections a later partial save leaves alone, and
 * the day-bound counters of the splash-ad and high-quality-video stores. setUp initialises
 * AppHolder so the stores have a context, and keeps the "lg_game_option" preferences so a test can
 * move a stored time back a day instead of waiting for midnight. Robolectric gives each test a
 * fresh application, so no stored preferences carry over between tests.
 */
package com.ss.union.game.sdk.core.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.union.game.sdk.core.init.bean.GameSDKOption;
import com.ss.union.game.sdk.core.settings.GameOptionStore.OptionSaver;

import lg.union.game.sdk.common.base.utils.AppHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameOptionStoreTest {

    /**
     * Computed once at class load as 24 h before then, so it always falls on the previous calendar
     * day whatever the hour.
     */
    private static final long YESTERDAY = System.currentTimeMillis() - 24 * 3600 * 1000L;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppHolder.init(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lg_game_option", Context.MODE_PRIVATE);
    }

    /**
     * An option with only a splash section, enabled with 1; group and frequency are what the
     * splash tests vary.
     */
    private static GameSDKOption splash(String group, int frequency) {
        GameSDKOption option = new GameSDKOption();
        option.splashAdConfig = new GameSDKOption.SplashAdConfig();
        option.splashAdConfig.group = group;
        option.splashAdConfig.enable = 1;
        option.splashAdConfig.frequency = frequency;
        return option;
    }

    /**
     * Calls shouldLoad the given number of times and returns the answers in order; since a call
     * can also update the day's stored load count, the calls themselves are under test.
     */
    private static boolean[] loads(int calls) {
        boolean[] result = new boolean[calls];
        for (int i = 0; i < calls; i++) {
            result[i] = OptionSaver.SplashAdStore.shouldLoad();
        }
        return result;
    }

    @Test
    public void savedOptionIsReadBackFromEveryStore() {
        assertFalse(OptionSaver.RecordScreenSwitchStore.isEnabled());
        assertEquals("", OptionSaver.AgeTipsStore.getContent());
        assertTrue(OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.canCloseWindow());
        assertEquals("https://portal.example/v/front/community", OptionSaver.FloatBallStore.getClickUrl());

        GameSDKOption option = splash("B3", 0);
        option.recordScreenConfig = new GameSDKOption.RecordScreenSwitchConfig();
        option.recordScreenConfig.switchOn = true;
        option.recordScreenConfig.message = "on";
        option.mvConfig = new GameSDKOption.MvSwitchConfig();
        option.mvConfig.code = 7;
        option.highQualityVideoConfig = new GameSDKOption.HighQualityVideoConfig();
        option.highQualityVideoConfig.shareCount = 3;
        GameSDKOption.VideoShareConfig first = new GameSDKOption.VideoShareConfig();
        first.url = "https://video.example/1.mp4";
        first.title = "first";
        // Two entries, the second left empty; reading back is expected to give the first.
        option.highQualityVideoConfig.videoShareConfigs = Arrays.asList(first, new GameSDKOption.VideoShareConfig());
        option.veConfig = new GameSDKOption.VeConfig();
        option.veConfig.bgmDownloadUrl = "https://bgm.example/a.mp3";
        // Relies on a new GameSDKOption already holding an antiAddictionConfig, so only its device
        // part is set here.
        option.antiAddictionConfig.deviceConfig = new GameSDKOption.AntiAddictionConfig();
        // GUEST for unverified devices is expected to make the device store report a guest whose
        // window can't be closed, while the account and pay parts read back as MINOR and disabled.
        option.antiAddictionConfig.deviceConfig.defaultAntiAddictionForUnrealName = "GUEST";
        option.floatBallConfig = new GameSDKOption.FloatBallConfig();
        option.floatBallConfig.canShow = true;
        option.ageTipsConfig = new GameSDKOption.AgeTipsConfig();
        option.ageTipsConfig.content = "12+";
        option.extraConfig = new GameSDKOption.ExtraConfig();
        OptionSaver.save(option);

        assertTrue(OptionSaver.RecordScreenSwitchStore.isEnabled());
        assertEquals("on", OptionSaver.RecordScreenSwitchStore.getMessage());
        assertEquals(7, OptionSaver.MvSwitchStore.getCode());
        assertEquals(3, OptionSaver.HighQualityVideoStore.getShareCount());
        assertEquals("first", OptionSaver.HighQualityVideoStore.getVideoShareConfig().title);
        assertEquals("https://bgm.example/a.mp3", OptionSaver.VideoEffectStore.getBgmUrl());
        assertEquals(GameSDKOption.SplashAdConfig.Group.B3, OptionSaver.SplashAdStore.getGroup());
        assertTrue(OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.isGuest());
        assertFalse(OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.canCloseWindow());
        assertEquals("MINOR", OptionSaver.AntiAddictionStore.AccountAntiAddictionStore.getDefaultType());
        assertFalse(OptionSaver.AntiAddictionStore.PayAntiAddictionStore.isEnabled());
        assertTrue(OptionSaver.FloatBallStore.canShow());
        assertEquals("12+", OptionSaver.AgeTipsStore.getContent());
        // The extra section is kept in a static field of ConfigHolder and compared with equals.
        assertEquals(option.extraConfig, OptionSaver.ConfigHolder.extraConfig);

        // An option with only one section leaves the other stores as they were.
        GameSDKOption partial = new GameSDKOption();
        // A new option holds an anti-addiction section by default, so it is removed to make this
        // save carry only the age tips.
        partial.antiAddictionConfig = null;
        partial.ageTipsConfig = new GameSDKOption.AgeTipsConfig();
        partial.ageTipsConfig.content = "16+";
        OptionSaver.save(partial);
        assertEquals("16+", OptionSaver.AgeTipsStore.getContent());
        assertTrue(OptionSaver.RecordScreenSwitchStore.isEnabled());
        assertTrue(OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.isGuest());
        // Unlike the stored sections, the in-memory extra section follows the latest option and
        // becomes null when it has none.
        assertNull(OptionSaver.ConfigHolder.extraConfig);
    }

    @Test
    public void splashAdLoadsByGroupAndFrequency() {
        // B2 with frequency 3: the first call of the day loads and then every third, so of seven
        // calls the 1st, 4th and 7th load.
        OptionSaver.save(splash("B2", 3));
        assertTrue(Arrays.equals(new boolean[]{true, false, false, true, false, false, true}, loads(7)));

        // A new day starts the count again.
        prefs.edit().putLong("sp_key_splash_ad_config_load_last_time", YESTERDAY).apply();
        // After the reset the count starts over, so the first call loads again and the second
        // doesn't.
        assertTrue(Arrays.equals(new boolean[]{true, false}, loads(2)));

        OptionSaver.save(splash("B2", 0));
        // Frequency 0 under B2 loads on every call.
        assertTrue(Arrays.equals(new boolean[]{true, true}, loads(2)));

        prefs.edit().putLong("sp_key_splash_ad_config_load_last_time", YESTERDAY).apply();
        // B1 loads only once a day: after the day reset the first call loads and the second
        // doesn't.
        OptionSaver.save(splash("B1", 0));
        assertTrue(Arrays.equals(new boolean[]{true, false}, loads(2)));

        OptionSaver.save(splash("A", 0));
        assertFalse(OptionSaver.SplashAdStore.shouldLoad());
    }

    @Test
    public void unknownOrDisabledSplashGroupNeverLoadsNorCounts() {
        // Group names match case-sensitively: b1 is unknown, so hasGroup is false, getGroup falls
        // back to A and nothing loads.
        OptionSaver.save(splash("b1", 0));
        assertFalse(OptionSaver.SplashAdStore.hasGroup());
        assertEquals(GameSDKOption.SplashAdConfig.Group.A, OptionSaver.SplashAdStore.getGroup());
        assertFalse(OptionSaver.SplashAdStore.shouldLoad());

        GameSDKOption disabled = splash("B3", 0);
        // Any enable value but the 1 used by splash counts as disabled; such calls must not count
        // either, so the day's counter stays unwritten.
        disabled.splashAdConfig.enable = 2;
        OptionSaver.save(disabled);
        assertFalse(OptionSaver.SplashAdStore.shouldLoad());
        assertEquals(0, prefs.getInt("sp_key_splash_ad_config_load_times_on_day", 0));
    }

    @Test
    public void shareCountIsKeptOnTheSameDayAndRefreshedOnAnother() {
        // The first save of the day stores 5; another save the same day keeps 5 although the
        // option says 9.
        GameSDKOption option = new GameSDKOption();
        option.highQualityVideoConfig = new GameSDKOption.HighQualityVideoConfig();
        option.highQualityVideoConfig.shareCount = 5;
        OptionSaver.save(option);
        option.highQualityVideoConfig.shareCount = 9;
        option.highQualityVideoConfig.videoShareConfigs = Collections.emptyList();
        OptionSaver.save(option);
        assertEquals(5, OptionSaver.HighQualityVideoStore.getShareCount());

        // Moving the stored update time back a day lets the next save take the new count.
        prefs.edit().putLong("sp_key_high_quality_video_last_update_time", YESTERDAY).apply();
        OptionSaver.save(option);
        assertEquals(9, OptionSaver.HighQualityVideoStore.getShareCount());
        // The refresh stores today's time, so a later save today keeps the count.
        option.highQualityVideoConfig.shareCount = 12;
        OptionSaver.save(option);
        assertEquals(9, OptionSaver.HighQualityVideoStore.getShareCount());
    }
}
