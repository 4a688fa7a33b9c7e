/*
 * Maps a weather icon URL to a drawable resource id. The numeric code in the URL's last path
 * segment selects an entry from one of two code-keyed tables, both filled once in the static
 * initializer. If the URL cannot be parsed and an app id is given, a report is built from the
 * widget state and the URL and handed to the hockey classes; in either failure case -1 is
 * returned. Callers get the shared object through getInstance, because the constructor is private.
 */
package ru.pelraro.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import net.hockeyapp.android.b_2;
import net.hockeyapp.android.c_2;
import net.hockeyapp.android.d_2;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.widget.WidgetState;

public class WeatherIconHelperAppWidget {

    public static String defaultText = "";

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static WeatherIconHelperAppWidget instance;

    /**
     * Keys run 1 to 8, 10 to 38 and 41 to 60, so codes 9, 39 and 40 have no entry.
     * SparseIntArray.get returns 0 for a missing key, so those codes resolve to resource id 0
     * rather than -1.
     */
    private static SparseIntArray iconResByCode = new SparseIntArray();
    /**
     * Holds the same key set as iconResByCode, so a code that resolves in one table also resolves
     * in the other.
     */
    private static SparseIntArray widgetIconResByCode;
    static {
        // The keys are appended in strictly increasing order, which is the order
        // SparseIntArray.append handles without re-sorting.
        iconResByCode.append(1, AppResources.drawable.www01);
        iconResByCode.append(2, AppResources.drawable.www02);
        iconResByCode.append(3, AppResources.drawable.www03);
        iconResByCode.append(4, AppResources.drawable.www04);
        iconResByCode.append(5, AppResources.drawable.www05);
        iconResByCode.append(6, AppResources.drawable.www06);
        iconResByCode.append(7, AppResources.drawable.www07);
        iconResByCode.append(8, AppResources.drawable.www08);
        iconResByCode.append(10, AppResources.drawable.www10);
        iconResByCode.append(11, AppResources.drawable.www11);
        iconResByCode.append(12, AppResources.drawable.www12);
        iconResByCode.append(13, AppResources.drawable.www13);
        iconResByCode.append(14, AppResources.drawable.www14);
        iconResByCode.append(15, AppResources.drawable.www15);
        iconResByCode.append(16, AppResources.drawable.www16);
        iconResByCode.append(17, AppResources.drawable.www17);
        iconResByCode.append(18, AppResources.drawable.www18);
        iconResByCode.append(19, AppResources.drawable.www19);
        iconResByCode.append(20, AppResources.drawable.www20);
        iconResByCode.append(21, AppResources.drawable.www21);
        iconResByCode.append(22, AppResources.drawable.www22);
        iconResByCode.append(23, AppResources.drawable.www23);
        iconResByCode.append(24, AppResources.drawable.www24);
        iconResByCode.append(25, AppResources.drawable.www25);
        iconResByCode.append(26, AppResources.drawable.www26);
        iconResByCode.append(27, AppResources.drawable.www27);
        iconResByCode.append(28, AppResources.drawable.www28);
        iconResByCode.append(29, AppResources.drawable.www29);
        iconResByCode.append(30, AppResources.drawable.www30);
        iconResByCode.append(31, AppResources.drawable.www31);
        iconResByCode.append(32, AppResources.drawable.www32);
        iconResByCode.append(33, AppResources.drawable.www33);
        iconResByCode.append(34, AppResources.drawable.www34);
        iconResByCode.append(35, AppResources.drawable.www35);
        iconResByCode.append(36, AppResources.drawable.www36);
        iconResByCode.append(37, AppResources.drawable.www37);
        iconResByCode.append(38, AppResources.drawable.www38);
        iconResByCode.append(41, AppResources.drawable.www41);
        iconResByCode.append(42, AppResources.drawable.www42);
        iconResByCode.append(43, AppResources.drawable.www43);
        iconResByCode.append(44, AppResources.drawable.www44);
        iconResByCode.append(45, AppResources.drawable.www45);
        iconResByCode.append(46, AppResources.drawable.www46);
        iconResByCode.append(47, AppResources.drawable.www47);
        iconResByCode.append(48, AppResources.drawable.www48);
        iconResByCode.append(49, AppResources.drawable.www49);
        iconResByCode.append(50, AppResources.drawable.www50);
        iconResByCode.append(51, AppResources.drawable.www51);
        iconResByCode.append(52, AppResources.drawable.www52);
        iconResByCode.append(53, AppResources.drawable.www53);
        iconResByCode.append(54, AppResources.drawable.www54);
        iconResByCode.append(55, AppResources.drawable.www55);
        iconResByCode.append(56, AppResources.drawable.www56);
        iconResByCode.append(57, AppResources.drawable.www57);
        iconResByCode.append(58, AppResources.drawable.www58);
        iconResByCode.append(59, AppResources.drawable.www59);
        iconResByCode.append(60, AppResources.drawable.www60);

        widgetIconResByCode = new SparseIntArray();
        widgetIconResByCode.append(1, AppResources.drawable.appwidget1);
        widgetIconResByCode.append(2, AppResources.drawable.appwidget2);
        widgetIconResByCode.append(3, AppResources.drawable.appwidget3);
        widgetIconResByCode.append(4, AppResources.drawable.appwidget4);
        widgetIconResByCode.append(5, AppResources.drawable.appwidget5);
        widgetIconResByCode.append(6, AppResources.drawable.appwidget6);
        widgetIconResByCode.append(7, AppResources.drawable.appwidget7);
        widgetIconResByCode.append(8, AppResources.drawable.appwidget8);
        widgetIconResByCode.append(10, AppResources.drawable.appwidget10);
        widgetIconResByCode.append(11, AppResources.drawable.appwidget11);
        widgetIconResByCode.append(12, AppResources.drawable.appwidget12);
        widgetIconResByCode.append(13, AppResources.drawable.appwidget13);
        widgetIconResByCode.append(14, AppResources.drawable.appwidget14);
        widgetIconResByCode.append(15, AppResources.drawable.appwidget15);
        widgetIconResByCode.append(16, AppResources.drawable.appwidget16);
        widgetIconResByCode.append(17, AppResources.drawable.appwidget17);
        widgetIconResByCode.append(18, AppResources.drawable.appwidget18);
        widgetIconResByCode.append(19, AppResources.drawable.appwidget19);
        widgetIconResByCode.append(20, AppResources.drawable.appwidget20);
        widgetIconResByCode.append(21, AppResources.drawable.appwidget21);
        widgetIconResByCode.append(22, AppResources.drawable.appwidget22);
        widgetIconResByCode.append(23, AppResources.drawable.appwidget23);
        widgetIconResByCode.append(24, AppResources.drawable.appwidget24);
        widgetIconResByCode.append(25, AppResources.drawable.appwidget25);
        widgetIconResByCode.append(26, AppResources.drawable.appwidget26);
        widgetIconResByCode.append(27, AppResources.drawable.appwidget27);
        widgetIconResByCode.append(28, AppResources.drawable.appwidget28);
        widgetIconResByCode.append(29, AppResources.drawable.appwidget29);
        widgetIconResByCode.append(30, AppResources.drawable.appwidget30);
        widgetIconResByCode.append(31, AppResources.drawable.appwidget31);
        widgetIconResByCode.append(32, AppResources.drawable.appwidget32);
        widgetIconResByCode.append(33, AppResources.drawable.appwidget33);
        widgetIconResByCode.append(34, AppResources.drawable.appwidget34);
        widgetIconResByCode.append(35, AppResources.drawable.appwidget35);
        widgetIconResByCode.append(36, AppResources.drawable.appwidget36);
        widgetIconResByCode.append(37, AppResources.drawable.appwidget37);
        widgetIconResByCode.append(38, AppResources.drawable.appwidget38);
        widgetIconResByCode.append(41, AppResources.drawable.appwidget41);
        widgetIconResByCode.append(42, AppResources.drawable.appwidget42);
        widgetIconResByCode.append(43, AppResources.drawable.appwidget43);
        widgetIconResByCode.append(44, AppResources.drawable.appwidget44);
        widgetIconResByCode.append(45, AppResources.drawable.appwidget45);
        widgetIconResByCode.append(46, AppResources.drawable.appwidget46);
        widgetIconResByCode.append(47, AppResources.drawable.appwidget47);
        widgetIconResByCode.append(48, AppResources.drawable.appwidget48);
        widgetIconResByCode.append(49, AppResources.drawable.appwidget49);
        widgetIconResByCode.append(50, AppResources.drawable.appwidget50);
        widgetIconResByCode.append(51, AppResources.drawable.appwidget51);
        widgetIconResByCode.append(52, AppResources.drawable.appwidget52);
        widgetIconResByCode.append(53, AppResources.drawable.appwidget53);
        widgetIconResByCode.append(54, AppResources.drawable.appwidget54);
        widgetIconResByCode.append(55, AppResources.drawable.appwidget55);
        widgetIconResByCode.append(56, AppResources.drawable.appwidget56);
        widgetIconResByCode.append(57, AppResources.drawable.appwidget57);
        widgetIconResByCode.append(58, AppResources.drawable.appwidget58);
        widgetIconResByCode.append(59, AppResources.drawable.appwidget59);
        widgetIconResByCode.append(60, AppResources.drawable.appwidget60);
    }

