package app.model;

/**
 * The "block" object of a marketplace click item. Its callers read no member of it.
 */
public final class MarketplaceBlock {
}
