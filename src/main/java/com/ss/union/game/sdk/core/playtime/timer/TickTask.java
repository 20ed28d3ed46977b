/*
 * One-second tick of CountdownTimer. In the foreground, each run checks remainingSeconds before
 * decrementing it. At 1800 and at 900 it sends the pre-reminder -5005 with canPlayTime set to 30
 * or 15 minutes. At zero or below it calls onPause, reports time-up, cancels all tasks and stops.
 * In the background it neither counts nor warns but keeps reposting, so the countdown pauses.
 */
package com.ss.union.game.sdk.core.playtime.timer;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.playtime.stats.AntiAddictionStats;
import com.ss.union.game.sdk.core.realName.RealNameManager;

class TickTask implements Runnable {
    final CountdownTimer owner;

    TickTask(CountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Example: startTicking(1801) makes the first run see 1801 and decrement it, so the next
        // run sees 1800 and sends the 30-minute warning.
        if (owner.inForeground) {
            if (owner.remainingSeconds <= 0) {
                owner.onPause();
                AntiAddictionStats.reportInformCp();
                owner.cancelAll();
                // Returning here skips the repost below, which ends the tick chain.
                return;
            } else if (owner.remainingSeconds == 1800) {
                LGAntiAddictionGlobalResult antiAddictionGlobalResult = new LGAntiAddictionGlobalResult();
                antiAddictionGlobalResult.setErrno(LGAntiAddictionGlobalResult.ERRNO_ANTI_PRE_REMINDER);
                antiAddictionGlobalResult.autoPopup = false;
                antiAddictionGlobalResult.canPlayTime = 30;
                RealNameManager.getInstance().notifyAntiAddictionResult(antiAddictionGlobalResult);
            } else if (owner.remainingSeconds == 900) {
                LGAntiAddictionGlobalResult antiAddictionGlobalResult = new LGAntiAddictionGlobalResult();
                antiAddictionGlobalResult.setErrno(LGAntiAddictionGlobalResult.ERRNO_ANTI_PRE_REMINDER);
                antiAddictionGlobalResult.autoPopup = false;
                antiAddictionGlobalResult.canPlayTime = 15;
                RealNameManager.getInstance().notifyAntiAddictionResult(antiAddictionGlobalResult);
            }
            owner.remainingSeconds--;
        }
        // Reposts itself every interval, even in the background, so counting resumes with the next
        // tick after the app returns.
        owner.handler.postDelayed(this, owner.tickInterval);
    }
}
