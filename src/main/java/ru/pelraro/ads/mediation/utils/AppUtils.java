/*
 * Helpers that read the app's own version code and start an AsyncTask, on the shared thread pool
 * executor from API 11 up.
 */
package ru.pelraro.ads.mediation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

public class AppUtils {

    public static int getPackageVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {/**ignore*/}
        // Zero is returned when the package lookup throws.
        return 0;
    }

    @SuppressLint("NewApi")
    public static <Params, Progress, Result> void safeRunOnExecutor(AsyncTask<Params, Progress, Result> task, Params... params) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                task.execute(params);
            }
        } catch (Throwable t) {
            // Any failure to start the task is printed and swallowed, so the caller gets no
            // signal.
            t.printStackTrace();
        }
    }
}
