package app.model;

/**
 * The "search_action" object of SearchItem. Its callers read no member of it.
 */
public final class AppType {
}
