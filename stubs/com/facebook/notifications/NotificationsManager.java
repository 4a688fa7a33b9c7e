// Stand-in for the Facebook in-app notifications SDK (an outside push-card service that is not
// rebuilt here): no payload is a Facebook card, so nothing is presented and callers build their own
// notification.
package com.facebook.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class NotificationsManager {

    private NotificationsManager() {
    }

    public static boolean canPresentCard(Bundle payload) {
        return false;
    }

    public static void presentNotification(Context context, Bundle payload, Intent contentIntent) {
    }

    public static void presentCardFromNotification(Activity activity, Intent intent) {
    }
}
