package ru.vellavio.mailnews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.pelraro.widget.WidgetActions;

/**
 * Registered by MailApp for TIMEZONE_CHANGED: the widgets show the news times in the device's
 * zone, so they redraw when it changes.
 */
public class TimezoneChangedReceiver extends BroadcastReceiver {

    private final Context app;

    public TimezoneChangedReceiver(Context app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WidgetActions.updateWidgets(app);
    }
}
