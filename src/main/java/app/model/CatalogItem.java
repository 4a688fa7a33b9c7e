package app.model;

/**
 * The "item" object of TypeView. Its callers read no member of it.
 */
public final class CatalogItem {
}
