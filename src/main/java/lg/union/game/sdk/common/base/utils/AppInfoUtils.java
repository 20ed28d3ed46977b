/*
 * Reads the host package's info through AppHolder's context, returning "" and 0 instead of failing
 * when the package cannot be found.
 */
package lg.union.game.sdk.common.base.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The host app's package name and version, from the PackageManager.
 */
public class AppInfoUtils {

    public static String getPackageName() {
        return AppHolder.getContext().getPackageName();
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // The long version code is cast to int, which keeps only its low 32 bits.
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    private static PackageInfo getPackageInfo() {
        try {
            return AppHolder.getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
