package app.model;

/**
 * The "type_marusia_reading_item" object of TypeView. Its callers read no member of it.
 */
public final class MarusiaReadingItem {
}
