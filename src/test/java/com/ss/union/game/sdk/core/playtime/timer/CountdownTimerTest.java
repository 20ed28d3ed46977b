/*
 * Exercises CountdownTimer through an anonymous subclass that counts onPause calls. One test
 * checks the curfew arithmetic at fixed clock times; the others run the timer on the paused looper
 * inside a LoopbackSetup, so that stopping and restarting the activity decides whether time
 * counts.
 */
package com.ss.union.game.sdk.core.playtime.timer;

import static com.ss.union.game.sdk.core.playtime.LoopbackSetup.idle;
import static org.junit.Assert.assertEquals;

import com.ss.union.game.sdk.core.playtime.LoopbackSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    private int pauses;
    private final CountdownTimer timer = new CountdownTimer() {
        @Override
        protected void onPause() {
            pauses++;
        }

        @Override
        public void onResume() {
        }
    };

    private long untilCurfew(int hour, int minute, int second) {
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MARCH, 5, hour, minute, second);
        return timer.getMillisUntilCurfew(time.getTimeInMillis());
    }

    @Test
    public void curfewStartsAtTenAndEndsAtEight() {
        assertEquals(0, untilCurfew(7, 59, 59));
        // From 08:00 the curfew at 22:00 is 14 h away, 14 × 3600 × 1000 = 50 400 000 ms; 07:59:59
        // and 22:00 both lie inside it and give 0.
        assertEquals(14 * 3600 * 1000L, untilCurfew(8, 0, 0));
        assertEquals(30 * 1000L, untilCurfew(21, 59, 30));
        assertEquals(0, untilCurfew(22, 0, 0));
    }

    /**
     * Counts only in the foreground: reminders at 30 and 15 minutes left, onPause once at zero.
     */
    @Test
    public void ticksRemindAndEndInTheForegroundOnly() throws Exception {
        LoopbackSetup setup = new LoopbackSetup(true);
        try {
            // After 902 s in the foreground the reminders at 30 and 15 minutes have been sent.
            timer.startTicking(1801);
            idle(2);
            assertEquals(30, setup.results.get(0).canPlayTime);
            idle(900);
            assertEquals(15, setup.results.get(1).canPlayTime);
            setup.activity.pause().stop();
            // The hour in the background must not count: onPause is expected exactly 900
            // foreground seconds after the resume, not earlier, and never a second time.
            idle(3600);
            setup.activity.restart().resume();
            idle(899);
            assertEquals(0, pauses);
            idle(1);
            assertEquals(1, pauses);
            idle(60);
            assertEquals(1, pauses);
        } finally {
            setup.close();
        }
    }

    @Test
    public void curfewReachedInTheBackgroundIsSentOnReturn() throws Exception {
        LoopbackSetup setup = new LoopbackSetup(true);
        try {
            // The expiry falls while the activity is stopped; the result must be held back until
            // resume and then arrive with errno -5002.
            timer.scheduleExpire(1000);
            setup.activity.pause().stop();
            idle(2);
            assertEquals(0, setup.results.size());
            setup.activity.restart().resume();
            assertEquals(-5002, setup.results.get(0).getErrno());
        } finally {
            setup.close();
        }
    }
}
