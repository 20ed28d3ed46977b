/*
 * Exposes the monitor's started-activity count as a static call for code outside its package.
 */
package lg.union.game.sdk.common.base.util;

public class AppStateUtils {

    /**
     * True while at least one of the app's activities is started.
     */
    public static boolean isForeground() {
        return AppLifecycleMonitor.getInstance().isForeground();
    }
}
