package model;

/**
 * Where the search widget is shown: on the home screen or as a notification.
 */
public enum WidgetType {
    LAUNCHER,
    NOTIFICATION;

    /** The widget's place as an analytics event parameter. */
    public final hs.l_2<String, String> toAnalyticsParam() {
        return new hs.l_2<>("Widget", name());
    }
}
