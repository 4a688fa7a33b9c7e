package ru.pelraro.search.searchwidget.util;

import android.app.Activity;
import android.os.Bundle;

import app.widget.di.WidgetComponent;
import app.widget5.WidgetHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a widget's weather or currency action (WidgetPendingIntents.createActivityIntent): hands the
 * intent to the same handler as WidgetActionsHandlerReceiver, then closes without a screen of its own.
 */
public final class WidgetActionsHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WidgetComponent component = WidgetHolder.component;
        Intrinsics.checkNotNull(component);
        component.getPendingIntents().handleAction(this, getIntent());
        finish();
    }
}
