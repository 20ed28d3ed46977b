/*
 * Counts started activities to turn activity lifecycle events into app foreground and background
 * events for registered callbacks, and remembers the latest started or resumed activity. It
 * receives events only after AppHolder.init registers the singleton with the Application.
 */
package lg.union.game.sdk.common.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the started activities and the one in front; tells its callbacks when the app goes to the
 * foreground and to the background.
 */
public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onForeground(Activity activity);

        void onBackground();
    }

    private static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

    /**
     * Copy-on-write, so a callback can be registered while a notification loop is iterating.
     */
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private int startedCount;
    /**
     * Weak, so the monitor does not keep a finished activity alive; getTopActivity may therefore
     * return null.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public static void register(Callback callback) {
        INSTANCE.callbacks.add(callback);
    }

    boolean isForeground() {
        return startedCount > 0;
    }

    public Activity getTopActivity() {
        return top.get();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        top = new WeakReference<>(activity);
        // Only the 0-to-1 transition notifies: starting A and then B gives one onForeground, and
        // it carries A.
        if (startedCount++ == 0) {
            for (Callback callback : callbacks) {
                callback.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 check keeps the count from going negative for a stop without a counted start;
        // stopping A and then B notifies only on B, when the count reaches zero.
        if (startedCount > 0 && --startedCount == 0) {
            for (Callback callback : callbacks) {
                callback.onBackground();
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
