/*
 * Stores the Application for the SDK's static helpers and registers the lifecycle monitor with it.
 */
package lg.union.game.sdk.common.base.utils;

import android.app.Application;
import android.content.Context;

import lg.union.game.sdk.common.base.util.AppLifecycleMonitor;

/**
 * Keeps the game's Application, handed over once by the game's init call.
 */
public class AppHolder {

    private static Application application;

    public static synchronized void init(Application app) {
        // The identity check makes a repeated init with the same Application a no-op, so the
        // monitor is not registered twice on it.
        if (application != app) {
            application = app;
            app.registerActivityLifecycleCallbacks(AppLifecycleMonitor.getInstance());
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
