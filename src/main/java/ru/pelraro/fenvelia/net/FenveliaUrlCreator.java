package ru.pelraro.fenvelia.net;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import ru.pelraro.fenvelia.tracking.TrackerEvent;

/**
 * Builds the ad server urls: platform params of the app and device, and event urls.
 */
public class FenveliaUrlCreator {

    private FenveliaUrlCreator() {
    }

    static Uri.Builder appendPlatformParams(Context context, Uri.Builder builder) {
        return builder.appendQueryParameter("os", "android")
                .appendQueryParameter("osver", Build.VERSION.RELEASE)
                .appendQueryParameter("app", context.getPackageName());
    }

    /**
     * Url of an app event (install or install referrer) for the counter; the referrer is added when known.
     */
    public static String buildEventUrl(Context context, Uri.Builder builder, String counterId, TrackerEvent event,
            String referrer) {
        appendPlatformParams(context, builder)
                .appendQueryParameter("counter", counterId)
                .appendQueryParameter("event", event.getName());
        if (referrer != null) {
            builder.appendQueryParameter("referrer", referrer);
        }
        return builder.build().toString();
    }
}
