package ru.pelraro.contentapps.engine.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.graphics.Paint;

import com.crashlytics.android.Crashlytics;

import java.util.Locale;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.models.Currency;

/**
 * Engine helpers for screens. The app-flow key of the crash reports follows the screens as they are
 * created and resumed, as the Application and the screens write it.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void onAppCreated(Application application) {
        Crashlytics.setString("app-flow", application.getClass().getSimpleName() + "_onCreate");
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

    /**
     * A currency's rate as shown in the drawer header: two decimals with a dot whatever the device
     * locale, for example 63.4567 gives "63.46".
     */
    public static String formatValue(Currency currency) {
        return String.format(Locale.ENGLISH, "%1$.2f", currency.getRate());
    }

    /**
     * Shares a page through the system chooser titled chooserTitle: the text is the page title, a
     * blank line and the link; the title is also the subject.
     */
    public static void share(Context context, String url, String title, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? url : title + "\n\n" + url);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * A link as a web view loads it: a link without a scheme ("news.example/x" or "//news.example/x")
     * gets https; others are kept.
     */
    public static String prepareUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        url = url.trim();
        if (Uri.parse(url).getScheme() != null) return url;
        return "https://" + (url.startsWith("//") ? url.substring(2) : url);
    }

    /** Columns of the news lists: the span_count resource (two); one without a context. */
    /** The version the service banners' launch counters are kept for (the app's version code). */
    public static int getBannerKey(Context context) {
        return ru.pelraro.ads.mediation.utils.AppUtils.getPackageVersion(context);
    }

    /** The service banners' launch counters, one "banner: count" a line (the settings' banner row). */
    public static String getBannerLaunchesText(Context context) {
        StringBuilder text = new StringBuilder();
        for (String banner : new String[]{"rate_banner", "share_banner", "nps_interview"}) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(banner).append(": ")
                    .append(ru.pelraro.ads.mediation.utils.PreferencesTools.getServiceBannerLaunches(banner, context));
        }
        return text.toString();
    }

    public static int getColumnCount(Context context) {
        return context == null ? 1 : context.getResources().getInteger(R.integer.span_count);
    }

    /** A missing list counts as empty. */
    public static boolean isEmpty(final java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Opens the preferences (the images switch among them) off the main thread when a screen starts
     * before the Application did; dispose of the result to stop it.
     */
    public static io.reactivex.disposables.Disposable loadImages(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return io.reactivex.Completable
                .fromAction(() -> ru.pelraro.mailnews.arch.deprecated.AppPreferences.getInstance().init(app))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, e -> android.util.Log.w("AppUtils", "preferences not loaded", e));
    }

    /** The toolbar's height in pixels: the theme's action bar size (0 when the theme has none). */
    public static int getToolbarHeight(Context context) {
        android.util.TypedValue tv = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return android.util.TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
