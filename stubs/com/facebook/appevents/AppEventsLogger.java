// Stand-in for the Facebook SDK's AppEventsLogger (an outside analytics service that is not rebuilt
// here): events are accepted and go nowhere.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void deactivateApp(Context context) {
    }

    public static void setPushNotificationsRegistrationId(String registrationId) {
    }

    public void logPushNotificationOpen(Bundle payload) {
    }
}
