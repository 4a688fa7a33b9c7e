/*
 * Widget provider that gives the legacy base provider its own class and reports that it is not a
 * small widget.
 */
package ru.pelraro.widget;

import widget2.LegacyWidgetProvider;

public final class MailnewsWidget4x2 extends LegacyWidgetProvider {

    public final Class<?> widgetClass = MailnewsWidget4x2.class;

    @Override
    public Class<?> getWidgetProviderClass() {
        return this.widgetClass;
    }

    @Override
    public boolean isSmallWidget() {
        return false;
    }
}
