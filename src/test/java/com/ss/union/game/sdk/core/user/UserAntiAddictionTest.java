/*
 * Plays accounts against the backend's clock, which each case fixes, and checks which
 * anti-addiction result or dialog message an account ends up with. playUntil sets the server time,
 * starts AntiAddictionControl and advances the looper a minute per poll until enough results
 * arrive or the AntiAddictionFragment is open. Server time and looper time are separate: the fixed
 * clock alone decides the day, the hour and the minutes the server counts as played.
 */
package com.ss.union.game.sdk.core.user;

import static com.ss.union.game.sdk.core.playtime.LoopbackSetup.idle;
import static org.junit.Assert.assertEquals;

import com.ss.union.game.sdk.core.base.account.AccountUtils;
import com.ss.union.game.sdk.core.playtime.AntiAddictionControl;
import com.ss.union.game.sdk.core.playtime.LoopbackSetup;
import com.ss.union.game.sdk.core.user.timer.UserAntiAddiction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

import lg.union.game.sdk.common.base.util.ResourceUtils;

@RunWith(RobolectricTestRunner.class)
public class UserAntiAddictionTest {

    /**
     * Starts at that server time; advances the looper a minute at a time until results or a dialog.
     */
    private static void playUntil(LoopbackSetup setup, String serverTime, int results) throws Exception {
        // A fixed clock stands still while the looper advances; the parsed local time goes into
        // the default zone and back, so the hour stays as written.
        setup.server.clock = Clock.fixed(LocalDateTime.parse(serverTime).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        AntiAddictionControl.getInstance().start();
        setup.await(() -> {
            // Moving a minute per poll lets timed SDK work fire, while await's sleeps let replies
            // arrive.
            idle(60);
            return setup.results.size() >= results || setup.dialogView("AntiAddictionFragment", "msg_tv") != null;
        });
    }

    @Test
    public void guestAccountPlaysItsHourThenIsTold() throws Exception {
        LoopbackSetup setup = new LoopbackSetup(false);
        try {
            AccountUtils.setAccount("guest-1", true);
            // With the server fixed at 10:00 every request reports the full 60 minutes of an
            // unverified player, so the expected sequence relies on the SDK counting the minutes
            // itself: the second result reminds at 15, the third ends play with -5004.
            playUntil(setup, "2024-03-05T10:00", 3);
            assertEquals(15, setup.results.get(1).canPlayTime);
            assertEquals(-5004, setup.results.get(2).getErrno());
        } finally {
            setup.close();
        }
    }

    /** Night for a non-adult: 201; a used-up day: 206 for a guest, else 203 on a holiday, else 204. */
    @Test
    public void limitsPickTheDialog() throws Exception {
        LoopbackSetup setup = new LoopbackSetup(false);
        // Each case names an account, a server time and the suffix of the expected message
        // resource. Cases without a time first play at 09:00, then resume at 10:01; the server
        // counts 61 minutes since that first request, more than the 60 an unverified player gets.
        String[][] cases = {{"user-0", "2024-03-05T23:00", "real_name_teenager"}, {"guest-2", "2024-03-05", "time_limited"},
                {"user-1", "2024-10-01", "holiday"}, {"user-2", "2024-03-05", "un_holiday"}};
        try {
            for (String[] c : cases) {
                AccountUtils.setAccount(c[0], c[0].startsWith("guest"));
                if (!c[1].contains("T")) {
                    playUntil(setup, c[1] + "T09:00", setup.results.size() + 1);
                    // Stops the timers of the first stretch before the second playUntil starts
                    // them again.
                    UserAntiAddiction.getInstance().cancelAll();
                    c[1] += "T10:01";
                }
                // Integer.MAX_VALUE results never arrive, so this waits for the dialog alone.
                playUntil(setup, c[1], Integer.MAX_VALUE);
                // confirmDialog reads the message and dismisses the dialog, so the next case
                // starts with none open.
                assertEquals(ResourceUtils.getString("lg_tt_ss_anti_addi_" + c[2]), setup.confirmDialog());
            }
        } finally {
            setup.close();
        }
    }
}
