/*
 * Static helpers that turn app actions into named analytics events. Most methods build an
 * EventParams map, or pass null, and hand it to logEvent. logEvent writes a debug line under the
 * tag FlurryAgent and then calls c.a with the event id and, when present, the map. No state is
 * kept between calls.
 */
package ru.pelraro.contentapps.engine.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class FlurryEvents {
    private static void logEvent(String eventID, EventParams params) {
        // A null map selects the one-argument c.a call, so RateAppFromSettings and the push-click
        // events carry no parameters.
        if (params == null) {
            Log.d("FlurryAgent", eventID);
            com.flurry.android.c.a(eventID);
        } else {
            Log.d("FlurryAgent", eventID + " " + params.toString());
            com.flurry.android.c.a(eventID, params);
        }
    }

    public static void logArticleRead(String rubric, boolean openFromPush) {
        logEvent("Article_Read", //$NON-NLS-1$
                new EventParams("Rubric",rubric,
                                "fromPush",Boolean.toString(openFromPush))); //$NON-NLS-1$
    }


    public static void logRubricOpen(String rubric) {

        // A null or empty rubric logs nothing at all, while logArticleRead puts whatever rubric it
        // is given.
        if (!TextUtils.isEmpty(rubric)) {
            logEvent("Rubric",new EventParams("Rubric",rubric)); //$NON-NLS-1$
        }
    }

    public static void logGalleryOpen(int number) {
        logEvent("Main_Gallery", //$NON-NLS-1$
                new EventParams("Number",Long.toString(number))); //$NON-NLS-1$
        }

    public static void logShare(String rubric, int action) {
        String type;
        // Actions 2, 3 and 4 each get their own Type label; any other code, including 0, 1 or
        // negatives, gets the default label.
        switch (action) {
            case 2:
                type = "открыть в браузере"; //$NON-NLS-1$
                break;
            case 3:
                type = "ссылка"; //$NON-NLS-1$
                break;
            case 4:
                type = "e-mail"; //$NON-NLS-1$
                break;
            default:
                type = "мой мир"; //$NON-NLS-1$
        }
        logEvent("Share", //$NON-NLS-1$
                new EventParams("Rubric", rubric, "Type", type)); //$NON-NLS-1$
    }

    public static void logComments(String type, int amount) {

        logEvent("Comments", //$NON-NLS-1$
                new EventParams("Type",type,
                                "Number",Long.toString(amount))); //$NON-NLS-1$
    }

    public static void logFavourite(String action, String rubric) {
        EventParams p = new EventParams("Type",action); //$NON-NLS-1$
        // A null rubric leaves the Rubric key out entirely instead of sending a null value.
        if (rubric !=null ) {
            p.put("Rubric",rubric); //$NON-NLS-1$
        }
        logEvent("Favourite",p); //$NON-NLS-1$
    }

    public static void logRateAppFromSettings() {
        logEvent("RateAppFromSettings",(EventParams)null); //$NON-NLS-1$
    }

    public static void logDevice() {
        logEvent("Device",new EventParams("Device","SmartPhone")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public static void logInformer(String type) {
        logEvent("Informer", //$NON-NLS-1$
                new EventParams("Type", type)); //$NON-NLS-1$
    }

    public static void logPushClick() {
        // Uses the current time in the device's default time zone. Each range includes its start
        // hour and excludes its end, so 12:05 counts as 12_18, while 7:59 and 0:30 fall into the
        // last branch.
        Calendar cal = new GregorianCalendar();
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        String eventName;

        if (8 <= hourOfDay && hourOfDay < 12 ) { // [8,12)
            eventName = "click_push_8_12"; //$NON-NLS-1$
        }
        else if (12 <= hourOfDay && hourOfDay < 18 ) { // [12,18)
            eventName = "click_push_12_18"; //$NON-NLS-1$
        }
        else if (18 <= hourOfDay && hourOfDay < 21 ) { // [18,21)
            eventName = "click_push_18_21"; //$NON-NLS-1$
        }
        else { // [21,8)
            eventName = "click_push_21_8"; //$NON-NLS-1$
        }
        logEvent(eventName, (EventParams)null);
    }
}
