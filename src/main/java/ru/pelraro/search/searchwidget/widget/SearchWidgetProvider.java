/*
 * Launcher widget provider that lets the base provider handle onDisabled first, then logs a
 * widget-disabled event with the launcher type through the shared component.
 */
package ru.pelraro.search.searchwidget.widget;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import model.WidgetType;

import app.widget.di.WidgetComponent;

import app.widget5.WidgetHolder;

import widget3.BaseWidgetProvider;

public class SearchWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);

        WidgetComponent component = WidgetHolder.component;
        Intrinsics.checkNotNull(component);
        component.getUpdater().logWidgetDisabled(WidgetType.LAUNCHER);
    }
}
