package ru.pelraro.widget;

import widget2.LegacyWidgetProvider;

/**
 * The small (4x1) legacy widget: reports the class it is registered under, e.g.
 * AppWidget1x4Provider, and isSmallWidget is always true.
 */
public class AppWidget4x1Provider extends LegacyWidgetProvider {

    @Override
    public Class<?> getWidgetProviderClass() {
        return getClass();
    }

    @Override
    public boolean isSmallWidget() {
        return true;
    }
}
