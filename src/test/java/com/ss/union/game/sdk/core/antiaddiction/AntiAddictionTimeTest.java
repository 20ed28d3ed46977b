/*
 * Checks how AntiAddictionTime.parseResponse fills in the remaining game time. It covers the
 * default chosen when the response has none, the limit flag for given times, and the state left by
 * an empty or failed response.
 */
package com.ss.union.game.sdk.core.antiaddiction;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionTime;
import com.ss.union.game.sdk.core.base.account.AccountUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lg.union.game.sdk.common.base.utils.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTimeTest {

    private static final String NO_TIME = "{\"data\":{}}";

    /**
     * Parses into the given object and returns it, so a test can reparse one instance; a null body
     * is passed on as a null JSONObject.
     */
    private static AntiAddictionTime parse(AntiAddictionTime time, String body) throws Exception {
        time.parseResponse(body == null ? null : new JSONObject(body), 7, "u");
        return time;
    }

    @Test
    public void missingTimeTakesTheDefaultOfTheLoginMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.init(app);
        // Reaches the app's manifest meta-data Bundle through the package manager shadow, so the
        // test can change lg_no_user_login at run time.
        Bundle settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        AccountUtils.setAccount("u", true);
        assertEquals(90, parse(new AntiAddictionTime(), NO_TIME).remainingGameTime);
        settings.putBoolean("lg_no_user_login", false);
        // With lg_no_user_login set to false and the account flag true, the default drops from 90
        // to 60.
        assertEquals(60, parse(new AntiAddictionTime(), NO_TIME).remainingGameTime);
        AccountUtils.setAccount("u", false);
        assertEquals(90, parse(new AntiAddictionTime(), NO_TIME).remainingGameTime);
        AccountUtils.setAccount(null, false);

        AntiAddictionTime time = parse(new AntiAddictionTime(), "{\"data\":{\"remaining_game_time\":0,\"is_legal_holiday\":true}}");
        assertEquals(0, time.remainingGameTime);
        assertTrue(time.hasLimit());
        // Reparsing the same object without is_legal_holiday leaves legalHoliday true from the
        // earlier parse.
        assertFalse(parse(time, "{\"data\":{\"remaining_game_time\":1440}}").hasLimit());
        assertTrue(time.legalHoliday);

        // A null body followed by a body with no data leaves the time at UNSET_TIME and the user
        // id empty.
        time = parse(parse(new AntiAddictionTime(), null), "{\"code\":1}");
        assertEquals(AntiAddictionTime.UNSET_TIME, time.remainingGameTime);
        assertEquals("", time.userId);
    }
}
