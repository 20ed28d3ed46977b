/*
 * Dispatches work between the Android main looper and a background thread pool.
 */
package union.game.sdk.core.base.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's two threads of work: the main thread, and one background executor.
 */
public class MediationThreads {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and creates new ones as tasks arrive, so background tasks
     * may run at the same time.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /**
     * Runs at once when called on the main thread; posts to the main looper otherwise.
     */
    public static void runOnMainThread(Runnable runnable) {
        // The inline path means a caller on the main thread sees the runnable finish before this
        // method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