    /**
     * The class has no instance fields, so every caller gets identical behaviour from the one
     * shared object.
     */
    public static WeatherIconHelperAppWidget getInstance() {
        if (instance == null) {
            instance = new WeatherIconHelperAppWidget();
        }
        return instance;
    }

    /**
     * Results have three kinds: a drawable id for a mapped code, 0 for a parsed code with no entry
     * (for example "a/9.png"), and -1 when parsing throws. For example, "a/b/12.png" with
     * isWidgetIcon true yields appwidget12, and with false yields www12.
     */
    public int getWeatherIconRes(Context context, String url, String appId, boolean isWidgetIcon) {
        int imgCode;
        try {
            imgCode = parseIconCode(url);
        } catch (Throwable e) {
            // With no app id there is nothing to report under, so failure is signalled only by the
            // -1 result.
            if (TextUtils.isEmpty(appId)) {
                return -1;
            }

            // Reads WidgetState.current, so that object must be non-null here; otherwise a
            // NullPointerException is thrown out of this catch block instead of -1 being returned.
            StringBuilder crashInfo = new StringBuilder();
            crashInfo.append("Widget - bad weather icon").append('\n');
            crashInfo.append("UID = " + WidgetState.current.uid).append('\n');
            crashInfo.append("geoId = " + String.valueOf(WidgetState.current.geoId)).append('\n');
            crashInfo.append("device = " + context.getString(AppResources.string.device)).append('\n');
            crashInfo.append("ImgUrl = " + url).append('\n');

            // The report text becomes the message and the parse failure becomes the cause, so both
            // appear in the created exception info.
            TestHockeyCrash testCrash = new TestHockeyCrash(crashInfo.toString(), e);
            c_2 hockeyExceptionInfo = HockeyCrashHelper.createExceptionInfo(testCrash, crashInfo.toString());
            d_2.a(testCrash, hockeyExceptionInfo);

            // The same exception info object built above is passed here with the context and app
            // id; -1 is returned after this call completes.
            b_2.a(context, appId,
                    hockeyExceptionInfo);

            return -1;
        }

        return selectIconRes(imgCode, isWidgetIcon);
    }

