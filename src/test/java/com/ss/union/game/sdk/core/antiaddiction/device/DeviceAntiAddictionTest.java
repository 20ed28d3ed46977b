/*
 * Runs the device-level countdown through a LoopbackSetup, moving the clock forward with idle and
 * reading the results it records.
 */
package com.ss.union.game.sdk.core.antiaddiction.device;

import static com.ss.union.game.sdk.core.playtime.LoopbackSetup.idle;
import static org.junit.Assert.assertEquals;

import com.ss.union.game.sdk.core.antiaddiction.store.AntiAddictionStorage;
import com.ss.union.game.sdk.core.playtime.AntiAddictionControl;
import com.ss.union.game.sdk.core.playtime.LoopbackSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionTest {

    /**
     * An unverified device gets 60 minutes: reminders at 30 and 15 minutes left, -5001 at zero;
     * stopCountdown cancels a running countdown.
     */
    @Test
    public void unverifiedDeviceCountsDownItsPlayTime() throws Exception {
        LoopbackSetup setup = new LoopbackSetup(true);
        try {
            AntiAddictionControl.getInstance().start();
            // Waits until the device time stored by start holds a user id.
            setup.await(() -> !AntiAddictionStorage.Device.getTime().userId.isEmpty());
            assertEquals(60, AntiAddictionStorage.Device.getPlayLimitMinutes());
            // 30 * 60 + 1 goes one past the 1800 mark at which 30 of the 60 minutes remain.
            idle(30 * 60 + 1);
            assertEquals(30, setup.results.get(0).canPlayTime);
            idle(15 * 60);
            assertEquals(15, setup.results.get(1).canPlayTime);
            assertEquals(-5005, setup.results.get(1).getErrno());
            // The running total of 1801 + 900 + 960 = 3661 passes 3600, the end of the 60 minutes.
            idle(16 * 60);
            assertEquals(-5001, setup.results.get(2).getErrno());

            AntiAddictionControl.getInstance().start();
            setup.await(() -> !AntiAddictionStorage.Device.getTime().userId.isEmpty());
            AntiAddictionControl.getInstance().stopCountdown();
            idle(61 * 60);
            // No new result arrives after stopCountdown, even past a full 61 minutes, so the count
            // stays at 3.
            assertEquals(3, setup.results.size());
        } finally {
            setup.close();
        }
    }
}
