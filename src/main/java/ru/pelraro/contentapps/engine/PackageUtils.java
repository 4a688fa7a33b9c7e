package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package queries of the engine.
 */
public class PackageUtils {

    /** The versionName of the installed package; "" when the package is not installed. */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
