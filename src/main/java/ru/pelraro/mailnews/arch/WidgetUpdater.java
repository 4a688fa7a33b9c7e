package ru.pelraro.mailnews.arch;

import android.content.Context;

import ru.pelraro.widget.WidgetSettings;

/**
 * Asks the placed home-screen widgets to redraw with the settings just changed.
 */
public final class WidgetUpdater {

    private WidgetUpdater() {
    }

    public static void requestUpdate(Context context) {
        WidgetSettings.refreshWidgets(context);
    }
}
