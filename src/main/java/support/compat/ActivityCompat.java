/*
 * Wraps Activity calls that differ by platform level and checks and dispatches runtime permission
 * requests. Each nested Api*Impl holder calls the Activity method of the same name directly and
 * checks no platform level itself. requestPermissions first rejects null or empty names. On level
 * 23 and above it lets the activity check the request code and then asks the system. Below 23 it
 * posts a main-thread task that reports each permission's current PackageManager state to the
 * activity's result callback.
 */
package support.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

import base.CompatBase;
import text.StringAppender;
import text.StringBuilders;

public class ActivityCompat extends CompatBase {
    /**
     * Because the value is assigned in the static block and not at the declaration, this is not a
     * compile-time constant, so callers read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_REQUEST_CODE;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    /**
     * Below level 23, requestPermissions calls this itself: the names come in request order and
     * each int is the checkPermission code for the name at the same index.
     */
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);
    }

    /**
     * Runs before the level-23 request is sent, so an exception thrown here stops the request.
     */
    public interface RequestPermissionsRequestCodeValidator {
        void validateRequestPermissionsRequestCode(int i);
    }

    public static class Api16Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int i, Bundle bundle) {
            activity.startActivityForResult(intent, i, bundle);
        }

        /**
         * SendIntentException is checked; it leaves unchanged through sneakyThrow, so this wrapper
         * needs no throws clause and callers still get the original exception.
         */
        public static void startIntentSenderForResult(Activity activity, IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) {
            try {
                activity.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
            } catch (IntentSender.SendIntentException e) {
                // sneakyThrow never returns; writing throw in front of it tells the compiler that
                // this branch ends.
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class Api21Impl {
        public static void finishAfterTransition(Activity activity) {
            activity.finishAfterTransition();
        }

        public static void postponeEnterTransition(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void setEnterSharedElementCallback(Activity activity, SharedElementCallback sharedElementCallback) {
            activity.setEnterSharedElementCallback(sharedElementCallback);
        }

        public static void setExitSharedElementCallback(Activity activity, SharedElementCallback sharedElementCallback) {
            activity.setExitSharedElementCallback(sharedElementCallback);
        }

        public static void startPostponedEnterTransition(Activity activity) {
            activity.startPostponedEnterTransition();
        }
    }

    public static class Api23Impl {
        /**
         * The listener arrives as Object and is cast here, so any other type fails with
         * ClassCastException.
         */
        public static void notifySharedElementsReady(Object obj) {
            ((SharedElementCallback.OnSharedElementsReadyListener) obj).onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity, String[] strArr, int i) {
            activity.requestPermissions(strArr, i);
        }

        public static boolean shouldShowRequestPermissionRationale(Activity activity, String str) {
            return activity.shouldShowRequestPermissionRationale(str);
        }
    }

    /**
     * Every name is checked before anything is requested, so one null or empty entry throws
     * IllegalArgumentException and no request is made; an empty array passes the check.
     */
    public static void requestPermissions(final Activity activity, final String[] strArr, final int i) {
        for (String str : strArr) {
            if (TextUtils.isEmpty(str)) {
                throw new IllegalArgumentException(StringAppender.appendAll(StringBuilders.of("Permission request for permissions "), Arrays.toString(strArr), " must not contain null or empty values"));
            }
        }
        // From level 23 the validator runs before the request. Below 23, an activity without the
        // result callback gets no reply at all.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof RequestPermissionsRequestCodeValidator) {
                ((RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(i);
            }
            Api23Impl.requestPermissions(activity, strArr, i);
        } else if (activity instanceof OnRequestPermissionsResultCallback) {
            // Before API 23 permissions are granted at install time, so report their current state
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                // Posted to the main looper, so this runs after requestPermissions has returned,
                // never inside it.
                @Override
                public void run() {
                    // iArr[i2] belongs to strArr[i2] and holds PERMISSION_GRANTED or
                    // PERMISSION_DENIED as PackageManager reports it.
                    int[] iArr = new int[strArr.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    int length = strArr.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        iArr[i2] = packageManager.checkPermission(strArr[i2], packageName);
                    }
                    ((OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(i, strArr, iArr);
                }
            });
        }
    }
}
