/*
 * Static helpers shared across the app: dates formatted relative to today, picking the current
 * entry in a weather list, trimming currency strings, null-safe comparisons, and launching intents
 * for the app store, feedback mail and the system app-details screen. getDateString depends on
 * labels that init(Context) caches in static fields. If init has not run, those labels are null
 * and are concatenated as "null".
 */
package ru.vellavio.mailnews.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.fragments.AboutFragment;
import ru.vellavio.mailnews.fragments.WeatherFragment;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.mailnews.UpdatesChecker;
import ru.pelraro.widget.R;

public class Utils {

    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    private static final String APP_PKG_NAME_22 = "pkg";
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
    public final static int APP_INFO_EXTERNAL = 0x00040000;

    /**
     * Local midnight of the current day, in the default time zone.
     */
    public static long getDayBeginInMillis() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static <E> boolean isEmptyOrNull(Collection<E> c) {
        return c == null || c.isEmpty();
    }

    /**
     * Only bitmap-backed drawables are handed to the loader for recycling. The view itself still
     * references the drawable afterwards.
     */
    public static void recycleImageView(ImageView view) {
        Drawable d = view.getDrawable();
        if (d != null && d instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) d).getBitmap();
            NewsBlocImgLoader.INSTANCE.recycle(bmp);
        }
    }

    // date / time utils

    static String g_today;
    /**
     * Localized "today" and "yesterday" prefixes, set by init and read by getDateString.
     */
    static String g_yesterday;

    public static void init(Context context) {
        g_today = context.getString(R.string.today);
        g_yesterday = context.getString(R.string.yesterday);
    }

    /**
     * Compares the date against local midnight today and then yesterday. A time at 09:05 yesterday
     * gives the yesterday label plus " 9:05". Older dates in the current year show day, month and
     * time, and dates from earlier years show day, month and year. Future dates count as today.
     * curYear is read before the calendar is reset and reused.
     */
    public static String getDateString(long date) {
        GregorianCalendar cal = new GregorianCalendar();
        int curYear = cal.get(Calendar.YEAR);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String text;
        if (date >= cal.getTimeInMillis()) {
            text = g_today + " " + DateFormat.format("k:mm", date).toString();
        } else {
            // Calendar.add rolls correctly across month and year boundaries, so on the first of a
            // month this still lands on the previous day.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            if (date >= cal.getTimeInMillis()) {
                text = g_yesterday + " " + DateFormat.format("k:mm", date).toString();
            } else {
                cal.setTimeInMillis(date);
                int year = cal.get(Calendar.YEAR);
                text = (year < curYear) ?
                        DateFormat.format("dd MMMM yyyy", date).toString() :
                        DateFormat.format("dd MMMM k:mm", date).toString();
            }
        }
        return text;
    }

    /**
     * Scans from the end for the last entry whose millisecond date is not in the future. With
     * dates at 08:00, 11:00 and 14:00 and now at 12:00 it returns 1. An empty list, or one where
     * every entry is in the future, gives 0.
     */
    public static int getWeatherPos(List<Weather> weatherResult) {
        int result = 0;
        long now = System.currentTimeMillis();
        for (int i = weatherResult.size() - 1; i >= 0; --i) {
            Weather w = weatherResult.get(i);
            if (w.getDate() <= now) {
                result = i;
                break;
            }
        }
        return result;
    }

    public static void goMarket(Context context) {
        goMarket(context, context.getPackageName());
    }

    /**
     * The URI scheme depends on AboutFragment.isSamsung. Any Throwable from startActivity, such as
     * when no activity handles the scheme, is swallowed, so nothing happens.
     */
    public static void goMarket(Context context, final String pkg) {
        String url;
        if (AboutFragment.isSamsung) {
            url = "samsungapps://productdetail/";
        } else {
            url = "market://details?id=";
        }
        url += pkg;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url)));
        } catch (Throwable thr) {

        }
    }

    /**
     * The body starts with two blank lines, then lists OS, device and app version. A user line is
     * added only when a user name is set, and "===" ends the block. The version string is also
     * appended directly to the subject.
     */
    public static void sendFeedback(Context context) {

        String body = "\n\n" + context.getString(R.string.app_info);
        String delim = ": ";
        body += context.getString(R.string.app_info_os) + delim + "Android " +
                Build.VERSION.RELEASE + "\n";
        body += context.getString(R.string.app_info_device) + delim + Build.MODEL + "\n";
        String ver = UpdatesChecker.getPackageVersion(context, context.getPackageName());
        body += context.getString(R.string.app_info_app) + delim +
                context.getString(R.string.app_name) + " " + ver;

        body += "\n";
        if (!TextUtils.isEmpty(PrefManager.INSTANCE.getUserName())) {
            body += context.getString(R.string.app_info_user) + delim + PrefManager.INSTANCE.getUserName()
                    + "\n";
        }
        body += "===\n";

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{"feedback@support.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                context.getString(R.string.feedback_subject) + ver);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(emailIntent,
                "Отправить по e-mail"));

    }

    /**
     * Bit test on ApplicationInfo.flags. The mask is a positive single bit, so "> 0" is equivalent
     * to "!= 0".
     */
    public static boolean isAppInSDCard(Context context) {

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return (applicationInfo.flags & APP_INFO_EXTERNAL) > 0;
    }

    public static void showInstalledAppDetails(Context context) {

        final String packageName = context.getPackageName();
        final Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // From API 9 the documented settings action is used with a package: URI. Older levels
        // address the settings class directly, and the extra's key differs between level 8 and
        // below.
        if (apiLevel >= 9) { // 2.3 and above
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            final Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
        } else { // below 2.3
            final String appPkgName = (apiLevel == 8 ? APP_PKG_NAME_22 : APP_PKG_NAME_21);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(APP_DETAILS_PACKAGE_NAME, APP_DETAILS_CLASS_NAME);
            intent.putExtra(appPkgName, packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the last comma as the decimal point; null or empty input is returned unchanged. Without
     * the informer flag, an all-zero fraction is cut: "12,00" and "12," become "12", while "12,50"
     * stays. With the flag, the fraction is cut to at most two digits: "12,3456" becomes "12,34",
     * and "12,3" is kept.
     */
    public static String trimCurrency(String val, final boolean informer) {
        if (!TextUtils.isEmpty(val)) {
            int index = val.lastIndexOf(',');
            if (index >= 0) {
                if (!informer) {
                    for (int i = index + 1; i < val.length(); ++i) {
                        if (val.charAt(i) != '0') {
                            return val;
                        }
                    }
                    val = val.substring(0, index);

                } else {
                    ++index; // first char after ','
                    if (index + 2 < val.length()) {
                        val = val.substring(0, index + 2); // 2 digits max
                    }
                }
            }
        }
        return val;
    }

    /**
     * Null-safe equality: two nulls are equal, and one null is not equal to anything else.
     */
    public static boolean strEquals(String s1, String s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null && s2 != null || s1 != null && s2 == null) {
            return false;
        }
        return s1.equals(s2);
    }

    /**
     * Prefers WeatherFragment's city when a non-negative geo id and a city name are both set,
     * otherwise the informer city from preferences. The result is trimmed but may still be null or
     * empty.
     */
    public static String getWeatherCityName() {
        String ret;
        if (WeatherFragment.weatherGeoId >= 0 && WeatherFragment.weatherCity != null) {
            ret = WeatherFragment.weatherCity;
        } else {
            ret = PrefManager.INSTANCE.getCityNameForInformers();
        }
        if (!TextUtils.isEmpty(ret)) {
            ret = ret.trim();
        }

        return ret;
    }

    /** A rate kept as a number, formatted as the parser formats it and then trimmed as above. */
    public static String trimCurrency(double val, final boolean informer) {
        // The trimming only takes effect if formatRate uses ',' as the decimal separator;
        // otherwise the formatted string comes back unchanged.
        return trimCurrency(RateFormatter.getInstance().formatRate(val), informer);
    }
}
