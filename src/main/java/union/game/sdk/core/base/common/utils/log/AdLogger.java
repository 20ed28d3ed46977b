/*
 * Forwards SDK messages to Android's debug log under the given tag.
 */
package union.game.sdk.core.base.common.utils.log;

import android.util.Log;

/**
 * The SDK's one logger.
 */
public class AdLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
