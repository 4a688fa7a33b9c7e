/*
 * On BOOT_COMPLETED, logs a debug line to every registered logger and re-arms widget update
 * scheduling if preferences say the widget is shown. Null intents and other actions do nothing.
 */
package ru.pelraro.search.searchwidget.util.updater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.searchwidget.update.UpdateScheduler;

import app.widget.di.WidgetComponent;

import app.widget5.WidgetHolder;

import logging.AppLogger;

import logging.LoggerRegistry;

public final class UpdateBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED")) {
                String message = "rescheduleUpdatesIfWidgetIsEnabled with action: " + action;
                Iterable<AppLogger> loggers = LoggerRegistry.loggers;
                // The logger registry may be null, in which case logging is skipped but
                // rescheduling still runs.
                if (loggers != null) {
                    for (AppLogger logger : loggers) {
                        logger.debug("UpdateBootReceiver", message);
                    }
                }
                WidgetComponent appComponent = WidgetHolder.component;
                Intrinsics.checkNotNull(appComponent);
                UpdateScheduler scheduler = appComponent.getScreen();
                // With the widget not shown, nothing is scheduled after boot.
                if (scheduler.prefs.isWidgetShown()) {
                    scheduler.onWidgetShown();
                }
            }
        }
    }
}
