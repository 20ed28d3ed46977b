package com.ss.union.game.sdk.core.playtime.timer;

import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.playtime.stats.AntiAddictionStats;
import com.ss.union.game.sdk.core.realName.RealNameManager;

import lg.union.game.sdk.common.base.util.AppLifecycleMonitor;
import lg.union.game.sdk.common.base.util.AppStateUtils;
import union.game.sdk.core.base.common.utils.log.AdLogger;

import java.util.Calendar;

/**
 * Abstract base for anti-addiction countdowns that run on a main-looper Handler. TickTask runs
 * every tickInterval (1000 ms) and counts remainingSeconds down while the app is in the
 * foreground. ExpireTask calls expire at a time set with scheduleExpire. A ForegroundListener
 * registered in the constructor keeps inForeground current and replays an expiry that arrived in
 * the background. Subclasses implement onPause and onResume and drive startTicking and
 * scheduleExpire. cancelAll removes everything queued on the handler.
 */
public abstract class CountdownTimer {
    private static final String LOG_TAG = "AntiAddiction";

    /**
     * Set by startTicking and decremented once per foreground tick by TickTask.
     */
    int remainingSeconds;
    int tickInterval = 1000;

    /**
     * Set when expiry fires in the background, and cleared once expire notifies in the foreground.
     */
    boolean pendingExpire = false;
    private Runnable expireTask = new ExpireTask(this);
    private Runnable tickTask = new TickTask(this);

    /**
     * All tasks post to the main looper, so ticks and expiry run one at a time on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    boolean inForeground = AppStateUtils.isForeground();

    public CountdownTimer() {
        AppLifecycleMonitor.register(new ForegroundListener(this));
    }

    private void cancelExpire() {
        handler.removeCallbacks(expireTask);
    }

    /**
     * Checks AppStateUtils directly rather than the inForeground field. In the foreground it sends
     * errno -5002 with autoPopup false and then reports the time-up event.
     */
    final void expire() {
        if (AppStateUtils.isForeground()) {
            pendingExpire = false;
            LGAntiAddictionGlobalResult antiAddictionGlobalResult = new LGAntiAddictionGlobalResult();
            antiAddictionGlobalResult.setErrno(LGAntiAddictionGlobalResult.ERRNO_TEENAGER_22_TO_8_POINT_LIMITED);
            antiAddictionGlobalResult.autoPopup = false;
            RealNameManager.getInstance().notifyAntiAddictionResult(antiAddictionGlobalResult);
            AntiAddictionStats.reportInformCp();
        } else { // 设置一个标志位，在下次进入前台时直接回调弹窗
            pendingExpire = true;
        }
    }

    protected abstract void onPause();

    public abstract void onResume();

    private void cancelTick() {
        handler.removeCallbacks(tickTask);
    }

    /**
     * Removes any earlier expiry first, so at most one expiry from this method is pending.
     */
    protected void scheduleExpire(long delayMS) {
        cancelExpire();
        postTask(expireTask, delayMS);
    }

    public void cancelAll() {
        // Passing null removes the tick and expire tasks along with anything else on this handler.
        // Ticking stops because TickTask only reschedules itself when it runs.
        handler.removeCallbacksAndMessages(null); // 移除所有队列任务
        AdLogger.log(LOG_TAG, "stopAllAntiAddictionCountdown " + getClass().getSimpleName());
    }

    /**
     * Example: at 20:15:30 it computes (22-20-1)*3600 = 3600, plus (60-15-1)*60 = 2640, plus 60-30
     * = 30, giving 6270 s = 6,270,000 ms, the time left until 22:00:00. From 22:00 to 07:59 it
     * returns 0, which postTask runs at once. Calendar.getInstance uses the device's default time
     * zone.
     */
    protected long getMillisUntilCurfew(long timestampMS) {
        Calendar curTime = Calendar.getInstance();
        curTime.setTimeInMillis(timestampMS);
        int curHour = curTime.get(Calendar.HOUR_OF_DAY);
        int curMin = curTime.get(Calendar.MINUTE);
        int curSec = curTime.get(Calendar.SECOND);

        long remainingSeconds = 0L;
        long remainingMinutes = 0L;
        long remainingHours = 0L;
        // 距离 22:00 的剩余时间
        if (curHour >= 8 && curHour < 22) {
            remainingHours = (22 - curHour - 1) * 60 * 60;
            remainingMinutes = (60 - curMin - 1) * 60;
            remainingSeconds = (60 - curSec);
        }
        return (remainingHours + remainingMinutes + remainingSeconds) * 1000; // millis
    }

    // seconds 为剩余秒数
    protected void startTicking(int seconds) {
        AdLogger.log(LOG_TAG, "startAntiAddiction time = " + seconds);
        this.remainingSeconds = seconds;

        // Clearing a previous tick first keeps a single chain; two chains would subtract two
        // seconds per second.
        cancelTick();
        handler.postDelayed(tickTask, tickInterval);
    }

    private void postTask(Runnable task, long delayMS) {
        if (task == null) {
            return;
        }

        // A delay of zero or less posts the task to run as soon as the looper is free.
        if (delayMS <= 0) {
            handler.post(task);
        } else {
            handler.postDelayed(task, delayMS);
        }
    }
}
