package ru.pelraro.widget;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the widgets' hosts share: the crash-reporter id MailApp clears and the check whether a
 * package (the separate widget app) is installed.
 */
public class AppWidgetBase {

    /** The crash reporter's app id; MailApp sets none. */
    public static String hockeyAppId;

    /** True when the package is installed on this device. */
    public static boolean hasPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
