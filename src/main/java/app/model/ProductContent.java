package app.model;

/**
 * The "content" object of a product view or click item. Its callers read no member of it: it is only carried, compared and printed.
 */
public final class ProductContent {
}
