/*
 * Looks up strings by resource name at run time through the Application held by AppHolder, which
 * must be initialised first.
 */
package lg.union.game.sdk.common.base.util;

import android.content.Context;

import lg.union.game.sdk.common.base.utils.AppHolder;

public class ResourceUtils {

    /**
     * The app's string resource of that name, or "" when there is none.
     */
    public static String getString(String name) {
        Context context = AppHolder.getContext();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
