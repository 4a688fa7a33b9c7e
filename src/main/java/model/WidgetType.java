package model;

/**
 * Where the search widget is shown: on the home screen or as a notification.
 */
public enum WidgetType {
    LAUNCHER,
    NOTIFICATION;

    /** The widget's place as an analytics event parameter. */
    public final kotlin.Pair<String, String> toAnalyticsParam() {
        return new kotlin.Pair<>("Widget", name());
    }
}
