package app.model;

/**
 * The "type_market_view" object of TypeView. Its callers read no member of it.
 */
public final class MarketView {
}
