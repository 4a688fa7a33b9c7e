package app.model;

/**
 * The "type_market_item" object of TypeView. Its callers read no member of it.
 */
public final class TypeMarketItem {
}
