/*
 * Reports whether the com.facebook.katana package is installed by asking the package manager for
 * its application info.
 */
package ru.pelraro.ads.mediation.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AdNetworkUtils {

    public static boolean isFacebookAppInstalled(Context context) {
        try {
            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            /**
             * ignore
             */
        } catch (final Exception ex) {
            /**
             * ignore
             */
        }
        // Any caught exception, not only a missing package, reads as not installed.
        return false;
    }
}
