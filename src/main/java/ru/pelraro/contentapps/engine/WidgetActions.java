package ru.pelraro.contentapps.engine;

import android.content.Context;

/** The engine's name for {@link ru.pelraro.widget.WidgetActions}. */
public final class WidgetActions {
    private WidgetActions() {
    }

    public static void updateWidgets(Context context) {
        ru.pelraro.widget.WidgetActions.updateWidgets(context);
    }

    public static void clearWidgets(Context context) {
        ru.pelraro.widget.WidgetActions.clearWidgets(context);
    }
}
