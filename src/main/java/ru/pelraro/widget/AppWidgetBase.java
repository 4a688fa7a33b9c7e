package ru.pelraro.widget;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.Serializable;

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

    /** One news a widget row shows, handed on in the "articles" extra of its click broadcast. */
    public static class NewsEntry implements Serializable {
        private static final long serialVersionUID = 1L;
        public long id;
        public String title;
        public String preview;
        public long date;
    }
}
