/*
 * Carries the context, the pending-intent helper and the MultiTaskHandler that widget code is
 * built with; each field is final and set once in the constructor.
 */
package app.widget;

import android.content.Context;

import app.widget2.WidgetPendingIntents;

import kotlin.jvm.internal.Intrinsics;

import fastlogin.MultiTaskHandler;

/**
 * Bundles what a widget needs. demoFactory, unlike context and widgetIntentHelper, is not passed
 * to Intrinsics.checkNotNullParameter.
 */
public final class WidgetDependencies {
    public final Context context;
    public final WidgetPendingIntents widgetIntentHelper;
    /**
     * Filled from the constructor's demoFactory argument.
     */
    public final MultiTaskHandler widgetDataSource;


    public WidgetDependencies(Context context, WidgetPendingIntents widgetIntentHelper, MultiTaskHandler demoFactory) {
        // A null context or widgetIntentHelper throws here, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(widgetIntentHelper, "widgetIntentHelper");
        this.context = context;
        this.widgetIntentHelper = widgetIntentHelper;
        this.widgetDataSource = demoFactory;
    }

}