    /**
     * The flag chooses which table to read. A code missing from the chosen table yields 0.
     */
    private int selectIconRes(int iconCode, boolean isWidgetIcon) {
        if (isWidgetIcon) {
            return widgetIconResByCode.get(iconCode);
        }

        return iconResByCode.get(iconCode);
    }

    // The icon code is the numeric file name in the last path segment, e.g. ".../12.png"
    private int parseIconCode(String url) {
        // Trace for "a/b/12.png": the split gives ["a", "b", "12.png"], the '.' is at index 2, and
        // substring(0, 2) is "12", which parses to 12. String.split drops trailing empty strings,
        // so "a/12.png/" still ends in "12.png". For "12.5.png" the first '.' is used, giving 12.
        String[] split = url.split("/");

        int index = split[split.length -1 ].indexOf(".");

        return Integer.parseInt(split[split.length - 1].substring(0, index));
    }

    /**
     * Private so that instances are obtained only through getInstance.
     */
    private WeatherIconHelperAppWidget() {
    }

    /**
     * Unchecked wrapper thrown by no shown code; it only carries the report text and the original
     * failure into the exception info.
     */
    public static class TestHockeyCrash extends IllegalStateException {
        private static final long serialVersionUID = 1L;

        public TestHockeyCrash(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }
}
