/*
 * Receives widget action broadcasts and hands each intent, with its context, to the pending-intent
 * helper of the shared WidgetComponent, which decides what the action does. WidgetHolder must
 * already hold the component when a broadcast arrives, or checkNotNull throws.
 */
package ru.pelraro.search.searchwidget.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.widget.di.WidgetComponent;

import app.widget5.WidgetHolder;

public final class WidgetActionsHandlerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        WidgetComponent component = WidgetHolder.component;
        Intrinsics.checkNotNull(component);
        component.getPendingIntents().handleAction(context, intent);
    }
}
