package ru.pelraro.contentapps.engine.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;

import com.crashlytics.android.Crashlytics;

import ru.pelraro.mailnews.R;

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

    /**
     * Height of the related block's header line: one line of title text (for example 18sp at
     * density 2 is about 42 px).
     */
    public static float getHeaderHeight(Context context) {
        Paint paint = new Paint();
        paint.setTextSize(context.getResources().getDimension(R.dimen.big_list_item_title_text_size));
        return paint.getFontSpacing();
    }
}
