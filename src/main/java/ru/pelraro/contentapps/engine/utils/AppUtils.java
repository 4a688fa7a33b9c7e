package ru.pelraro.contentapps.engine.utils;

import android.app.Activity;

import com.crashlytics.android.Crashlytics;

/**
 * Engine helpers for screens. The app-flow key of the crash reports follows the screens as they are
 * created and resumed, as the Application and the screens write it.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void onActivityCreated(Activity activity) {
        Crashlytics.setString("app-flow", activity.getClass().getSimpleName() + "_onCreate");
    }

    public static void onActivityResumed(Activity activity) {
        Crashlytics.setString("app-flow", activity.getClass().getSimpleName() + "_onResume");
    }
}
