package app.model;

/**
 * The "type_superapp_widget_item" object of TypeView. Its callers read no member of it.
 */
public final class SuperappWidgetItem {
}
