package app.widget4.provider;

import app.widget4.WidgetComponents;

/**
 * Process-wide holder of the search widget's components. The application sets it once at start;
 * the widget provider and the update worker read it.
 */
public final class WidgetComponentsProvider {
    public static WidgetComponents components;
}
