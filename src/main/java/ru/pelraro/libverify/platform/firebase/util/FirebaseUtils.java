/*
 * Static helpers that check whether Google Play Services can be used and that switch a broadcast
 * receiver component on or off through PackageManager. Each method logs through
 * FirebaseCoreService's log and catches every Throwable. On failure the availability check returns
 * false, and the receiver toggles log the error and return normally.
 */
package ru.pelraro.libverify.platform.firebase.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import ru.pelraro.libverify.platform.core.ILog;
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;

import z6.b_2;
import z6.e_2;

public final class FirebaseUtils {

    public static boolean isPlayServicesAvailable(final Context context) {
        try {
            final ILog log = FirebaseCoreService.getLog();
            final int versionCode = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            // The status comes from GoogleApiAvailability; only the value 0 counts as available,
            // and it is logged in readable form before being compared.
            final int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, e_2.a_5);
            log.d(TAG, String.format("play services api availability: %s", b_2.I(status)));
            // 0 means the services are available
            return status == 0;
        } catch (Throwable ignored) {
            // Catching Throwable rather than Exception also turns linkage errors from the Play
            // Services library into false, so callers never see an exception from this check.
            return false;
        }
    }

    public static <T extends BroadcastReceiver> void disableReceiver(final Context context, final Class<T> receiverClass) {
        final ILog log = FirebaseCoreService.getLog();
        try {
            final ComponentName receiverName = new ComponentName(context, receiverClass);
            final PackageManager pm = context.getPackageManager();

            // PackageManager stores the new state, so it outlasts app restarts; DONT_KILL_APP
            // keeps the system from killing the app's process because of the change.
            pm.setComponentEnabledSetting(receiverName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            log.v(FirebaseUtils.TAG, String.format("disabled receiver: %s", receiverClass.getName()));
        } catch (Throwable ignored) {
            // The error is logged with its throwable and not rethrown, so the caller cannot tell
            // that the receiver kept its previous state.
            log.e(TAG, String.format("failed to disable receiver: %s", receiverClass.getName()), ignored);
        }
    }

    public static <T extends BroadcastReceiver> void enableReceiver(final Context context, final Class<T> receiverClass) {
        final ILog log = FirebaseCoreService.getLog();
        try {
            final ComponentName receiverName = new ComponentName(context, receiverClass);
            final PackageManager pm = context.getPackageManager();

            // Mirrors disableReceiver; calling it on a receiver that is already enabled just
            // writes the same state again.
            pm.setComponentEnabledSetting(receiverName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            log.v(TAG, String.format("enabled receiver: %s", receiverClass.getName()));
        } catch (Throwable ignored) {
            log.e(TAG, String.format("failed to enable receiver: %s", receiverClass.getName()), ignored);
        }
    }

    /**
     * One tag shared by the log lines of all three helpers.
     */
    private static final String TAG = "Utils";
}
