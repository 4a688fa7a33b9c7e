package model;

/**
 * Where the search widget is shown: on the home screen or as a notification.
 */
public enum WidgetType {
    LAUNCHER,
    NOTIFICATION
}
