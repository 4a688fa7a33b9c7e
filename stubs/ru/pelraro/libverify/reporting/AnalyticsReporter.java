// Stand-in for the phone-verification SDK's (libverify) event reporter: the SDK's analytics can't be had, so an
// event is only logged.
package ru.pelraro.libverify.reporting;

import android.content.Context;
import android.util.Log;

public final class AnalyticsReporter {

    private AnalyticsReporter() {
    }

    public static void report(Context context, Object event) {
        Log.d("AnalyticsReporter", String.valueOf(event));
    }
}
