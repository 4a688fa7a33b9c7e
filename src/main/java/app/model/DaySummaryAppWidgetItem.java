package app.model;

/**
 * The "type_day_summary_app_widget_item" object of AppWidgetItem. Its callers read no member of it.
 */
public final class DaySummaryAppWidgetItem {
}
