package app.model;

/**
 * The "type_mini_app_item" object of TypeView. Its callers read no member of it.
 */
public final class MiniAppItem {
}
